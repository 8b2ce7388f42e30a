/*
 * Connects the apply-shop screen's views to the matching fields of an ApplyShopActivity by finding
 * each view by its resource id under one root view. It later clears those fields on unbind. The
 * constructor must finish before the activity reads any of these fields. Each binding can be
 * unbound only once, because unbind nulls its stored target before it clears anything.
 */
package com.lorriria.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class ApplyShopActivity_ViewBinding implements Unbinder {
  private ApplyShopActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout. The activity's content view must already be set, or the required lookups
   * below fail.
   */
  public ApplyShopActivity_ViewBinding(ApplyShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyShopActivity_ViewBinding(ApplyShopActivity target, View source) {
    this.target = target;

    // Each lookup is required. If an id is missing, or the view there is not of the given class,
    // binding stops with an exception whose message includes the quoted field description.
    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.relTopRight = Utils.findRequiredViewAsType(source, R.id.rel_top_right, "field 'relTopRight'", RelativeLayout.class);
    target.etInfomationName = Utils.findRequiredViewAsType(source, R.id.et_infomation_name, "field 'etInfomationName'", EditText.class);
    target.tvInfomationQy = Utils.findRequiredViewAsType(source, R.id.tv_infomation_qy, "field 'tvInfomationQy'", TextView.class);
    target.relInforQy = Utils.findRequiredViewAsType(source, R.id.rel_infor_qy, "field 'relInforQy'", RelativeLayout.class);
    target.etInfomationInfoadd = Utils.findRequiredViewAsType(source, R.id.et_infomation_infoadd, "field 'etInfomationInfoadd'", EditText.class);
    target.imageCardA = Utils.findRequiredViewAsType(source, R.id.image_card_a, "field 'imageCardA'", ImageView.class);
    target.imageCardB = Utils.findRequiredViewAsType(source, R.id.image_card_b, "field 'imageCardB'", ImageView.class);
    target.imageCardE = Utils.findRequiredViewAsType(source, R.id.image_card_e, "field 'imageCardE'", ImageView.class);
    target.tvAddressOk = Utils.findRequiredViewAsType(source, R.id.tv_address_ok, "field 'tvAddressOk'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyShopActivity target = this.target;
    // A second unbind call finds the target already null and throws. The target is dropped before
    // the fields are cleared, so this binding no longer refers to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relTopBack = null;
    target.tvTopTitle = null;
    target.topTvRight = null;
    target.relTopRight = null;
    target.etInfomationName = null;
    target.tvInfomationQy = null;
    target.relInforQy = null;
    target.etInfomationInfoadd = null;
    target.imageCardA = null;
    target.imageCardB = null;
    target.imageCardE = null;
    target.tvAddressOk = null;
  }
}
