/*
 * Builds a dialog entirely in code: a vertical, centred column with a spinning ProgressBar above a
 * text line, padded on every side. Both setters return the dialog, so calls can be chained before
 * show().
 */
package com.lorriria.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small progress dialog with a title line.
 */
public class LoadingDialog extends Dialog {

    private final TextView title;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // The 24 is in dp, scaled by the screen density: at a density of 2.0 it gives 48 pixels.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        title = new TextView(context);
        content.addView(title);
        setContentView(content);
    }

    public LoadingDialog setProgressTitle(String text) {
        title.setText(text);
        return this;
    }

    /**
     * With true, the back key does not close the dialog.
     */
    public LoadingDialog setInterceptBack(boolean intercept) {
        // Cancelable is the inverse of the flag, so passing false makes the dialog cancelable
        // again.
        setCancelable(!intercept);
        return this;
    }
}
