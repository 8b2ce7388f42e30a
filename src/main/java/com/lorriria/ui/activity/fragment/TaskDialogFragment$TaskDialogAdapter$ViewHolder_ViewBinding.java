/*
 * Fills one refusal-reason row holder with its label, check icon and tappable container, each
 * found by id in the row view and checked for type. A layout that lacks any of them therefore
 * fails when the holder is created, not later when it is bound. unbind nulls the three fields.
 */
package com.lorriria.ui.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class TaskDialogFragment$TaskDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskDialogFragment.TaskDialogAdapter.ViewHolder target;

  @UiThread
  public TaskDialogFragment$TaskDialogAdapter$ViewHolder_ViewBinding(TaskDialogFragment.TaskDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.imageTaskCheck = Utils.findRequiredViewAsType(source, R.id.image_task_check, "field 'imageTaskCheck'", ImageView.class);
    target.relTaskItem = Utils.findRequiredViewAsType(source, R.id.rel_task_item, "field 'relTaskItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TaskDialogFragment.TaskDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target on the first unbind makes any further call throw IllegalStateException.
    this.target = null;

    target.tvTaskName = null;
    target.imageTaskCheck = null;
    target.relTaskItem = null;
  }
}
