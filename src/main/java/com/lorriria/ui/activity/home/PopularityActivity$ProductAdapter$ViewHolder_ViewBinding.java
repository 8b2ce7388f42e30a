/*
 * Binds one product row: given the row view, it finds the image, name, badge, price, shop, sales
 * and container views and stores them in the holder's fields, and unbind detaches them again.
 * Unlike the activity bindings there is no single-argument constructor, because a row has no
 * window, so the caller must always pass the inflated row as the source.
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

public class PopularityActivity$ProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PopularityActivity.ProductAdapter.ViewHolder target;

  @UiThread
  public PopularityActivity$ProductAdapter$ViewHolder_ViewBinding(PopularityActivity.ProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageHomeProduct = Utils.findRequiredViewAsType(source, R.id.image_home_product, "field 'imageHomeProduct'", ImageView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    // The id named image resolves to a TextView, not an ImageView, and the type is checked against
    // TextView, so the layout element must be a text view.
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
    PopularityActivity.ProductAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice; the holder field is cleared first so the check trips on any
    // later call.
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
