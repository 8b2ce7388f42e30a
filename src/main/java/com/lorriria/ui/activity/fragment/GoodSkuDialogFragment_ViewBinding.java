/*
 * Connects the fourteen views of the SKU dialog layout to GoodSkuDialogFragment's fields and
 * releases them. The constructor resolves each id in source and checks the view's class for all of
 * them except viewSkuBottom. After unbind sets the same fields back to null, fragment code that
 * reads them, such as count() or the SKU selection callback, finds null.
 */
package com.lorriria.ui.activity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class GoodSkuDialogFragment_ViewBinding implements Unbinder {
  private GoodSkuDialogFragment target;

  public GoodSkuDialogFragment_ViewBinding(GoodSkuDialogFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException here, so
    // dialog_product_goodsku must contain all fourteen ids.
    target.skuImg = Utils.findRequiredViewAsType(source, R.id.sku_img, "field 'skuImg'", ImageView.class);
    target.skuFh = Utils.findRequiredViewAsType(source, R.id.sku_fh, "field 'skuFh'", TextView.class);
    target.relSkuTop = Utils.findRequiredViewAsType(source, R.id.rel_sku_top, "field 'relSkuTop'", RelativeLayout.class);
    target.recycleSku = Utils.findRequiredViewAsType(source, R.id.recycle_sku, "field 'recycleSku'", RecyclerView.class);
    target.viewSkuBottom = Utils.findRequiredView(source, R.id.view_sku_bottom, "field 'viewSkuBottom'");
    target.tvDialogCancle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cancle, "field 'tvDialogCancle'", TextView.class);
    target.tvSkuPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_price, "field 'tvSkuPrice'", TextView.class);
    target.tvSkuNumber = Utils.findRequiredViewAsType(source, R.id.tv_sku_number, "field 'tvSkuNumber'", TextView.class);
    target.relSkuAddcart = Utils.findRequiredViewAsType(source, R.id.rel_sku_addcart, "field 'relSkuAddcart'", RelativeLayout.class);
    target.relSkuBuynow = Utils.findRequiredViewAsType(source, R.id.rel_sku_buynow, "field 'relSkuBuynow'", RelativeLayout.class);
    target.tvSubtract = Utils.findRequiredViewAsType(source, R.id.tv_subtract, "field 'tvSubtract'", TextView.class);
    // etCount is typed as EditText because the fragment reads and rewrites its text for the
    // quantity steppers.
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodSkuDialogFragment target = this.target;
    // Guards against a second unbind; the target reference is dropped before the fields are
    // cleared, so the binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skuImg = null;
    target.skuFh = null;
    target.relSkuTop = null;
    target.recycleSku = null;
    target.viewSkuBottom = null;
    target.tvDialogCancle = null;
    target.tvSkuPrice = null;
    target.tvSkuNumber = null;
    target.relSkuAddcart = null;
    target.relSkuBuynow = null;
    target.tvSubtract = null;
    target.etCount = null;
    target.tvAdd = null;
    target.linearlayout = null;
  }
}
