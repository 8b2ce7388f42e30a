/*
 * Fills the view fields of one order-item row holder by looking each one up by id in the row's
 * root view, and clears them again on unbind. The constructor is the binding step that ButterKnife
 * runs for the holder. It must finish before the adapter reads the fields. `unbind` can run only
 * once per binding instance.
 */
package com.lorriria.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class OrderDetailActivity$OrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set to null by `unbind`, which is how a second `unbind` call is
   * detected.
   */
  private OrderDetailActivity.OrderDetailAdapter.ViewHolder target;

  /**
   * Every lookup is required. `findRequiredViewAsType` throws if the row layout lacks the id or
   * the view has a different class, and the quoted field name in the message identifies which one
   * failed.
   */
  public OrderDetailActivity$OrderDetailAdapter$ViewHolder_ViewBinding(OrderDetailActivity.OrderDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.tv_product_skuname = Utils.findRequiredViewAsType(source, R.id.tv_product_skuname, "field 'tv_product_skuname'", TextView.class);
    target.flGood = Utils.findRequiredViewAsType(source, R.id.fl_good, "field 'flGood'", LinearLayout.class);
    target.tvNameShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_shop_title, "field 'tvNameShopTitle'", AppCompatTextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvShopPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_price2, "field 'tvShopPrice2'", TextView.class);
    target.tvCarReduce = Utils.findRequiredViewAsType(source, R.id.tv_car_reduce, "field 'tvCarReduce'", TextView.class);
    target.linSkuMoneyText = Utils.findRequiredViewAsType(source, R.id.lin_sku_money_text, "field 'linSkuMoneyText'", LinearLayout.class);
    target.llGoodInfo = Utils.findRequiredViewAsType(source, R.id.llGoodInfo, "field 'llGoodInfo'", RelativeLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvOrderCzdd = Utils.findRequiredViewAsType(source, R.id.tv_order_czdd, "field 'tvOrderCzdd'", TextView.class);
    target.relativelayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativelayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity.OrderDetailAdapter.ViewHolder target = this.target;
    // A second call on the same binding fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call reaches the guard
    // above even though the holder object still exists.
    this.target = null;

    target.ivGoods = null;
    target.tv_product_skuname = null;
    target.flGood = null;
    target.tvNameShopTitle = null;
    target.tvShopPrice = null;
    target.tvShopPrice2 = null;
    target.tvCarReduce = null;
    target.linSkuMoneyText = null;
    target.llGoodInfo = null;
    target.llItem = null;
    target.tvOrderCzdd = null;
    target.relativelayout = null;
  }
}
