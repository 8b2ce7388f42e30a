/*
 * Finds the sheet's list, bottom spacer and bottom bar by id in the inflated view and stores them
 * in the fragment's fields. It throws, naming the field, if a view is missing or has the wrong
 * type. unbind clears all three.
 */
package com.lorriria.ui.activity.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class ProductParametersDialogFragment_ViewBinding implements Unbinder {
  private ProductParametersDialogFragment target;

  @UiThread
  public ProductParametersDialogFragment_ViewBinding(ProductParametersDialogFragment target,
      View source) {
    this.target = target;

    target.recycleSku = Utils.findRequiredViewAsType(source, R.id.recycle_sku, "field 'recycleSku'", RecyclerView.class);
    // This field is typed only as View, so no cast check is made for it.
    target.viewSkuBottom = Utils.findRequiredView(source, R.id.view_sku_bottom, "field 'viewSkuBottom'");
    target.relSkuAddcart = Utils.findRequiredViewAsType(source, R.id.rel_sku_addcart, "field 'relSkuAddcart'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductParametersDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.recycleSku = null;
    target.viewSkuBottom = null;
    target.relSkuAddcart = null;
  }
}
