/*
 * The setters store text, the single flag and the listener in fields and return the dialog for
 * chaining; onCreate reads them once, when the dialog is first built on show, so they must be set
 * before showing. Button taps only call the listener and do not close the dialog; the listener
 * must dismiss it if that is wanted.
 */
package com.lorriria.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorriria.R;

/**
 * A confirm dialog: a title, a message and one or two buttons.
 */
public class CommonDialogView extends Dialog {
    private String title;
    private String message;
    private String positive;
    /**
     * A null label here or in positive means the default text is used.
     */
    private String negtive;
    private boolean single;
    private OnClickBottomListener onClickBottomListener;

    public CommonDialogView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        TextView positiveButton = findViewById(R.id.tv_dialog_positive);
        TextView negtiveButton = findViewById(R.id.tv_dialog_negtive);
        // A null positive or negtive label falls back to 确定 or 取消; an empty string is shown as it
        // is.
        positiveButton.setText(positive == null ? "确定" : positive);
        negtiveButton.setText(negtive == null ? "取消" : negtive);
        // GONE removes the button from the layout instead of leaving an empty gap.
        negtiveButton.setVisibility(single ? View.GONE : View.VISIBLE);
        positiveButton.setOnClickListener(v -> {
            // With no listener set, taps do nothing and the dialog stays open.
            if (onClickBottomListener != null) {
                onClickBottomListener.onPositiveClick();
            }
        });
        negtiveButton.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onNegtiveClick();
            }
        });
    }

    /**
     * Overloads Dialog's setTitle(CharSequence); a String argument selects this method, which only
     * fills the layout's own title view.
     */
    public CommonDialogView setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialogView setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialogView setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public CommonDialogView setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    /**
     * With true, only the positive button shows.
     */
    public CommonDialogView setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public CommonDialogView setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
