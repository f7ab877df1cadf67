// Plain stand-in for the Baidu location SDK (com.baidu.location), not a rebuilt library: a device stand-in
// that reports the city in the system property "stub.location.city", or the server-error type 167 when unset.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * start() reports a location to the registered listeners on the main thread (on the next main-loop
 * turn), then again every scanSpan ms while started when scanSpan >= 1000. The answer: System property
 * "stub.location.city" set and non-empty -> type 161 (TypeNetWorkLocation) with that city; otherwise
 * type 167 (TypeServerError) and a null city.
 */
public class LocationClient {
    private static final String CITY_PROPERTY = "stub.location.city";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private int scanSpan;
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            deliver();
            if (scanSpan >= 1000 && started) main.postDelayed(this, scanSpan);
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /** Takes the option's scanSpan as it is now. */
    public void setLocOption(LocationClientOption option) {
        scanSpan = option == null ? 0 : option.getScanSpan();
    }

    public void start() {
        if (started) return;
        started = true;
        main.post(report);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(report);
    }

    private void deliver() {
        BDLocation location = currentLocation();
        for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
    }

    private static BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        String city = System.getProperty(CITY_PROPERTY);
        if (city != null && !city.trim().isEmpty()) {
            location.setLocType(BDLocation.TypeNetWorkLocation);
            location.setCity(city.trim());
        } else {
            location.setLocType(BDLocation.TypeServerError);
        }
        return location;
    }
}
