/*
 * Sets CategoryFragment's four view fields from the root view by id, checking each type, and
 * clears them on unbind; the fragment's onCreateView reaches it through ButterKnife.bind with the
 * inflated root.
 */
package com.lorriria.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    // Each lookup throws if fragment_category lacks the id or holds a different view type there,
    // so the layout and these fields must change together.
    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.recycleviewParent = Utils.findRequiredViewAsType(source, R.id.recycleview_parent, "field 'recycleviewParent'", RecyclerView.class);
    target.recycleviewChild = Utils.findRequiredViewAsType(source, R.id.recycleview_child, "field 'recycleviewChild'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // unbind works once; target is cleared before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relTopBack = null;
    target.tvTopTitle = null;
    target.recycleviewParent = null;
    target.recycleviewChild = null;
  }
}
