package com.lorriria.ui.citypick.baidu.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;

/**
 * The app's one location client (MyApplication.locationService): screens add their listener,
 * start it, and stop it when they have a fix or leave.
 */
public class LocationService {
    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void start() {
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void stop() {
        client.stop();
    }
}
