// Stand-in for the MVCHelper 1.x library (com.shizhefei.mvc): only the members this app calls.
package com.shizhefei.mvc;

/** A synchronous data source: MVCHelper calls refresh() and loadMore() on a worker thread. */
public interface IDataSource<DATA> {
    DATA refresh() throws Exception;

    DATA loadMore() throws Exception;

    boolean hasMore();
}
