/*
 * Connects ModifyPhoneActivity's fields to its layout views: the top bar views, the phone and code
 * inputs, and the send-code and confirm views. Without a root argument, the search starts from the
 * window's decor view. Each id is resolved with Utils.findRequiredViewAsType and stored in the
 * matching field. unbind releases the activity and nulls every bound field, and a second unbind
 * throws.
 */
package com.lorriria.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Searching the decor view requires the activity's content layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here, naming the field in the message.
    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.relTopRight = Utils.findRequiredViewAsType(source, R.id.rel_top_right, "field 'relTopRight'", RelativeLayout.class);
    target.etMpPhone = Utils.findRequiredViewAsType(source, R.id.et_mp_phone, "field 'etMpPhone'", EditText.class);
    target.etMpCode = Utils.findRequiredViewAsType(source, R.id.et_mp_code, "field 'etMpCode'", EditText.class);
    target.tvMpCode = Utils.findRequiredViewAsType(source, R.id.tv_mp_code, "field 'tvMpCode'", TextView.class);
    target.tvMpOk = Utils.findRequiredViewAsType(source, R.id.tv_mp_ok, "field 'tvMpOk'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's own reference is cleared first, then each bound field on the activity is set to
    // null.
    this.target = null;

    target.relTopBack = null;
    target.tvTopTitle = null;
    target.topTvRight = null;
    target.relTopRight = null;
    target.etMpPhone = null;
    target.etMpCode = null;
    target.tvMpCode = null;
    target.tvMpOk = null;
  }
}
