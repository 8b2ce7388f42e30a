/*
 * Finds each view the recommended-products row holder uses inside a row view and assigns it to the
 * holder, then sets those fields back to null on unbind. The constructor does every lookup at
 * once, so a missing id or a view of the wrong class fails when the row is created.
 */
package com.lorriria.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class SplashActivity$RecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SplashActivity.RecommendAdapter.ViewHolder target;

  public SplashActivity$RecommendAdapter$ViewHolder_ViewBinding(
      SplashActivity.RecommendAdapter.ViewHolder target, View source) {
    // The target is kept only so that unbind can clear it; once unbind has run, calling it again
    // throws.
    this.target = target;

    target.ivItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_icon, "field 'ivItemIcon'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    // The image id is looked up as a TextView, so the view under that id in the row layout must be
    // one.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvItemPrice'", TextView.class);
    target.tvItemSole = Utils.findRequiredViewAsType(source, R.id.tv_item_sole, "field 'tvItemSole'", TextView.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity.RecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemIcon = null;
    target.tvItemName = null;
    target.image = null;
    target.text = null;
    target.tvItemPrice = null;
    target.tvItemSole = null;
    target.linearlayout = null;
  }
}
