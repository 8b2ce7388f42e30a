/*
 * Attaches the product-row views to a ViewHolder and detaches them again. The constructor copies
 * each view found under the given root into the holder's fields, and unbind clears those fields so
 * the holder no longer keeps the views alive.
 */
package com.lorriria.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class TaskAllInfoActivity$TaskInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskAllInfoActivity.TaskInfoAdapter.ViewHolder target;

  public TaskAllInfoActivity$TaskInfoAdapter$ViewHolder_ViewBinding(
      TaskAllInfoActivity.TaskInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class. ButterKnife's
    // required lookup throws if the id is absent or the view has another type, and the quoted
    // field name appears in that error.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.flGood = Utils.findRequiredViewAsType(source, R.id.fl_good, "field 'flGood'", LinearLayout.class);
    target.tvNameShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_shop_title, "field 'tvNameShopTitle'", AppCompatTextView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tvSkuName'", TextView.class);
    target.tvCarReduce = Utils.findRequiredViewAsType(source, R.id.tv_car_reduce, "field 'tvCarReduce'", TextView.class);
    target.llGoodInfo = Utils.findRequiredViewAsType(source, R.id.llGoodInfo, "field 'llGoodInfo'", RelativeLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskAllInfoActivity.TaskInfoAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.flGood = null;
    target.tvNameShopTitle = null;
    target.tvSkuName = null;
    target.tvCarReduce = null;
    target.llGoodInfo = null;
    target.llItem = null;
  }
}
