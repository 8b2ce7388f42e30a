/*
 * Attaches the six views of one row in the coupon list screen to the fields of a
 * CouponFragment.CouponAdapter.ViewHolder, and detaches them later. Both the red and the gray row
 * layouts that the adapter inflates must contain all six ids, since every lookup here is required.
 */
package com.lorriria.ui.activity.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class CouponFragment$CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CouponFragment.CouponAdapter.ViewHolder target;

    @UiThread
    public CouponFragment$CouponAdapter$ViewHolder_ViewBinding(CouponFragment.CouponAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another class, makes this throw with the field named in the
        // message.
        target.tvCouponStatus = Utils.findRequiredViewAsType(source, R.id.tv_coupon_status, "field 'tvCouponStatus'", TextView.class);
        target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
        target.tvCouponGz = Utils.findRequiredViewAsType(source, R.id.tv_coupon_gz, "field 'tvCouponGz'", TextView.class);
        target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
        target.tvCouponSflq = Utils.findRequiredViewAsType(source, R.id.tv_coupon_sflq, "field 'tvCouponSflq'", TextView.class);
        target.relCouponGet = Utils.findRequiredViewAsType(source, R.id.rel_coupon_get, "field 'relCouponGet'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponFragment.CouponAdapter.ViewHolder target = this.target;
        // target is nulled on the first call, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCouponStatus = null;
        target.tvCouponPrice = null;
        target.tvCouponGz = null;
        target.tvCouponTime = null;
        target.tvCouponSflq = null;
        target.relCouponGet = null;
    }
}
