/*
 * Replacement for ShopAnimLibrary (JitPack-only, not served here): flies a view across the
 * window from one point to another, as the add-to-cart animation.
 */
package com.paradoxie.shopanimlibrary;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AniManager {
    private static final long DURATION_MS = 600;

    private AnimListener listener;

    /**
     * Both points are window coordinates (getLocationInWindow). The view lies over the content
     * while it flies and is removed at the end.
     */
    public void setAnim(Activity activity, View view, int[] startLoc, int[] endLoc) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.setX(startLoc[0]);
        view.setY(startLoc[1]);
        decor.addView(view);
        view.animate()
                .x(endLoc[0])
                .y(endLoc[1])
                .setDuration(DURATION_MS)
                .withStartAction(() -> {
                    if (listener != null) {
                        listener.setAnimBegin(this);
                    }
                })
                .withEndAction(() -> {
                    decor.removeView(view);
                    if (listener != null) {
                        listener.setAnimEnd(this);
                    }
                });
    }

    public void setOnAnimListener(AnimListener listener) {
        this.listener = listener;
    }

    public interface AnimListener {
        void setAnimBegin(AniManager animManager);

        void setAnimEnd(AniManager animManager);
    }
}
