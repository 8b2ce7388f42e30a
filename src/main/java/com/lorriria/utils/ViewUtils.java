/*
 * Helpers for views: loading a URL into an image view with Glide, and switching a text view
 * between an enabled gradient look and a disabled grey look.
 */
package com.lorriria.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorriria.R;

public class ViewUtils {

    public static void setImageView(Context mContext, ImageView iv, String res, int defaultpic) {
        // The request follows the lifecycle of the given context rather than the application's.
        Glide.with(mContext).load(res).into(iv);
    }

    /**
     * Background and enabled state change together, so the grey look always comes with a view that
     * ignores taps.
     */
    public static void setBottomLight(TextView tabActionbox, boolean light) {
        if (light) {
            tabActionbox.setBackgroundResource(R.drawable.btn_bg_gradient);
            tabActionbox.setEnabled(true);
        } else {
            tabActionbox.setBackgroundResource(R.drawable.btn_bg_grey);
            tabActionbox.setEnabled(false);
        }
    }

    public static void setTextViewLight(Context mContext, TextView tabActionbox, boolean light) {
    }
}
