/*
 * Connects a recommended product card's seven fields to its views. The constructor finds each view
 * by id in the card and stores it in the holder. unbind then nulls all of them and drops the
 * holder reference so the views can be released.
 */
package com.lorriria.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class HomeFragment$RecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeFragment.RecommendAdapter.ViewHolder target;

  public HomeFragment$RecommendAdapter$ViewHolder_ViewBinding(
      HomeFragment.RecommendAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and it names the field in the message using the description string.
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
    HomeFragment.RecommendAdapter.ViewHolder target = this.target;
    // target is read and cleared before the fields are nulled, so calling unbind a second time
    // throws instead of silently nulling fields again.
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
