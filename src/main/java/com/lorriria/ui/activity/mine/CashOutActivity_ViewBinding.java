/*
 * Assigns the cash-out screen's four header views to CashOutActivity's fields by resource id, and
 * nulls them again on unbind. Each binding can be unbound only once.
 */
package com.lorriria.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class CashOutActivity_ViewBinding implements Unbinder {
  private CashOutActivity target;

  public CashOutActivity_ViewBinding(CashOutActivity target) {
    // Searches from the window's decor view, so the activity's layout has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CashOutActivity_ViewBinding(CashOutActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws at once. The message names the field from
    // the quoted description.
    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.relTopRight = Utils.findRequiredViewAsType(source, R.id.rel_top_right, "field 'relTopRight'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CashOutActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relTopBack = null;
    target.tvTopTitle = null;
    target.topTvRight = null;
    target.relTopRight = null;
  }
}
