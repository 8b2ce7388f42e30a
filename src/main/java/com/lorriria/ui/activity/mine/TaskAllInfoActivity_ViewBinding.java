/*
 * Binds the activity's screen views to its fields and clears them again. The one-argument
 * constructor searches the window's decor view, so it covers the whole screen; the two-argument
 * one searches any given root and assigns each field. unbind drops the reference to the activity
 * first, then sets every field to null.
 */
package com.lorriria.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;
import com.lorriria.views.CountDownTextView;

public class TaskAllInfoActivity_ViewBinding implements Unbinder {
  private TaskAllInfoActivity target;

  public TaskAllInfoActivity_ViewBinding(TaskAllInfoActivity target) {
    // Delegates with the decor view as the root, which holds every view that the activity's layout
    // placed in the window.
    this(target, target.getWindow().getDecorView());
  }

  public TaskAllInfoActivity_ViewBinding(TaskAllInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from source or the view is not of the
    // given class; the quoted name identifies the field in that error.
    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.relTopRight = Utils.findRequiredViewAsType(source, R.id.rel_top_right, "field 'relTopRight'", RelativeLayout.class);
    target.tvTsPsFrom = Utils.findRequiredViewAsType(source, R.id.tv_ts_ps_from, "field 'tvTsPsFrom'", TextView.class);
    target.tvTsPsFromPhone = Utils.findRequiredViewAsType(source, R.id.tv_ts_ps_from_phone, "field 'tvTsPsFromPhone'", TextView.class);
    target.tvTaskPsFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_task_ps_from_address, "field 'tvTaskPsFromAddress'", TextView.class);
    target.tvTsPsTo = Utils.findRequiredViewAsType(source, R.id.tv_ts_ps_to, "field 'tvTsPsTo'", TextView.class);
    target.tvTsPsToPhone = Utils.findRequiredViewAsType(source, R.id.tv_ts_ps_to_phone, "field 'tvTsPsToPhone'", TextView.class);
    target.tvTaskPsToAddress = Utils.findRequiredViewAsType(source, R.id.tv_task_ps_to_address, "field 'tvTaskPsToAddress'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.tvTaskXdsj = Utils.findRequiredViewAsType(source, R.id.tv_task_xdsj, "field 'tvTaskXdsj'", TextView.class);
    target.tvTaskWcsj = Utils.findRequiredViewAsType(source, R.id.tv_task_wcsj, "field 'tvTaskWcsj'", TextView.class);
    target.tvTaskYf = Utils.findRequiredViewAsType(source, R.id.tv_task_yf, "field 'tvTaskYf'", TextView.class);
    target.tvPiDjs = Utils.findRequiredViewAsType(source, R.id.tv_pi_djs, "field 'tvPiDjs'", CountDownTextView.class);
    target.tvPiSmqj = Utils.findRequiredViewAsType(source, R.id.tv_pi_smqj, "field 'tvPiSmqj'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TaskAllInfoActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be garbage-collected even while the activity object is
    // still referenced.
    target.relTopBack = null;
    target.tvTopTitle = null;
    target.topTvRight = null;
    target.relTopRight = null;
    target.tvTsPsFrom = null;
    target.tvTsPsFromPhone = null;
    target.tvTaskPsFromAddress = null;
    target.tvTsPsTo = null;
    target.tvTsPsToPhone = null;
    target.tvTaskPsToAddress = null;
    target.recycleview = null;
    target.tvTaskXdsj = null;
    target.tvTaskWcsj = null;
    target.tvTaskYf = null;
    target.tvPiDjs = null;
    target.tvPiSmqj = null;
    target.bottom = null;
  }
}
