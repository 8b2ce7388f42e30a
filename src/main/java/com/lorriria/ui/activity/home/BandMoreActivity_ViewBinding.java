/*
 * Binds BandMoreActivity's top-bar, list and refresh fields by id, and clears them on unbind. The
 * one-argument constructor searches the whole window from its decor view, while the two-argument
 * one searches any given view. Both throw if an id is missing or its view has the wrong type.
 */
package com.lorriria.ui.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorriria.R;

public class BandMoreActivity_ViewBinding implements Unbinder {
  private BandMoreActivity target;

  public BandMoreActivity_ViewBinding(BandMoreActivity target) {
    // The activity's content must already be attached to its window, or the lookups below find
    // nothing.
    this(target, target.getWindow().getDecorView());
  }

  public BandMoreActivity_ViewBinding(BandMoreActivity target, View source) {
    this.target = target;

    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.relTopRight = Utils.findRequiredViewAsType(source, R.id.rel_top_right, "field 'relTopRight'", RelativeLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BandMoreActivity target = this.target;
    // Fails on a second call, because the next line clears target after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer references the views.
    target.relTopBack = null;
    target.tvTopTitle = null;
    target.topTvRight = null;
    target.relTopRight = null;
    target.recycleview = null;
    target.refreshLayout = null;
  }
}
