/*
 * Connects one parameter row's two text views to its holder. The constructor finds each view by id
 * in the row and stores it in the holder's name or value field. It throws, naming the field, if an
 * id is missing or the view is not a TextView. unbind later clears both fields.
 */
package com.lorriria.ui.activity.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class ProductParametersDialogFragment$CouponDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductParametersDialogFragment.CouponDialogAdapter.ViewHolder target;

  @UiThread
  public ProductParametersDialogFragment$CouponDialogAdapter$ViewHolder_ViewBinding(ProductParametersDialogFragment.CouponDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductParametersDialogFragment.CouponDialogAdapter.ViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.value = null;
  }
}
