/*
 * Copies views from an inflated shopping-cart layout into the fields of a ShopCarFragment, and
 * later clears them. The constructor looks up each id in the given root view with
 * Utils.findRequiredViewAsType, which casts the view to the field's type and fails with the quoted
 * field name when the view is absent. unbind() then nulls every field the constructor set. The
 * constructor runs once per inflated view, and unbind() may run only once after it.
 */
package com.lorriria.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorriria.R;

public class ShopCarFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it stays set until unbind(), and null afterwards marks the bindings as
   * cleared.
   */
  private ShopCarFragment target;

  /**
   * source must be the root that contains every id below; the lookups run in field order, so the
   * first missing or mistyped view stops the binding before later fields are set.
   */
  public ShopCarFragment_ViewBinding(ShopCarFragment target, View source) {
    this.target = target;

    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.relTopRight = Utils.findRequiredViewAsType(source, R.id.rel_top_right, "field 'relTopRight'", RelativeLayout.class);
    // The field is typed as a RecyclerView, so the view with this id must be a RecyclerView for
    // the cast to succeed.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.ivSelectAll, "field 'ivSelectAll'", ImageView.class);
    target.tvQuanxuan = Utils.findRequiredViewAsType(source, R.id.tv_quanxuan, "field 'tvQuanxuan'", TextView.class);
    target.tvCarMoney = Utils.findRequiredViewAsType(source, R.id.tv_car_money, "field 'tvCarMoney'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.btnSettle = Utils.findRequiredViewAsType(source, R.id.btnSettle, "field 'btnSettle'", TextView.class);
    target.btnSettleDel = Utils.findRequiredViewAsType(source, R.id.btnSettleDel, "field 'btnSettleDel'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rlBottomBar, "field 'rlBottomBar'", RelativeLayout.class);
    target.fragmentShopCartRel = Utils.findRequiredViewAsType(source, R.id.fragment_shop_cart_rel, "field 'fragmentShopCartRel'", RelativeLayout.class);
    target.tvTohome = Utils.findRequiredViewAsType(source, R.id.tv_tohome, "field 'tvTohome'", TextView.class);
    target.relativelayoutNull = Utils.findRequiredViewAsType(source, R.id.relativelayout_null, "field 'relativelayoutNull'", RelativeLayout.class);
    target.relQuanxuan = Utils.findRequiredViewAsType(source, R.id.rel_quanxuan, "field 'relQuanxuan'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing the field first makes a second unbind() throw
    // instead of running again.
    ShopCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views, so code touching them after
    // unbind() sees null.
    target.relTopBack = null;
    target.tvTopTitle = null;
    target.topTvRight = null;
    target.relTopRight = null;
    target.expandableListView = null;
    target.refreshLayout = null;
    target.ivSelectAll = null;
    target.tvQuanxuan = null;
    target.tvCarMoney = null;
    target.llMoney = null;
    target.btnSettle = null;
    target.btnSettleDel = null;
    target.llCount = null;
    target.rlBottomBar = null;
    target.fragmentShopCartRel = null;
    target.tvTohome = null;
    target.relativelayoutNull = null;
    target.relQuanxuan = null;
  }
}
