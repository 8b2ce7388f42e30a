/*
 * Connects the product row holder of OrderProductAdapter to the views in its item layout, and
 * later releases them. The constructor runs when ButterKnife.bind is called from the holder's
 * constructor. It looks up each view id in source and stores the view in the matching holder
 * field. unbind nulls those same fields so the holder no longer references the views.
 */
package com.lorriria.ui.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class OrderFragment$OrderAdapter$OrderProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderFragment.OrderAdapter.OrderProductAdapter.ViewHolder target;

  public OrderFragment$OrderAdapter$OrderProductAdapter$ViewHolder_ViewBinding(OrderFragment.OrderAdapter.OrderProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so the item layout must contain every id listed here.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.flGood = Utils.findRequiredViewAsType(source, R.id.fl_good, "field 'flGood'", LinearLayout.class);
    target.tvNameShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_shop_title, "field 'tvNameShopTitle'", AppCompatTextView.class);
    target.tvProductSkuname = Utils.findRequiredViewAsType(source, R.id.tv_product_skuname, "field 'tvProductSkuname'", TextView.class);
    target.tvCarReduce = Utils.findRequiredViewAsType(source, R.id.tv_car_reduce, "field 'tvCarReduce'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvShopPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_price2, "field 'tvShopPrice2'", TextView.class);
    target.linSkuMoneyText = Utils.findRequiredViewAsType(source, R.id.lin_sku_money_text, "field 'linSkuMoneyText'", LinearLayout.class);
    target.llGoodInfo = Utils.findRequiredViewAsType(source, R.id.llGoodInfo, "field 'llGoodInfo'", RelativeLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment.OrderAdapter.OrderProductAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so any later unbind call fails at the null check above.
    this.target = null;

    target.ivGoods = null;
    target.flGood = null;
    target.tvNameShopTitle = null;
    target.tvProductSkuname = null;
    target.tvCarReduce = null;
    target.tvShopPrice = null;
    target.tvShopPrice2 = null;
    target.linSkuMoneyText = null;
    target.llGoodInfo = null;
    target.llItem = null;
  }
}
