/*
 * Fills the two view fields of a ProSkuAdapter.MyViewHolder from its item view when constructed,
 * and sets them back to null on unbind. Unbind works only once: a second call finds the target
 * already null and throws IllegalStateException.
 */
package com.lorriria.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;
import com.lorriria.views.SKUViewGroup;

public class ProSkuAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProSkuAdapter.MyViewHolder target;

  public ProSkuAdapter$MyViewHolder_ViewBinding(ProSkuAdapter.MyViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view is not of the
    // given class, and names the quoted field in that error.
    target.tvPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_property_name, "field 'tvPropertyName'", TextView.class);
    target.myviewgroup = Utils.findRequiredViewAsType(source, R.id.myviewgroup, "field 'myviewgroup'", SKUViewGroup.class);
  }

  @Override
  public void unbind() {
    ProSkuAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPropertyName = null;
    target.myviewgroup = null;
  }
}
