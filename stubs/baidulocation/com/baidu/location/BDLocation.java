/*
 * Stand-in for the Baidu location SDK (not served here; the real one is native): one fix, with
 * the kind of fix and the city that the device's geocoder names for it.
 */
package com.baidu.location;

public class BDLocation {
    /** A fix from the device's GPS. */
    public static final int TypeGpsLocation = 61;
    /** No fix could be had: no provider is on. */
    public static final int TypeCriteriaException = 62;
    /** A fix from the network (cell or Wi-Fi). */
    public static final int TypeNetWorkLocation = 161;
    /** The location failed; also the answer when the app may not read the location. */
    public static final int TypeServerError = 167;

    private int locType;
    private String city;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    /** The city, e.g. "杭州市", or null when the geocoder names none. */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
