/*
 * Shows and hides a loading dialog held in one static field; each show replaces the reference, so
 * hide dismisses the latest.
 */
package com.lorriria.utils;

import android.content.Context;

import com.lorriria.views.LoadingDialog;

public class LoadingUtils {

    private static LoadingDialog loadingDialog;

    public static void show(Context context) {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setProgressTitle("正在加载中……").setInterceptBack(false).show();
    }

    public static void hide() {
        loadingDialog.dismiss();
    }
}
