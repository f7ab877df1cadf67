// Stand-in for the Android-AlertView library (com.bigkoo.alertview): only the members this app calls.
package com.bigkoo.alertview;

/** o is the AlertView. */
public interface OnDismissListener {
    void onDismiss(Object o);
}
