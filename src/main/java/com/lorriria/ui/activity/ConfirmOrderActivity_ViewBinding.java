/*
 * Binds the views of the order confirmation screen into a ConfirmOrderActivity and releases them
 * again. The constructor looks up each view by resource ID, casts it to the field's type and
 * stores it on the activity. unbind() later clears every one of those fields. The two calls form a
 * pair: bind once, then unbind at most once.
 */
package com.lorriria.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Uses the window's decor view as the root, so every ID is searched across the whole activity
   * layout.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through ButterKnife's findRequiredViewAsType, which fails if the ID is
   * missing from the layout. The quoted field name is only used in that error message. The view
   * binds to the same-named field on the activity, so layout IDs and field types must stay in step
   * with ConfirmOrderActivity.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.relTopRight = Utils.findRequiredViewAsType(source, R.id.rel_top_right, "field 'relTopRight'", RelativeLayout.class);
    target.tvCoName = Utils.findRequiredViewAsType(source, R.id.tv_co_name, "field 'tvCoName'", TextView.class);
    target.tvCoPhone = Utils.findRequiredViewAsType(source, R.id.tv_co_phone, "field 'tvCoPhone'", TextView.class);
    target.tvCoAddress = Utils.findRequiredViewAsType(source, R.id.tv_co_address, "field 'tvCoAddress'", TextView.class);
    target.productRecycleview = Utils.findRequiredViewAsType(source, R.id.product_recycleview, "field 'productRecycleview'", RecyclerView.class);
    target.tvCoOk = Utils.findRequiredViewAsType(source, R.id.tv_co_ok, "field 'tvCoOk'", TextView.class);
    target.tvCoPrice = Utils.findRequiredViewAsType(source, R.id.tv_co_price, "field 'tvCoPrice'", TextView.class);
    target.tvCoFh = Utils.findRequiredViewAsType(source, R.id.tv_co_fh, "field 'tvCoFh'", TextView.class);
    target.relConfirmorderAddress = Utils.findRequiredViewAsType(source, R.id.rel_confirmorder_address, "field 'relConfirmorderAddress'", RelativeLayout.class);
    target.relConfirmorderNoaddress = Utils.findRequiredViewAsType(source, R.id.rel_confirmorder_noaddress, "field 'relConfirmorderNoaddress'", RelativeLayout.class);
    target.tvCoSpzj = Utils.findRequiredViewAsType(source, R.id.tv_co_spzj, "field 'tvCoSpzj'", TextView.class);
    target.tvCoYf = Utils.findRequiredViewAsType(source, R.id.tv_co_yf, "field 'tvCoYf'", TextView.class);
    target.tvCoYhq = Utils.findRequiredViewAsType(source, R.id.tv_co_yhq, "field 'tvCoYhq'", TextView.class);
    target.tvCoCcb = Utils.findRequiredViewAsType(source, R.id.tv_co_ccb, "field 'tvCoCcb'", TextView.class);
    target.fragmentShopCartRel = Utils.findRequiredViewAsType(source, R.id.fragment_shop_cart_rel, "field 'fragmentShopCartRel'", LinearLayout.class);
    target.reiOrderYhq = Utils.findRequiredViewAsType(source, R.id.rei_order_yhq, "field 'reiOrderYhq'", RelativeLayout.class);
    target.tvCoTjsp = Utils.findRequiredViewAsType(source, R.id.tv_co_tjsp, "field 'tvCoTjsp'", TextView.class);
    target.relTjYh = Utils.findRequiredViewAsType(source, R.id.rel_tj_yh, "field 'relTjYh'", RelativeLayout.class);
  }

  /**
   * Releases the views so the activity no longer keeps the layout reachable after it is torn down.
   */
  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second call finds target already null and throws, which makes a double unbind a visible
    // error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding itself holds nothing
    // even if a later line throws.
    this.target = null;

    target.relTopBack = null;
    target.tvTopTitle = null;
    target.topTvRight = null;
    target.relTopRight = null;
    target.tvCoName = null;
    target.tvCoPhone = null;
    target.tvCoAddress = null;
    target.productRecycleview = null;
    target.tvCoOk = null;
    target.tvCoPrice = null;
    target.tvCoFh = null;
    target.relConfirmorderAddress = null;
    target.relConfirmorderNoaddress = null;
    target.tvCoSpzj = null;
    target.tvCoYf = null;
    target.tvCoYhq = null;
    target.tvCoCcb = null;
    target.fragmentShopCartRel = null;
    target.reiOrderYhq = null;
    target.tvCoTjsp = null;
    target.relTjYh = null;
  }
}
