/*
 * Looks up each row view of the popular-products list from a row view and stores it in the
 * matching field of the row holder, then clears those fields on unbind. All lookups run in the
 * constructor, so a row layout that lacks one of these ids, or holds a view of another class under
 * it, fails when the holder is built rather than later.
 */
package com.lorriria.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class SplashActivity$PopularityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Row holder being filled; a null value marks this binding as already cleared.
   */
  private SplashActivity.PopularityAdapter.ViewHolder target;

  public SplashActivity$PopularityAdapter$ViewHolder_ViewBinding(
      SplashActivity.PopularityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageHomeProduct = Utils.findRequiredViewAsType(source, R.id.image_home_product, "field 'imageHomeProduct'", ImageView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.tvHomePrice = Utils.findRequiredViewAsType(source, R.id.tv_home_price, "field 'tvHomePrice'", TextView.class);
    target.tvHomeShop = Utils.findRequiredViewAsType(source, R.id.tv_home_shop, "field 'tvHomeShop'", TextView.class);
    target.tvHomeYs = Utils.findRequiredViewAsType(source, R.id.tv_home_ys, "field 'tvHomeYs'", TextView.class);
    target.relItem = Utils.findRequiredViewAsType(source, R.id.rel_item, "field 'relItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity.PopularityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call fails the
    // check above and throws.
    this.target = null;

    target.imageHomeProduct = null;
    target.tvHomeName = null;
    target.image = null;
    target.text = null;
    target.tvHomePrice = null;
    target.tvHomeShop = null;
    target.tvHomeYs = null;
    target.relItem = null;
  }
}
