/*
 * Stand-in for the Baidu location SDK (not served here): what a LocationClient tells its
 * listeners, on the main thread.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }

    /** Why a location failed or was poor: a code and an error type, as the SDK numbers them. */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
