/*
 * Fills the eight view fields of a NewproductActivity product-cell holder from its item view, and
 * releases them on unbind. The holder's constructor reaches this class through ButterKnife.bind,
 * so the cell layout must carry every id listed here.
 */
package com.lorriria.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class NewproductActivity$ProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewproductActivity.ProductAdapter.ViewHolder target;

  public NewproductActivity$ProductAdapter$ViewHolder_ViewBinding(
      NewproductActivity.ProductAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or the view is not of the given type.
    target.imageHomeProduct = Utils.findRequiredViewAsType(source, R.id.image_home_product, "field 'imageHomeProduct'", ImageView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", TextView.class);
    target.tvHomePrice = Utils.findRequiredViewAsType(source, R.id.tv_home_price, "field 'tvHomePrice'", TextView.class);
    target.tvHomePriceOne = Utils.findRequiredViewAsType(source, R.id.tv_home_price_one, "field 'tvHomePriceOne'", TextView.class);
    target.tvHomeShop = Utils.findRequiredViewAsType(source, R.id.tv_home_shop, "field 'tvHomeShop'", TextView.class);
    target.tvHomeYs = Utils.findRequiredViewAsType(source, R.id.tv_home_ys, "field 'tvHomeYs'", TextView.class);
    target.relItem = Utils.findRequiredViewAsType(source, R.id.rel_item, "field 'relItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewproductActivity.ProductAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, because the next line sets target to null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's references are cleared; the views themselves are not touched.
    target.imageHomeProduct = null;
    target.tvHomeName = null;
    target.image = null;
    target.tvHomePrice = null;
    target.tvHomePriceOne = null;
    target.tvHomeShop = null;
    target.tvHomeYs = null;
    target.relItem = null;
  }
}
