/*
 * Assigns the coupon sheet's six views from its inflated layout to CouponOrderFragment's fields
 * and clears them again. ButterKnife.bind in onCreateView returns an instance of this class, which
 * is kept as the fragment's unbinder.
 */
package com.lorriria.ui.activity.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class CouponOrderFragment_ViewBinding implements Unbinder {
  private CouponOrderFragment target;

  public CouponOrderFragment_ViewBinding(CouponOrderFragment target, View source) {
    this.target = target;

    target.recycleSku = Utils.findRequiredViewAsType(source, R.id.recycle_sku, "field 'recycleSku'", RecyclerView.class);
    // viewSkuBottom is fetched with findRequiredView, without a type check, since the field is a
    // plain View.
    target.viewSkuBottom = Utils.findRequiredView(source, R.id.view_sku_bottom, "field 'viewSkuBottom'");
    target.relSkuAddcart = Utils.findRequiredViewAsType(source, R.id.rel_sku_addcart, "field 'relSkuAddcart'", RelativeLayout.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.tvDialogDis = Utils.findRequiredViewAsType(source, R.id.tv_dialog_dis, "field 'tvDialogDis'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponOrderFragment target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleSku = null;
    target.viewSkuBottom = null;
    target.relSkuAddcart = null;
    target.tvCouponName = null;
    target.rel = null;
    target.tvDialogDis = null;
  }
}
