// Stand-in for the MVCHelper 1.x library (com.shizhefei.mvc): only the members this app calls.
package com.shizhefei.mvc;

/** A running load of an {@link IAsyncDataSource}. */
public interface RequestHandle {
    void cancel();

    boolean isRunning();
}
