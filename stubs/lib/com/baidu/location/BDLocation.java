// Plain stand-in for the Baidu location SDK (com.baidu.location), not a rebuilt library: a device stand-in
// that reports the city in the system property "stub.location.city", or the server-error type 167 when unset.
package com.baidu.location;

/** One location answer. */
public class BDLocation {
    static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeServerError;
    private String city;

    public int getLocType() {
        return locType;
    }

    void setLocType(int locType) {
        this.locType = locType;
    }

    /** The city name (e.g. "北京市"), or null. */
    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }
}
