/*
 * Connects a special-offer row's five fields to its views. The constructor looks each one up by id
 * in the row and stores it in the holder. unbind nulls the five fields and the holder reference,
 * and a repeated call throws.
 */
package com.lorriria.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class HomeFragment$SpecialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeFragment.SpecialAdapter.ViewHolder target;

  public HomeFragment$SpecialAdapter$ViewHolder_ViewBinding(HomeFragment.SpecialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView returns a plain View with no type check, while the other four lookups also
    // cast to their declared classes.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.imageBand = Utils.findRequiredViewAsType(source, R.id.image_band, "field 'imageBand'", ImageView.class);
    target.tvBanda = Utils.findRequiredViewAsType(source, R.id.tv_banda, "field 'tvBanda'", TextView.class);
    target.tvImageBanda = Utils.findRequiredViewAsType(source, R.id.tv_image_banda, "field 'tvImageBanda'", TextView.class);
    target.linBand = Utils.findRequiredViewAsType(source, R.id.lin_band, "field 'linBand'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment.SpecialAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.imageBand = null;
    target.tvBanda = null;
    target.tvImageBanda = null;
    target.linBand = null;
  }
}
