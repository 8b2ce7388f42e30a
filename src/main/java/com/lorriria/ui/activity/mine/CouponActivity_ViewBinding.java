package com.lorriria.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

/**
 * Binds CouponActivity's back bar, title and three tab text views by id, searching the decor view
 * when only the activity is given, and clears the same five fields on unbind. unbind empties
 * target before the fields, so a repeated call throws.
 */
public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, with the field text given here in
    // the message. All three tab ids must therefore exist in the layout.
    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvCouponTab0 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tab0, "field 'tvCouponTab0'", TextView.class);
    target.tvCouponTab1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tab1, "field 'tvCouponTab1'", TextView.class);
    target.tvCouponTab2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tab2, "field 'tvCouponTab2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relTopBack = null;
    target.tvTopTitle = null;
    target.tvCouponTab0 = null;
    target.tvCouponTab1 = null;
    target.tvCouponTab2 = null;
  }
}
