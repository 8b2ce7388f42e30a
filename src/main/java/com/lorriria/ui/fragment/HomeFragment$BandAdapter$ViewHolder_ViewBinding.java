/*
 * Connects a brand row's two fields to its views. The constructor looks up view and the ImageView
 * imageBand by id in the row and stores them in the holder, and unbind nulls both. Because target
 * is cleared first, a second unbind throws.
 */
package com.lorriria.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class HomeFragment$BandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeFragment.BandAdapter.ViewHolder target;

  public HomeFragment$BandAdapter$ViewHolder_ViewBinding(HomeFragment.BandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.imageBand = Utils.findRequiredViewAsType(source, R.id.image_band, "field 'imageBand'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment.BandAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.imageBand = null;
  }
}
