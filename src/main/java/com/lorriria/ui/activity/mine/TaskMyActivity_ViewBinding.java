/*
 * Looks up the task list screen's views by resource id and assigns each one to the matching field
 * of a TaskMyActivity, then releases them on request. The constructor fills every field in one
 * pass and unbind clears them, so one binding object serves a single bind followed by a single
 * unbind. Each lookup is required: a missing id or a view of another type makes construction fail
 * at once rather than leaving a null field for later code to trip on.
 */
package com.lorriria.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.lorriria.R;

public class TaskMyActivity_ViewBinding implements Unbinder {
  private TaskMyActivity target;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content are
   * found; the content view must already be set when this runs.
   */
  public TaskMyActivity_ViewBinding(TaskMyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted field names only describe which field failed if a required lookup throws.
   */
  public TaskMyActivity_ViewBinding(TaskMyActivity target, View source) {
    this.target = target;

    target.tvMyTaskTk = Utils.findRequiredViewAsType(source, R.id.tv_my_task_tk, "field 'tvMyTaskTk'", TextView.class);
    target.viewMyTaskTg = Utils.findRequiredView(source, R.id.view_my_task_tg, "field 'viewMyTaskTg'");
    target.tvMyTaskPs = Utils.findRequiredViewAsType(source, R.id.tv_my_task_ps, "field 'tvMyTaskPs'", TextView.class);
    target.viewMyTaskPs = Utils.findRequiredView(source, R.id.view_my_task_ps, "field 'viewMyTaskPs'");
    target.recycleviewTaskTk = Utils.findRequiredViewAsType(source, R.id.recycleview_task_tk, "field 'recycleviewTaskTk'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.relTsTg = Utils.findRequiredViewAsType(source, R.id.rel_ts_tg, "field 'relTsTg'", RelativeLayout.class);
    target.relTsPs = Utils.findRequiredViewAsType(source, R.id.rel_ts_ps, "field 'relTsPs'", RelativeLayout.class);
    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.relTopRight = Utils.findRequiredViewAsType(source, R.id.rel_top_right, "field 'relTopRight'", RelativeLayout.class);
    target.relativelayoutNull = Utils.findRequiredViewAsType(source, R.id.relativelayout_null, "field 'relativelayoutNull'", RelativeLayout.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.classics_footer, "field 'classicsFooter'", ClassicsFooter.class);
  }

  @Override
  public void unbind() {
    TaskMyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind call hit the check above and
    // throw instead of running again.
    this.target = null;

    // Dropping these references stops the activity from holding onto its old view tree after
    // unbinding.
    target.tvMyTaskTk = null;
    target.viewMyTaskTg = null;
    target.tvMyTaskPs = null;
    target.viewMyTaskPs = null;
    target.recycleviewTaskTk = null;
    target.refreshLayout = null;
    target.relTsTg = null;
    target.relTsPs = null;
    target.relTopBack = null;
    target.tvTopTitle = null;
    target.topTvRight = null;
    target.relTopRight = null;
    target.relativelayoutNull = null;
    target.classicsFooter = null;
  }
}
