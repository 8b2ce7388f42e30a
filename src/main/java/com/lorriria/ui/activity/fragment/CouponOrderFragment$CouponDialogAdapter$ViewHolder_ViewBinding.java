/*
 * Wires the six views of one coupon row into a CouponDialogAdapter.ViewHolder and releases them
 * again. The constructor looks up each view by id in the row and stores it in the holder's fields,
 * while unbind clears those fields and drops the holder reference, so it can succeed only once.
 */
package com.lorriria.ui.activity.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class CouponOrderFragment$CouponDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponOrderFragment.CouponDialogAdapter.ViewHolder target;

  public CouponOrderFragment$CouponDialogAdapter$ViewHolder_ViewBinding(CouponOrderFragment.CouponDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted string names the field in that error.
    target.tvCouponStatus = Utils.findRequiredViewAsType(source, R.id.tv_coupon_status, "field 'tvCouponStatus'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvCouponGz = Utils.findRequiredViewAsType(source, R.id.tv_coupon_gz, "field 'tvCouponGz'", TextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
    target.tvCouponSflq = Utils.findRequiredViewAsType(source, R.id.tv_coupon_sflq, "field 'tvCouponSflq'", TextView.class);
    target.relCouponGet = Utils.findRequiredViewAsType(source, R.id.rel_coupon_get, "field 'relCouponGet'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CouponOrderFragment.CouponDialogAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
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
