/*
 * Binds the header, list and refresh views of PopularityActivity into its fields and releases them
 * on unbind. Every lookup is required, so the activity layout must contain all six ids or
 * construction fails.
 */
package com.lorriria.ui.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorriria.R;

public class PopularityActivity_ViewBinding implements Unbinder {
  private PopularityActivity target;

  @UiThread
  public PopularityActivity_ViewBinding(PopularityActivity target) {
    // With no root given, lookups search the activity window's decor view, which holds its entire
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularityActivity_ViewBinding(PopularityActivity target, View source) {
    this.target = target;

    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.relTopRight = Utils.findRequiredViewAsType(source, R.id.rel_top_right, "field 'relTopRight'", RelativeLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // The refresh container is checked as a SmartRefreshLayout, matching the field type the
    // activity's listeners rely on.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularityActivity target = this.target;
    // Clearing target before the fields makes any second unbind throw here instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relTopBack = null;
    target.tvTopTitle = null;
    target.topTvRight = null;
    target.relTopRight = null;
    target.recycleview = null;
    target.refreshLayout = null;
  }
}
