/*
 * Loads images into views with Glide, binding the three loaders to the application context rather
 * than to the view's own context. Each request also asks for a thumbnail at 5% of full size, shown
 * until the full image arrives. displayImage adds a rounded-corner transform only for one radius
 * value.
 */
package com.lorriria.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.shehuan.niv.NiceImageView;
import com.lorriria.MyApplication;

public class ImageUtils {

    public static void displayNiceImage(String url, NiceImageView imageView) {
        if (imageView.getContext() == null) return;
        RequestOptions options = new RequestOptions();
        Glide.with(MyApplication.getInstanse()).load(url).thumbnail(0.05f).apply(options).into(imageView);
    }

    /**
     * Only ROUND_CORNER == 8 applies RoundedCorners with that radius in pixels; a value such as 4
     * or 16 falls through to plain options.
     */
    public static void displayImage(int ROUND_CORNER, String url, final ImageView imageView) {
        if (imageView.getContext() == null) return;
        RequestOptions options;
        if (ROUND_CORNER == 8) {
            options = RequestOptions.bitmapTransform(new RoundedCorners(ROUND_CORNER));
        } else {
            options = new RequestOptions();
        }
        Glide.with(MyApplication.getInstanse()).load(url).thumbnail(0.05f).apply(options).into(imageView);
    }

    /**
     * The int goes to Glide's load(Integer), which treats it as an Android resource id.
     */
    public static void displayImageGif(int url, final ImageView imageView) {//无占位图
        if (imageView.getContext() == null) return;
        RequestOptions options = new RequestOptions();
        Glide.with(MyApplication.getInstanse()).load(url).thumbnail(0.05f).apply(options).into(imageView);
    }

    public static void displayPhotoImage(String url, final ImageView imageView) {
    }
}
