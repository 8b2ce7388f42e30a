/*
 * Finds five child views of a TStatusView by id and stores them in its fields, then sets them back
 * to null on unbind. Each lookup goes through Butterknife's findRequiredViewAsType, which throws
 * if source lacks the id or the view has a different type, so construction fails fast.
 */
package com.lorriria.pullrefresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class TStatusView_ViewBinding implements Unbinder {
  private TStatusView target;

  /**
   * Uses the TStatusView itself as the root to search, so its own view tree must already contain
   * all five ids when this runs.
   */
  public TStatusView_ViewBinding(TStatusView target) {
    this(target, target);
  }

  public TStatusView_ViewBinding(TStatusView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TStatusView target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLoading = null;
    target.ivError = null;
    target.tvError = null;
    target.llTotal = null;
  }
}
