/*
 * Fills the seven view fields of one collected-product row holder from that row's inflated view,
 * and nulls them on unbind. The ViewHolder constructor triggers it through ButterKnife.bind(this,
 * view), once per created holder.
 */
package com.lorriria.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;
import com.lorriria.views.SwipeMenuLayout;

public class CollectProductActivity$CollectProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectProductActivity.CollectProductAdapter.ViewHolder target;

  /**
   * Takes the row view explicitly, because a holder has no window of its own. Every lookup
   * searches only inside this single row, so the same ids can repeat across rows without clashing.
   */
  public CollectProductActivity$CollectProductAdapter$ViewHolder_ViewBinding(CollectProductActivity.CollectProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageHomeProduct = Utils.findRequiredViewAsType(source, R.id.image_home_product, "field 'imageHomeProduct'", ImageView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    // The field image is bound as a TextView, matching its declared type in the holder. The cast
    // is checked, so a view of another class at this id throws.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", TextView.class);
    target.tvHomePrice = Utils.findRequiredViewAsType(source, R.id.tv_home_price, "field 'tvHomePrice'", TextView.class);
    target.relItem = Utils.findRequiredViewAsType(source, R.id.rel_item, "field 'relItem'", RelativeLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeMenuLayout.class);
  }

  @Override
  public void unbind() {
    CollectProductActivity.CollectProductAdapter.ViewHolder target = this.target;
    // After the target is nulled, any further unbind on this binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHomeProduct = null;
    target.tvHomeName = null;
    target.image = null;
    target.tvHomePrice = null;
    target.relItem = null;
    target.btnDelete = null;
    target.swipe = null;
  }
}
