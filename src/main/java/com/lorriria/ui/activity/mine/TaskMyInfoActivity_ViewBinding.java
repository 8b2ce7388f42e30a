/*
 * Binds the fields of TaskMyInfoActivity to views in a layout by id and clears them again on
 * unbind. The constructor fills 22 fields: address, phone, time and freight text fields, the
 * header controls, a RecyclerView and a countdown view. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails with an exception naming the field if the id is
 * missing or the view has another type. unbind may be called only once, and only after
 * construction.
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

public class TaskMyInfoActivity_ViewBinding implements Unbinder {
  private TaskMyInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs or every lookup fails.
   */
  public TaskMyInfoActivity_ViewBinding(TaskMyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks each view up by id under source. The type given must match the class in the layout, or
   * the lookup throws.
   */
  public TaskMyInfoActivity_ViewBinding(TaskMyInfoActivity target, View source) {
    this.target = target;

    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.relTopRight = Utils.findRequiredViewAsType(source, R.id.rel_top_right, "field 'relTopRight'", RelativeLayout.class);
    target.tvTsPsFrom = Utils.findRequiredViewAsType(source, R.id.tv_ts_ps_from, "field 'tvTsPsFrom'", TextView.class);
    target.tvTaskPsFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_task_ps_from_address, "field 'tvTaskPsFromAddress'", TextView.class);
    target.tvTsPsTo = Utils.findRequiredViewAsType(source, R.id.tv_ts_ps_to, "field 'tvTsPsTo'", TextView.class);
    target.tvTaskPsToAddress = Utils.findRequiredViewAsType(source, R.id.tv_task_ps_to_address, "field 'tvTaskPsToAddress'", TextView.class);
    target.tvTiZt = Utils.findRequiredViewAsType(source, R.id.tv_ti_zt, "field 'tvTiZt'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.tvTsPsFromPhone = Utils.findRequiredViewAsType(source, R.id.tv_ts_ps_from_phone, "field 'tvTsPsFromPhone'", TextView.class);
    target.tvTsPsToPhone = Utils.findRequiredViewAsType(source, R.id.tv_ts_ps_to_phone, "field 'tvTsPsToPhone'", TextView.class);
    target.tvTaskPsdh = Utils.findRequiredViewAsType(source, R.id.tv_task_psdh, "field 'tvTaskPsdh'", TextView.class);
    target.tvTaskXdsj = Utils.findRequiredViewAsType(source, R.id.tv_task_xdsj, "field 'tvTaskXdsj'", TextView.class);
    target.tvTaskJdsj = Utils.findRequiredViewAsType(source, R.id.tv_task_jdsj, "field 'tvTaskJdsj'", TextView.class);
    target.tvTaskWcsj = Utils.findRequiredViewAsType(source, R.id.tv_task_wcsj, "field 'tvTaskWcsj'", TextView.class);
    target.tvTaskYf = Utils.findRequiredViewAsType(source, R.id.tv_task_yf, "field 'tvTaskYf'", TextView.class);
    // This one must be a CountDownTextView in the layout, not a plain TextView.
    target.tvPiDjs = Utils.findRequiredViewAsType(source, R.id.tv_pi_djs, "field 'tvPiDjs'", CountDownTextView.class);
    target.tvPiSmqj = Utils.findRequiredViewAsType(source, R.id.tv_pi_smqj, "field 'tvPiSmqj'", TextView.class);
    target.tvPiKhjs = Utils.findRequiredViewAsType(source, R.id.tv_pi_khjs, "field 'tvPiKhjs'", TextView.class);
    target.tvTsRemark = Utils.findRequiredViewAsType(source, R.id.tv_ts_remark, "field 'tvTsRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskMyInfoActivity target = this.target;
    // The reference is cleared before the fields, so a second unbind hits this check and throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on the views, so the views can be collected
    // once the screen is gone.
    target.relTopBack = null;
    target.tvTopTitle = null;
    target.topTvRight = null;
    target.relTopRight = null;
    target.tvTsPsFrom = null;
    target.tvTaskPsFromAddress = null;
    target.tvTsPsTo = null;
    target.tvTaskPsToAddress = null;
    target.tvTiZt = null;
    target.bottom = null;
    target.recycleview = null;
    target.tvTsPsFromPhone = null;
    target.tvTsPsToPhone = null;
    target.tvTaskPsdh = null;
    target.tvTaskXdsj = null;
    target.tvTaskJdsj = null;
    target.tvTaskWcsj = null;
    target.tvTaskYf = null;
    target.tvPiDjs = null;
    target.tvPiSmqj = null;
    target.tvPiKhjs = null;
    target.tvTsRemark = null;
  }
}
