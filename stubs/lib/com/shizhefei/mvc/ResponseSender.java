// Stand-in for the MVCHelper 1.x library (com.shizhefei.mvc): only the members this app calls.
package com.shizhefei.mvc;

/** Where an {@link IAsyncDataSource} delivers its answer; may be called from any thread. */
public interface ResponseSender<DATA> {
    void sendData(DATA data);

    void sendError(Exception exception);
}
