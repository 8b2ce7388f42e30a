/*
 * Binds six WalletActivity fields by id: four header views, a RecyclerView and a
 * SmartRefreshLayout. unbind nulls them all and can run only once. Each required lookup throws if
 * its id is absent from the searched tree or has a different view class.
 */
package com.lorriria.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorriria.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Searches the activity's decor view, so the content layout must already be set.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.relTopRight = Utils.findRequiredViewAsType(source, R.id.rel_top_right, "field 'relTopRight'", RelativeLayout.class);
    target.recycleviewTaskTk = Utils.findRequiredViewAsType(source, R.id.recycleview_task_tk, "field 'recycleviewTaskTk'", RecyclerView.class);
    // The layout must hold a SmartRefreshLayout with this id, or binding throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // target is set to null first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relTopBack = null;
    target.tvTopTitle = null;
    target.topTvRight = null;
    target.relTopRight = null;
    target.recycleviewTaskTk = null;
    target.refreshLayout = null;
  }
}
