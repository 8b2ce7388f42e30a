/*
 * Looks up each view of one product grid cell under the cell's root view and stores it in the
 * matching holder field; unbind later clears those fields and drops the kept holder reference. The
 * constructor must run before the holder's fields are read, and unbind works only once.
 */
package com.lorriria.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class ShopDetailActivity$ProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopDetailActivity.ProductAdapter.ViewHolder target;

  public ShopDetailActivity$ProductAdapter$ViewHolder_ViewBinding(ShopDetailActivity.ProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent from the cell or the
    // view is of another class, so the cell layout must keep all seven ids with these types.
    target.ivItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_icon, "field 'ivItemIcon'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", TextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvItemPrice'", TextView.class);
    target.tvItemPriceOne = Utils.findRequiredViewAsType(source, R.id.tv_item_price_one, "field 'tvItemPriceOne'", TextView.class);
    target.tvItemSole = Utils.findRequiredViewAsType(source, R.id.tv_item_sole, "field 'tvItemSole'", TextView.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopDetailActivity.ProductAdapter.ViewHolder target = this.target;
    // A second unbind finds the reference already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemIcon = null;
    target.tvItemName = null;
    target.image = null;
    target.tvItemPrice = null;
    target.tvItemPriceOne = null;
    target.tvItemSole = null;
    target.linearlayout = null;
  }
}
