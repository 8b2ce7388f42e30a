/*
 * Binds the refusal sheet's six views by id into the fragment's fields. It throws, naming the
 * field, when an id is absent or the view has the wrong type. unbind nulls every one of them, so
 * the fragment keeps no view references afterwards.
 */
package com.lorriria.ui.activity.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class TaskDialogFragment_ViewBinding implements Unbinder {
  private TaskDialogFragment target;

  @UiThread
  public TaskDialogFragment_ViewBinding(TaskDialogFragment target, View source) {
    this.target = target;

    target.recycleSku = Utils.findRequiredViewAsType(source, R.id.recycle_sku, "field 'recycleSku'", RecyclerView.class);
    // viewSkuBottom and relSkuTop2 are plain View fields, so they are found without a type check.
    target.viewSkuBottom = Utils.findRequiredView(source, R.id.view_sku_bottom, "field 'viewSkuBottom'");
    target.tvDialogCancle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cancle, "field 'tvDialogCancle'", TextView.class);
    target.relSkuAddcart = Utils.findRequiredViewAsType(source, R.id.rel_sku_addcart, "field 'relSkuAddcart'", RelativeLayout.class);
    target.relSkuTop = Utils.findRequiredViewAsType(source, R.id.rel_sku_top, "field 'relSkuTop'", RelativeLayout.class);
    target.relSkuTop2 = Utils.findRequiredView(source, R.id.rel_sku_top2, "field 'relSkuTop2'");
  }

  @Override
  public void unbind() {
    TaskDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    this.target = null;

    target.recycleSku = null;
    target.viewSkuBottom = null;
    target.tvDialogCancle = null;
    target.relSkuAddcart = null;
    target.relSkuTop = null;
    target.relSkuTop2 = null;
  }
}
