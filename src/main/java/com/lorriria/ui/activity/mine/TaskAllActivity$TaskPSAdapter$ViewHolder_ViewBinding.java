/*
 * Wires the ten view fields of one delivery-task row holder to the child views of that row's
 * layout, and releases them again. The constructor looks up each id under the given row view and
 * casts the view to the field's type. unbind clears the holder reference first and then nulls
 * every field, so it can run only once per binding.
 */
package com.lorriria.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;
import com.lorriria.views.CountDownTextView;

public class TaskAllActivity$TaskPSAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskAllActivity.TaskPSAdapter.ViewHolder target;

  /**
   * Each lookup fails with an error naming the field, taken from the description string, if the id
   * is absent under source or the view is not of the requested class. The CountDownTextView is
   * looked up the same way as the text views.
   */
  public TaskAllActivity$TaskPSAdapter$ViewHolder_ViewBinding(
      TaskAllActivity.TaskPSAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTsPsFrom = Utils.findRequiredViewAsType(source, R.id.tv_ts_ps_from, "field 'tvTsPsFrom'", TextView.class);
    target.tvTsPsFromPhone = Utils.findRequiredViewAsType(source, R.id.tv_ts_ps_from_phone, "field 'tvTsPsFromPhone'", TextView.class);
    target.tvTaskPsFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_task_ps_from_address, "field 'tvTaskPsFromAddress'", TextView.class);
    target.tvTsPsTo = Utils.findRequiredViewAsType(source, R.id.tv_ts_ps_to, "field 'tvTsPsTo'", TextView.class);
    target.tvTsPsToPhone = Utils.findRequiredViewAsType(source, R.id.tv_ts_ps_to_phone, "field 'tvTsPsToPhone'", TextView.class);
    target.tvTaskPsToAddress = Utils.findRequiredViewAsType(source, R.id.tv_task_ps_to_address, "field 'tvTaskPsToAddress'", TextView.class);
    target.tvTaskpsZt = Utils.findRequiredViewAsType(source, R.id.tv_taskps_zt, "field 'tvTaskpsZt'", TextView.class);
    target.tvTaskpsSure = Utils.findRequiredViewAsType(source, R.id.tv_taskps_sure, "field 'tvTaskpsSure'", TextView.class);
    target.tvPiDjs = Utils.findRequiredViewAsType(source, R.id.tv_pi_djs, "field 'tvPiDjs'", CountDownTextView.class);
    target.relTaskItem = Utils.findRequiredViewAsType(source, R.id.rel_task_item, "field 'relTaskItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TaskAllActivity.TaskPSAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the holder is no longer tied to
    // this binding once unbind has started.
    this.target = null;

    target.tvTsPsFrom = null;
    target.tvTsPsFromPhone = null;
    target.tvTaskPsFromAddress = null;
    target.tvTsPsTo = null;
    target.tvTsPsToPhone = null;
    target.tvTaskPsToAddress = null;
    target.tvTaskpsZt = null;
    target.tvTaskpsSure = null;
    target.tvPiDjs = null;
    target.relTaskItem = null;
  }
}
