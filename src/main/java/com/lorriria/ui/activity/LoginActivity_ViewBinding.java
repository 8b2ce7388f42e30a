/*
 * Binds LoginActivity's eight views by resource ID on construction, and clears them all again in
 * unbind().
 */
package com.lorriria.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;
import com.lorriria.views.EditTextWithDel;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Searches the whole window, using the decor view as the root.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view must exist under that root and match the field's type, otherwise the lookup fails
   * with the quoted field name. etPhone has to be the custom EditTextWithDel.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditTextWithDel.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.llPwdSelect = Utils.findRequiredViewAsType(source, R.id.ll_pwd_select, "field 'llPwdSelect'", LinearLayout.class);
    target.imagePwdCheck = Utils.findRequiredViewAsType(source, R.id.image_pwd_check, "field 'imagePwdCheck'", CheckBox.class);
    target.llInputPwd = Utils.findRequiredViewAsType(source, R.id.ll_input_pwd, "field 'llInputPwd'", LinearLayout.class);
    target.tvPwdCode = Utils.findRequiredViewAsType(source, R.id.tv_pwd_code, "field 'tvPwdCode'", TextView.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears target before the fields, so a second unbind() throws instead of running twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvLogin = null;
    target.etPwd = null;
    target.llPwdSelect = null;
    target.imagePwdCheck = null;
    target.llInputPwd = null;
    target.tvPwdCode = null;
    target.tvForgetPwd = null;
  }
}
