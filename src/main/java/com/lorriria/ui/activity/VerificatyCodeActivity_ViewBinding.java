package com.lorriria.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

/**
 * Looks up the six views of the code-login screen by id, stores them in the activity's fields, and
 * unbind reverses this. When only the activity is given, lookups search its decor view, so the
 * layout must already be set.
 */
public class VerificatyCodeActivity_ViewBinding implements Unbinder {
  private VerificatyCodeActivity target;

  @UiThread
  public VerificatyCodeActivity_ViewBinding(VerificatyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificatyCodeActivity_ViewBinding(VerificatyCodeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another type. The
    // exception message carries the quoted field name.
    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvCodePhone = Utils.findRequiredViewAsType(source, R.id.tv_code_phone, "field 'tvCodePhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCodeResend = Utils.findRequiredViewAsType(source, R.id.tv_code_resend, "field 'tvCodeResend'", TextView.class);
    target.tvCodeLogin = Utils.findRequiredViewAsType(source, R.id.tv_code_login, "field 'tvCodeLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificatyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity with no references to these views. A second unbind
    // stops at the null check instead.
    target.relTopBack = null;
    target.tvTopTitle = null;
    target.tvCodePhone = null;
    target.etCode = null;
    target.tvCodeResend = null;
    target.tvCodeLogin = null;
  }
}
