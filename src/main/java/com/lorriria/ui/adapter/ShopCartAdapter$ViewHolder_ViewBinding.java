/*
 * Connects the views of one cart group row to the fields of a ShopCartAdapter.ViewHolder, and
 * clears them on unbind. The views are found by resource id in the row's root view. After the
 * first unbind() the target is null, so any later call throws.
 */
package com.lorriria.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class ShopCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCartAdapter.ViewHolder target;

  public ShopCartAdapter$ViewHolder_ViewBinding(ShopCartAdapter.ViewHolder target, View source) {
    this.target = target;

    // This field is a plain View, so it is looked up without a type check, unlike the typed
    // lookups below.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.ivSelectAll, "field 'ivSelectAll'", ImageView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.lin_band = Utils.findRequiredViewAsType(source, R.id.lin_band, "field 'lin_band'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopCartAdapter.ViewHolder target = this.target;
    // This null check keeps the binding from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ivSelectAll = null;
    target.tvNameTitle = null;
    target.mRecyclerView = null;
    target.lin_band = null;
  }
}
