/*
 * Binds the ten views of one delivery-task row to a TaskMyActivity.TaskPSAdapter.ViewHolder and
 * later releases them. The constructor fills each holder field from the row view, and unbind nulls
 * them again. This object keeps a reference to the holder only between those two calls.
 */
package com.lorriria.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;
import com.lorriria.views.CountDownTextView;

public class TaskMyActivity$TaskPSAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TaskMyActivity.TaskPSAdapter.ViewHolder target;

    public TaskMyActivity$TaskPSAdapter$ViewHolder_ViewBinding(TaskMyActivity.TaskPSAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it to the given class. ButterKnife
        // throws if a required view is missing, and the description string names the field in that
        // error.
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
        TaskMyActivity.TaskPSAdapter.ViewHolder target = this.target;
        // Clearing target first makes a second unbind throw instead of passing silently. The
        // fields are then nulled so the holder stops referring to the row's views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
