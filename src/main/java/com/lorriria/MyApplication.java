/*
 * Publishes the running Application through getInstanse(), which Api and PreferenceManager use to
 * reach resources and preferences; it stays null until onCreate runs. onCreate also creates
 * FastDataUtils's instance and a LocationService.
 */
package com.lorriria;

import android.app.Application;

import com.lorriria.ui.citypick.baidu.service.LocationService;
import com.lorriria.utils.FastDataUtils;

public class MyApplication extends Application {

    private static MyApplication instance;

    public LocationService locationService;

    public static MyApplication getInstanse() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FastDataUtils.getInstance();
        locationService = new LocationService(getApplicationContext());
    }
}
