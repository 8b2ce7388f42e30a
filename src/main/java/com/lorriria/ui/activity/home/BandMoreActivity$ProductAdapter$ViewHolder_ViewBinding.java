/*
 * Fills the seven view fields of a BandMoreActivity brand-cell holder from its item view, and
 * clears them again on unbind. The holder's constructor reaches this class through
 * ButterKnife.bind, so the cell layout must contain every id listed here or building the holder
 * fails.
 */
package com.lorriria.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class BandMoreActivity$ProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BandMoreActivity.ProductAdapter.ViewHolder target;

  public BandMoreActivity$ProductAdapter$ViewHolder_ViewBinding(
      BandMoreActivity.ProductAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // source or the view found is not of the given type.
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
    BandMoreActivity.ProductAdapter.ViewHolder target = this.target;
    // This check runs before target is nulled, so a second unbind call fails at once instead of
    // quietly doing nothing.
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
