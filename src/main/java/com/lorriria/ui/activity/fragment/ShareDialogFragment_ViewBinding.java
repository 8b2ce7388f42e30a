/*
 * Binds the share sheet's five rows, the four targets and cancel, by id into the fragment's
 * fields. It throws, naming the field, if an id is missing or the view is not a LinearLayout.
 * unbind nulls all five fields, so the fragment drops its view references after onDestroyView.
 */
package com.lorriria.ui.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
  private ShareDialogFragment target;

  @UiThread
  public ShareDialogFragment_ViewBinding(ShareDialogFragment target, View source) {
    this.target = target;

    target.llWechat = Utils.findRequiredViewAsType(source, R.id.lin_wxhy, "field 'llWechat'", LinearLayout.class);
    target.llMoment = Utils.findRequiredViewAsType(source, R.id.lin_wxpyq, "field 'llMoment'", LinearLayout.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.lin_qqhy, "field 'llQq'", LinearLayout.class);
    target.llQqzone = Utils.findRequiredViewAsType(source, R.id.lin_qqkj, "field 'llQqzone'", LinearLayout.class);
    target.lincancel = Utils.findRequiredViewAsType(source, R.id.lin_cancel, "field 'lincancel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is already null after the first call, a second unbind throws
    // IllegalStateException.
    this.target = null;

    target.llWechat = null;
    target.llMoment = null;
    target.llQq = null;
    target.llQqzone = null;
    target.lincancel = null;
  }
}
