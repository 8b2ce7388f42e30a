/*
 * Binds the title TextView and the GridViewForScrollView of one category row holder from that
 * row's view, and nulls both on unbind.
 */
package com.lorriria.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;
import com.lorriria.views.GridViewForScrollView;

public class CategoryChildAdapter$CategoryItemViewHolder_ViewBinding implements Unbinder {
  private CategoryChildAdapter.CategoryItemViewHolder target;

  /**
   * source is the row's item view, passed in by the holder constructor, so the lookups search only
   * that row.
   */
  public CategoryChildAdapter$CategoryItemViewHolder_ViewBinding(
      CategoryChildAdapter.CategoryItemViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.gv_three = Utils.findRequiredViewAsType(source, R.id.gv_three, "field 'gv_three'", GridViewForScrollView.class);
  }

  @Override
  public void unbind() {
    CategoryChildAdapter.CategoryItemViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.gv_three = null;
  }
}
