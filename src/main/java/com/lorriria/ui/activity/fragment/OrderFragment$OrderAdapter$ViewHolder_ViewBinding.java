/*
 * Binds the order row holder of OrderAdapter to the views of its row layout, and releases them
 * again. The constructor runs when ButterKnife.bind is called from the holder's constructor and
 * fills each holder field from source by id. unbind clears target and then the same fields, and a
 * repeated call throws.
 */
package com.lorriria.ui.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class OrderFragment$OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderFragment.OrderAdapter.ViewHolder target;

  public OrderFragment$OrderAdapter$ViewHolder_ViewBinding(OrderFragment.OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // view is bound as a plain View with no type check; the lookups below also check each view
    // against its field's type and throw if the id is missing.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // itemRecycleview is the nested list that OrderAdapter gives a new OrderProductAdapter on
    // every bind.
    target.itemRecycleview = Utils.findRequiredViewAsType(source, R.id.item_recycleview, "field 'itemRecycleview'", RecyclerView.class);
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    target.tvOrderCzdd = Utils.findRequiredViewAsType(source, R.id.tv_order_czdd, "field 'tvOrderCzdd'", TextView.class);
    target.relDdcz = Utils.findRequiredViewAsType(source, R.id.rel_ddcz, "field 'relDdcz'", RelativeLayout.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFragment.OrderAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.view = null;
    target.tvOrderNo = null;
    target.tvOrderStatus = null;
    target.itemRecycleview = null;
    target.tvOrderPay = null;
    target.tvOrderCzdd = null;
    target.relDdcz = null;
    target.linearlayout = null;
    target.tvOrderPrice = null;
  }
}
