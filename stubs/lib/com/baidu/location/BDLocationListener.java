// Plain stand-in for the Baidu location SDK (com.baidu.location), not a rebuilt library: a device stand-in
// that reports the city in the system property "stub.location.city", or the server-error type 167 when unset.
package com.baidu.location;

/** Receives locations on the main thread. */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
