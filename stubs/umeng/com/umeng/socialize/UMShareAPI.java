/*
 * Stand-in for Umeng share (not served here): the social apps are not on this host, so a share
 * to an app that is not installed ends in the listener's error callback.
 * The share finishes at once, so no activity result is awaited.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
