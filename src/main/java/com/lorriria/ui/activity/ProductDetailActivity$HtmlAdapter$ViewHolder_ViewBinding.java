/*
 * Looks up the R.id.image view inside an inflated description row and stores it in the holder's
 * image field; unbind clears that field and the stored target so the row view can be released.
 */
package com.lorriria.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class ProductDetailActivity$HtmlAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductDetailActivity.HtmlAdapter.ViewHolder target;

  public ProductDetailActivity$HtmlAdapter$ViewHolder_ViewBinding(ProductDetailActivity.HtmlAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductDetailActivity.HtmlAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
