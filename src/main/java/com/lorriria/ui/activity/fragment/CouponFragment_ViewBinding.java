/*
 * Attaches the coupon list and the empty placeholder of the coupon tab layout to CouponFragment's
 * fields, and clears both in unbind, which may run only once per binding.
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

public class CouponFragment_ViewBinding implements Unbinder {
    private CouponFragment target;

    @UiThread
    public CouponFragment_ViewBinding(CouponFragment target, View source) {
        this.target = target;

        // Both lookups throw if the layout lacks the id or the view is of another class.
        target.couponRecycleview = Utils.findRequiredViewAsType(source, R.id.coupon_recycleview, "field 'couponRecycleview'", RecyclerView.class);
        target.relativelayoutNull = Utils.findRequiredViewAsType(source, R.id.relativelayout_null, "field 'relativelayoutNull'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponFragment target = this.target;
        // After the first unbind, target is null, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.couponRecycleview = null;
        target.relativelayoutNull = null;
    }
}
