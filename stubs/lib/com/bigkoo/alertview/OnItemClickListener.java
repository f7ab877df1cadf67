// Stand-in for the Android-AlertView library (com.bigkoo.alertview): only the members this app calls.
package com.bigkoo.alertview;

/** o is the AlertView; position is -1 for cancel, then 0.. for the destructive items and the others, in order. */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
