package com.lorriria.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

/**
 * Connects CollectStoreActivity's title bar, store list and empty view fields to views found by
 * id, by default in the activity's decor view, and clears them in unbind. Because target is
 * cleared before the fields, any second unbind throws IllegalStateException.
 */
public class CollectStoreActivity_ViewBinding implements Unbinder {
  private CollectStoreActivity target;

  @UiThread
  public CollectStoreActivity_ViewBinding(CollectStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectStoreActivity_ViewBinding(CollectStoreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message
    // carries the quoted field name. The layout and these fields must therefore stay in step.
    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.recycleviewStore = Utils.findRequiredViewAsType(source, R.id.recycleview_store, "field 'recycleviewStore'", RecyclerView.class);
    target.relativelayoutNull = Utils.findRequiredViewAsType(source, R.id.relativelayout_null, "field 'relativelayoutNull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relTopBack = null;
    target.tvTopTitle = null;
    target.recycleviewStore = null;
    target.relativelayoutNull = null;
  }
}
