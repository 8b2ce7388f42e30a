/*
 * Binds the seven views of one product row to a ViewHolder of TaskMyInfoActivity's product list,
 * searching only inside the row view passed as source. Construction fills every field and unbind
 * nulls them all. Each lookup throws if its id is absent or has the wrong type, so a row layout
 * lacking one of these ids fails as soon as a holder is made.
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

public class TaskMyInfoActivity$TaskInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskMyInfoActivity.TaskInfoAdapter.ViewHolder target;

  /**
   * The source is the row's item view, so ids resolve within that row and not across the activity.
   */
  public TaskMyInfoActivity$TaskInfoAdapter$ViewHolder_ViewBinding(
      TaskMyInfoActivity.TaskInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.flGood = Utils.findRequiredViewAsType(source, R.id.fl_good, "field 'flGood'", LinearLayout.class);
    target.tvNameShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_shop_title, "field 'tvNameShopTitle'", AppCompatTextView.class);
    target.tvCarReduce = Utils.findRequiredViewAsType(source, R.id.tv_car_reduce, "field 'tvCarReduce'", TextView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tvSkuName'", TextView.class);
    target.llGoodInfo = Utils.findRequiredViewAsType(source, R.id.llGoodInfo, "field 'llGoodInfo'", RelativeLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskMyInfoActivity.TaskInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into the IllegalStateException above.
    this.target = null;

    target.ivGoods = null;
    target.flGood = null;
    target.tvNameShopTitle = null;
    target.tvCarReduce = null;
    target.tvSkuName = null;
    target.llGoodInfo = null;
    target.llItem = null;
  }
}
