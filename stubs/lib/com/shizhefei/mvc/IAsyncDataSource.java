// Stand-in for the MVCHelper 1.x library (com.shizhefei.mvc): only the members this app calls.
package com.shizhefei.mvc;

/**
 * An asynchronous data source: MVCHelper calls refresh/loadMore on the main thread; the source starts its
 * own work and answers through the sender (from any thread).
 */
public interface IAsyncDataSource<DATA> {
    RequestHandle refresh(ResponseSender<DATA> sender) throws Exception;

    RequestHandle loadMore(ResponseSender<DATA> sender) throws Exception;

    boolean hasMore();
}
