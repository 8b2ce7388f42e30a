/*
 * Replacement for Android-PickerView (com.bigkoo.pickerview, not served here): called once with
 * the inflated custom layout, so the caller can find and wire its buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
