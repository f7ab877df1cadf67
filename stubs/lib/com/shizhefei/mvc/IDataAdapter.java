// Stand-in for the MVCHelper 1.x library (com.shizhefei.mvc): only the members this app calls.
package com.shizhefei.mvc;

/** Receives the loaded data (on the main thread). */
public interface IDataAdapter<DATA> {
    /** isRefresh: true for a refresh (replace), false for a loadMore page (append). */
    void notifyDataChanged(DATA data, boolean isRefresh);

    DATA getData();

    boolean isEmpty();
}
