/*
 * Connects each view of one product row in the shopping cart to its field on a ViewItemHolder, and
 * clears those fields again. The constructor finds every view by resource id in the row's root
 * view and checks its type. unbind() first drops the holder reference and then nulls each field,
 * so it can run only once per binding.
 */
package com.lorriria.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class ShopCartAdapter$ShopCartItemAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. It is set to null by unbind(), which marks the binding as
   * cleared.
   */
  private ShopCartAdapter.ShopCartItemAdapter.ViewItemHolder target;

  public ShopCartAdapter$ShopCartItemAdapter$ViewItemHolder_ViewBinding(
      ShopCartAdapter.ShopCartItemAdapter.ViewItemHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong class. The quoted field
    // name appears in that failure's message.
    target.relivCheckGood = Utils.findRequiredViewAsType(source, R.id.rel_ivCheckGood, "field 'relivCheckGood'", RelativeLayout.class);
    target.ivCheckGood = Utils.findRequiredViewAsType(source, R.id.ivCheckGood, "field 'ivCheckGood'", ImageView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.tv_name_shop_title = Utils.findRequiredViewAsType(source, R.id.tv_name_shop_title, "field 'tv_name_shop_title'", TextView.class);
    target.tv_shop_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tv_shop_price'", TextView.class);
    target.tv_shop_price2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_price2, "field 'tv_shop_price2'", TextView.class);
    target.tv_car_reduce = Utils.findRequiredViewAsType(source, R.id.tv_car_reduce, "field 'tv_car_reduce'", TextView.class);
    target.tv_car_add = Utils.findRequiredViewAsType(source, R.id.tv_car_add, "field 'tv_car_add'", TextView.class);
    target.ed_count = Utils.findRequiredViewAsType(source, R.id.ed_count, "field 'ed_count'", EditText.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_product_skuname = Utils.findRequiredViewAsType(source, R.id.tv_product_skuname, "field 'tv_product_skuname'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCartAdapter.ShopCartItemAdapter.ViewItemHolder target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder stop holding on to the row's views once it is unbound.
    target.relivCheckGood = null;
    target.ivCheckGood = null;
    target.ivGoods = null;
    target.tv_name_shop_title = null;
    target.tv_shop_price = null;
    target.tv_shop_price2 = null;
    target.tv_car_reduce = null;
    target.tv_car_add = null;
    target.ed_count = null;
    target.ll_item = null;
    target.tv_product_skuname = null;
  }
}
