/*
 * Wires the order detail screen's view fields to views from its layout, and later releases them,
 * through ButterKnife's Unbinder contract. The constructor looks up each id under a root view,
 * checks the view's class, and stores it straight into the activity's package-visible fields, so
 * the activity can read them only after binding. unbind clears the same set of fields and may run
 * only once per binding object.
 */
package com.lorriria.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; set in the constructor and reset to null by unbind,
   * which is how a second unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole content
   * hierarchy, including the top bar, can be found; the window must already have its content set.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted field name only labels that error, so one absent view stops the binding.
    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.relTopRight = Utils.findRequiredViewAsType(source, R.id.rel_top_right, "field 'relTopRight'", RelativeLayout.class);
    // Bound as a RecyclerView; a layout that uses another view class for this id fails here rather
    // than later in the activity.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.tvCoSpzj = Utils.findRequiredViewAsType(source, R.id.tv_co_spzj, "field 'tvCoSpzj'", TextView.class);
    target.tvCoYf = Utils.findRequiredViewAsType(source, R.id.tv_co_yf, "field 'tvCoYf'", TextView.class);
    target.tvCoYhq = Utils.findRequiredViewAsType(source, R.id.tv_co_yhq, "field 'tvCoYhq'", TextView.class);
    target.tvCoCcb = Utils.findRequiredViewAsType(source, R.id.tv_co_ccb, "field 'tvCoCcb'", TextView.class);
    target.tvOrderDdbh = Utils.findRequiredViewAsType(source, R.id.tv_order_ddbh, "field 'tvOrderDdbh'", TextView.class);
    target.tvOrderTjsj = Utils.findRequiredViewAsType(source, R.id.tv_order_tjsj, "field 'tvOrderTjsj'", TextView.class);
    target.tvOrderZffs = Utils.findRequiredViewAsType(source, R.id.tv_order_zffs, "field 'tvOrderZffs'", TextView.class);
    target.tvOrderSfjg = Utils.findRequiredViewAsType(source, R.id.tv_order_sfjg, "field 'tvOrderSfjg'", TextView.class);
    target.tvOrderFksj = Utils.findRequiredViewAsType(source, R.id.tv_order_fksj, "field 'tvOrderFksj'", TextView.class);
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    target.tvOrderCzdd = Utils.findRequiredViewAsType(source, R.id.tv_order_czdd, "field 'tvOrderCzdd'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    target.tvOdStatus = Utils.findRequiredViewAsType(source, R.id.tv_od_status, "field 'tvOdStatus'", TextView.class);
    target.tvOdName = Utils.findRequiredViewAsType(source, R.id.tv_od_name, "field 'tvOdName'", TextView.class);
    target.tvOdAddress = Utils.findRequiredViewAsType(source, R.id.tv_od_address, "field 'tvOdAddress'", TextView.class);
    target.tvCoTjsp = Utils.findRequiredViewAsType(source, R.id.tv_co_tjsp, "field 'tvCoTjsp'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Reads the target into a local and checks it before clearing anything, so calling unbind
    // twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree, so views are not
    // reachable through the activity after unbind.
    target.relTopBack = null;
    target.tvTopTitle = null;
    target.topTvRight = null;
    target.relTopRight = null;
    target.recycleview = null;
    target.tvCoSpzj = null;
    target.tvCoYf = null;
    target.tvCoYhq = null;
    target.tvCoCcb = null;
    target.tvOrderDdbh = null;
    target.tvOrderTjsj = null;
    target.tvOrderZffs = null;
    target.tvOrderSfjg = null;
    target.tvOrderFksj = null;
    target.tvOrderPay = null;
    target.tvOrderCzdd = null;
    target.bottom = null;
    target.tvOdStatus = null;
    target.tvOdName = null;
    target.tvOdAddress = null;
    target.tvCoTjsp = null;
  }
}
