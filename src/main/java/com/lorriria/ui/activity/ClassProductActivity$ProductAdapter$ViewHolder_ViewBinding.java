/*
 * Binds the seven views of one product row into a ClassProductActivity.ProductAdapter.ViewHolder
 * and releases them on unbind. The holder's constructor triggers this through ButterKnife.bind
 * with the inflated item_home_recommend row as source. Each id must exist there with the matching
 * type, or construction throws.
 */
package com.lorriria.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class ClassProductActivity$ProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassProductActivity.ProductAdapter.ViewHolder target;

  public ClassProductActivity$ProductAdapter$ViewHolder_ViewBinding(
      ClassProductActivity.ProductAdapter.ViewHolder target, View source) {
    this.target = target;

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
    ClassProductActivity.ProductAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so calling it again throws rather than clearing twice.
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
