/*
 * Copies the views of one search result row into a PopularityAdapter.ViewHolder's fields, looking
 * each one up by id under the row view, and sets those fields back to null on unbind. The
 * constructor must run with the inflated row before any of the holder's fields are read.
 */
package com.lorriria.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class SearchActivity$PopularityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchActivity.PopularityAdapter.ViewHolder target;

  public SearchActivity$PopularityAdapter$ViewHolder_ViewBinding(
      SearchActivity.PopularityAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another class, so a layout mismatch fails when the holder is created.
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
  public void unbind() {
    SearchActivity.PopularityAdapter.ViewHolder target = this.target;
    // Unbind may run only once: target is cleared before the fields, so a second call throws
    // instead of clearing again.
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
