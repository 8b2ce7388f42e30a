/*
 * Wires the views of one product row to the fields of SpecialActivity.ProductAdapter.ViewHolder,
 * then later releases them. The constructor finds each view by id in the row's root view and casts
 * it to the field's type. unbind nulls the same eight fields, so both methods must be changed
 * together when a field is added.
 */
package com.lorriria.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class SpecialActivity$ProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialActivity.ProductAdapter.ViewHolder target;

  @UiThread
  public SpecialActivity$ProductAdapter$ViewHolder_ViewBinding(SpecialActivity.ProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted field name appears in that error.
    target.imageHomeProduct = Utils.findRequiredViewAsType(source, R.id.image_home_product, "field 'imageHomeProduct'", ImageView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", TextView.class);
    target.tvHomePrice = Utils.findRequiredViewAsType(source, R.id.tv_home_price, "field 'tvHomePrice'", TextView.class);
    target.tvHomePriceOne = Utils.findRequiredViewAsType(source, R.id.tv_home_price_one, "field 'tvHomePriceOne'", TextView.class);
    target.tvHomeShop = Utils.findRequiredViewAsType(source, R.id.tv_home_shop, "field 'tvHomeShop'", TextView.class);
    target.tvHomeYs = Utils.findRequiredViewAsType(source, R.id.tv_home_ys, "field 'tvHomeYs'", TextView.class);
    target.relItem = Utils.findRequiredViewAsType(source, R.id.rel_item, "field 'relItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialActivity.ProductAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here, because the target reference is cleared before the
    // fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHomeProduct = null;
    target.tvHomeName = null;
    target.image = null;
    target.tvHomePrice = null;
    target.tvHomePriceOne = null;
    target.tvHomeShop = null;
    target.tvHomeYs = null;
    target.relItem = null;
  }
}
