package com.lorriria;

import android.app.Application;

import com.lorriria.utils.FastDataUtils;

public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstanse() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FastDataUtils.getInstance();
    }
}
