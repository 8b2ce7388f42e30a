/*
 * Connects SettingActivity's fields to its layout views: the top bar, six setting rows, and the
 * logout text. The one-argument constructor searches from the window's decor view and delegates to
 * the two-argument one. That constructor resolves each id with Utils.findRequiredViewAsType and
 * assigns it to the field of the same name. unbind drops the activity and sets all eleven fields
 * to null. Because onClick in SettingActivity switches on these same ids, each row must exist in
 * the layout for binding to succeed.
 */
package com.lorriria.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view covers the whole window, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of an unexpected type raises an error
    // naming the field in quotes.
    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.relTopRight = Utils.findRequiredViewAsType(source, R.id.rel_top_right, "field 'relTopRight'", RelativeLayout.class);
    target.relSetInformation = Utils.findRequiredViewAsType(source, R.id.rel_set_information, "field 'relSetInformation'", RelativeLayout.class);
    target.relSetPhone = Utils.findRequiredViewAsType(source, R.id.rel_set_phone, "field 'relSetPhone'", RelativeLayout.class);
    target.tvSetLogout = Utils.findRequiredViewAsType(source, R.id.tv_set_logout, "field 'tvSetLogout'", TextView.class);
    target.relSccZcxy = Utils.findRequiredViewAsType(source, R.id.rel_scc_zcxy, "field 'relSccZcxy'", RelativeLayout.class);
    target.relSccYszc = Utils.findRequiredViewAsType(source, R.id.rel_scc_yszc, "field 'relSccYszc'", RelativeLayout.class);
    target.relSetLxwm = Utils.findRequiredViewAsType(source, R.id.rel_set_lxwm, "field 'relSetLxwm'", RelativeLayout.class);
    target.relSetGypt = Utils.findRequiredViewAsType(source, R.id.rel_set_gypt, "field 'relSetGypt'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Once target is null the bindings are gone, so a repeated unbind throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binder keeps no reference to the activity
    // afterwards.
    this.target = null;

    target.relTopBack = null;
    target.tvTopTitle = null;
    target.topTvRight = null;
    target.relTopRight = null;
    target.relSetInformation = null;
    target.relSetPhone = null;
    target.tvSetLogout = null;
    target.relSccZcxy = null;
    target.relSccYszc = null;
    target.relSetLxwm = null;
    target.relSetGypt = null;
  }
}
