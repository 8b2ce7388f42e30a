/*
 * A text watcher shows or hides the clear drawable in the end slot after every edit, and a touch
 * handler clears the text when a finger lifts over that slot. The drawable's presence in the end
 * slot is the state both sides share: the touch check acts only while it is there.
 */
package com.lorriria.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.lorriria.R;

/**
 * An EditText with a clear button at its end, shown while it holds text.
 */
public class EditTextWithDel extends AppCompatEditText {
    private final Drawable clear;

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = ContextCompat.getDrawable(context, R.drawable.ic_edit_clear);
        // Compound drawables set through setCompoundDrawablesRelative must already have bounds, so
        // the intrinsic size is used here.
        clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showClear(s.length() > 0);
            }
        });
        // Covers text given in XML, which the super constructor sets before this watcher exists.
        showClear(length() > 0);
    }

    private void showClear(boolean show) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Keeps the start, top and bottom drawables and swaps only the end one.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clear : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the icon's width inside the end padding; e.g. width 600, padding 20 and
        // a 48 px icon mean an up at x 532 or more clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() >= getWidth() - getPaddingEnd() - clear.getBounds().width()) {
            // setText("") fires the watcher, which hides the icon; returning true consumes the up
            // so the normal touch handling does not run.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
