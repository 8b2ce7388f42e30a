/*
 * Stand-in for Umeng share (not served here): the social apps are not on this host, so a share
 * to an app that is not installed ends in the listener's error callback.
 * An image resource to show beside a shared link.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
