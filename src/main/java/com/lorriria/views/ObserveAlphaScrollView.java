/*
 * Reports scrolling as it happens and calls it stopped once the scroll position has stayed put for
 * STOP_DELAY_MS. Every change calls onScrolling and re-posts one shared stop check, so
 * onScrollStop comes once per pause rather than once per step. With no listener set, nothing is
 * reported and no check is posted.
 */
package com.lorriria.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that tells whether it is scrolling, and when it has come to rest.
 */
public class ObserveAlphaScrollView extends NestedScrollView {
    private static final long STOP_DELAY_MS = 100;

    private OnScrollStatusListener onScrollStatusListener;
    /**
     * Kept as one instance so that removeCallbacks can find and cancel the check posted earlier.
     */
    private final Runnable stopCheck = () -> {
        if (onScrollStatusListener != null) {
            onScrollStatusListener.onScrollStop();
        }
    };

    public ObserveAlphaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollStatusListener(OnScrollStatusListener onScrollStatusListener) {
        this.onScrollStatusListener = onScrollStatusListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollStatusListener != null) {
            onScrollStatusListener.onScrolling();
            // Removing the pending check before re-posting it pushes the stop back to 100 ms after
            // the latest change.
            removeCallbacks(stopCheck);
            postDelayed(stopCheck, STOP_DELAY_MS);
        }
    }

    public interface OnScrollStatusListener {
        void onScrollStop();

        void onScrolling();
    }
}
