/*
 * Binds the screen's thirteen header, tab, list and empty-state view fields to views in the
 * activity layout, and clears them again on unbind. Each lookup is required: a missing id or a
 * view of the wrong class fails with an error that names the field. unbind drops the activity
 * reference before nulling every field, so the binding can be released only once.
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

public class TaskAllActivity_ViewBinding implements Unbinder {
  private TaskAllActivity target;

  /**
   * Uses the window's decor view as the lookup root, so every view in the activity's content can
   * be found once the content view has been set.
   */
  public TaskAllActivity_ViewBinding(TaskAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskAllActivity_ViewBinding(TaskAllActivity target, View source) {
    this.target = target;

    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.relTopRight = Utils.findRequiredViewAsType(source, R.id.rel_top_right, "field 'relTopRight'", RelativeLayout.class);
    target.tvMyTaskTk = Utils.findRequiredViewAsType(source, R.id.tv_my_task_tk, "field 'tvMyTaskTk'", TextView.class);
    // The two tab underline views are plain View fields, so they are fetched without a type cast.
    target.viewMyTaskTg = Utils.findRequiredView(source, R.id.view_my_task_tg, "field 'viewMyTaskTg'");
    target.relTsTg = Utils.findRequiredViewAsType(source, R.id.rel_ts_tg, "field 'relTsTg'", RelativeLayout.class);
    target.tvMyTaskPs = Utils.findRequiredViewAsType(source, R.id.tv_my_task_ps, "field 'tvMyTaskPs'", TextView.class);
    target.viewMyTaskPs = Utils.findRequiredView(source, R.id.view_my_task_ps, "field 'viewMyTaskPs'");
    target.relTsPs = Utils.findRequiredViewAsType(source, R.id.rel_ts_ps, "field 'relTsPs'", RelativeLayout.class);
    target.recycleviewTaskTk = Utils.findRequiredViewAsType(source, R.id.recycleview_task_tk, "field 'recycleviewTaskTk'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.relativelayoutNull = Utils.findRequiredViewAsType(source, R.id.relativelayout_null, "field 'relativelayoutNull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TaskAllActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relTopBack = null;
    target.tvTopTitle = null;
    target.topTvRight = null;
    target.relTopRight = null;
    target.tvMyTaskTk = null;
    target.viewMyTaskTg = null;
    target.relTsTg = null;
    target.tvMyTaskPs = null;
    target.viewMyTaskPs = null;
    target.relTsPs = null;
    target.recycleviewTaskTk = null;
    target.refreshLayout = null;
    target.relativelayoutNull = null;
  }
}
