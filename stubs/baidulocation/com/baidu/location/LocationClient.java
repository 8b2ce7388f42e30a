/*
 * Stand-in for the Baidu location SDK's LocationClient (not served here; the real one is native):
 * a device service. It reports the device's location from Android's LocationManager (the newest
 * last known fix of the GPS and network providers, else the first update that comes) and its city
 * from Android's Geocoder, to the listeners on the main thread. Without a location permission it
 * reports TypeServerError, as the SDK does; with no provider on, TypeCriteriaException.
 */
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final LocationListener updates = this::onFix;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(BDLocation.TypeServerError, 8, "没有定位权限");
            return;
        }
        Location last = null;
        boolean anyOn = false;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                anyOn = true;
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
                manager.requestLocationUpdates(provider, 0, 0, updates, Looper.getMainLooper());
            }
        }
        if (last != null) {
            onFix(last);
        } else if (!anyOn) {
            fail(BDLocation.TypeCriteriaException, 4, "定位开关未打开");
        }
    }

    public void stop() {
        started = false;
        manager.removeUpdates(updates);
    }

    /** The first fix ends the updates; the city is looked up off the main thread. */
    private void onFix(Location location) {
        manager.removeUpdates(updates);
        BDLocation fix = new BDLocation();
        fix.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        new Thread(() -> {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    fix.setCity(found.get(0).getLocality());
                }
            } catch (IOException e) {
                // no geocoder answer: the fix goes out without a city
            }
            main.post(() -> deliver(fix));
        }).start();
    }

    private void fail(int locType, int diagnosticType, String message) {
        BDLocation fix = new BDLocation();
        fix.setLocType(locType);
        main.post(() -> {
            for (BDAbstractLocationListener listener : listeners) {
                listener.onLocDiagnosticMessage(locType, diagnosticType, message);
            }
            deliver(fix);
        });
    }

    private void deliver(BDLocation fix) {
        if (!started) {
            return;
        }
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(fix);
        }
    }
}
