package com.lorriria.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SKU sheet's wrapping row of attribute values.
 */
public class SKUViewGroup extends FlowLayout {

    public SKUViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
