/*
 * Replacement for android-gif-drawable's GifImageView (the served one loads native code, which
 * this host can't): a plain ImageView, so a still picture shows where an animation would.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
