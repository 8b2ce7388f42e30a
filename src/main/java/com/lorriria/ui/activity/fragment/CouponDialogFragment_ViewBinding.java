/*
 * Attaches the list, the bottom view and the close area of the coupon sheet layout to
 * CouponDialogFragment's fields, and clears them again in unbind, which may run once.
 */
package com.lorriria.ui.activity.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class CouponDialogFragment_ViewBinding implements Unbinder {
    private CouponDialogFragment target;

    @UiThread
    public CouponDialogFragment_ViewBinding(CouponDialogFragment target, View source) {
        this.target = target;

        target.recycleSku = Utils.findRequiredViewAsType(source, R.id.recycle_sku, "field 'recycleSku'", RecyclerView.class);
        // This one uses the untyped lookup because the field is a plain View, and it still throws
        // if the id is missing.
        target.viewSkuBottom = Utils.findRequiredView(source, R.id.view_sku_bottom, "field 'viewSkuBottom'");
        target.relSkuAddcart = Utils.findRequiredViewAsType(source, R.id.rel_sku_addcart, "field 'relSkuAddcart'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponDialogFragment target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleSku = null;
        target.viewSkuBottom = null;
        target.relSkuAddcart = null;
    }
}
