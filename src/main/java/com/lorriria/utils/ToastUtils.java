/*
 * Shows toasts and keeps the last one created in a static field so cancel can dismiss it. The
 * Context overloads default to long duration, run on the caller's thread and swallow any
 * exception. The text-only overload posts to the main thread through RxJava and uses the
 * application context with short duration.
 */
package com.lorriria.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lorriria.MyApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ToastUtils {
    private static Toast mToast;

    /**
     * Defaults to Toast.LENGTH_LONG; pass false to the three-argument form for a short toast.
     */
    public static void show(Context mContext, String mString) {
        show(mContext, mString, true);
    }

    public static void show(Context mContext, int resId) {
        show(mContext, resId, true);
    }

    public static void show(Context mContext, String mString, boolean isLong) {
        try {
            if (isLong) {
                mToast = Toast.makeText(mContext, mString, Toast.LENGTH_LONG);
            } else {
                mToast = Toast.makeText(mContext, mString, Toast.LENGTH_SHORT);
            }
            mToast.show();
        } catch (Exception e) {
            // The message is read and dropped, so callers get no sign that the toast failed.
            e.getMessage();
        }
    }

    public static void show(Context mContext, int resId, boolean isLong) {
        try {
            if (isLong) {
                mToast = Toast.makeText(mContext, resId, Toast.LENGTH_LONG);
            } else {
                mToast = Toast.makeText(mContext, resId, Toast.LENGTH_SHORT);
            }
            mToast.show();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void show(final String toastText) {
        // observeOn moves creation and display to the main thread, so this overload can be called
        // from background threads.
        Observable.just(toastText).observeOn(AndroidSchedulers.mainThread()).subscribe(text -> {
            mToast = Toast.makeText(MyApplication.getInstanse(), text, Toast.LENGTH_SHORT);
            mToast.show();
        }, throwable -> {
            Log.d("TAG", "", throwable);
        });
    }

    /**
     * Clearing the field makes a second cancel a no-op until another toast is shown.
     */
    public static void cancel() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }
}
