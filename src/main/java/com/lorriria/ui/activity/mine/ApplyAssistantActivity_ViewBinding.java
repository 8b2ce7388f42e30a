/*
 * Fills the view fields of ApplyAssistantActivity from its layout and clears them again when
 * unbind is called. The constructor finds each view by resource id under a root view and assigns
 * it, already cast to its type, to the activity's field. Binding happens once, at construction.
 * unbind nulls the same fields and may run only once per instance.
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

public class ApplyAssistantActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; unbind sets it to null to record that the bindings are
   * gone.
   */
  private ApplyAssistantActivity target;

  public ApplyAssistantActivity_ViewBinding(ApplyAssistantActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window content,
    // which must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAssistantActivity_ViewBinding(ApplyAssistantActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class throws, and the quoted
    // field text is used in that error message.
    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.relTopRight = Utils.findRequiredViewAsType(source, R.id.rel_top_right, "field 'relTopRight'", RelativeLayout.class);
    target.etInfomationName = Utils.findRequiredViewAsType(source, R.id.et_infomation_name, "field 'etInfomationName'", EditText.class);
    target.etInfomationSfz = Utils.findRequiredViewAsType(source, R.id.et_infomation_sfz, "field 'etInfomationSfz'", EditText.class);
    target.etInfomationZy = Utils.findRequiredViewAsType(source, R.id.et_infomation_zy, "field 'etInfomationZy'", EditText.class);
    target.etInfomationCphm = Utils.findRequiredViewAsType(source, R.id.et_infomation_cphm, "field 'etInfomationCphm'", EditText.class);
    target.tvInfomationQy = Utils.findRequiredViewAsType(source, R.id.tv_infomation_qy, "field 'tvInfomationQy'", TextView.class);
    target.relInforQy = Utils.findRequiredViewAsType(source, R.id.rel_infor_qy, "field 'relInforQy'", RelativeLayout.class);
    target.tvInfomationFwlx = Utils.findRequiredViewAsType(source, R.id.tv_infomation_fwlx, "field 'tvInfomationFwlx'", TextView.class);
    target.relInforFwlx = Utils.findRequiredViewAsType(source, R.id.rel_infor_fwlx, "field 'relInforFwlx'", RelativeLayout.class);
    target.imageCardA = Utils.findRequiredViewAsType(source, R.id.image_card_a, "field 'imageCardA'", ImageView.class);
    target.imageCardB = Utils.findRequiredViewAsType(source, R.id.image_card_b, "field 'imageCardB'", ImageView.class);
    target.tvAddressOk = Utils.findRequiredViewAsType(source, R.id.tv_address_ok, "field 'tvAddressOk'", TextView.class);
    target.tvInfomationCllx = Utils.findRequiredViewAsType(source, R.id.tv_infomation_cllx, "field 'tvInfomationCllx'", TextView.class);
    target.relInforCllx = Utils.findRequiredViewAsType(source, R.id.rel_infor_cllx, "field 'relInforCllx'", RelativeLayout.class);
    target.imageCardC = Utils.findRequiredViewAsType(source, R.id.image_card_c, "field 'imageCardC'", ImageView.class);
    target.imageCardD = Utils.findRequiredViewAsType(source, R.id.image_card_d, "field 'imageCardD'", ImageView.class);
    target.imageCardE = Utils.findRequiredViewAsType(source, R.id.image_card_e, "field 'imageCardE'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApplyAssistantActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    // Nulling every bound field drops the activity's references to the views after unbinding.
    target.relTopBack = null;
    target.tvTopTitle = null;
    target.topTvRight = null;
    target.relTopRight = null;
    target.etInfomationName = null;
    target.etInfomationSfz = null;
    target.etInfomationZy = null;
    target.etInfomationCphm = null;
    target.tvInfomationQy = null;
    target.relInforQy = null;
    target.tvInfomationFwlx = null;
    target.relInforFwlx = null;
    target.imageCardA = null;
    target.imageCardB = null;
    target.tvAddressOk = null;
    target.tvInfomationCllx = null;
    target.relInforCllx = null;
    target.imageCardC = null;
    target.imageCardD = null;
    target.imageCardE = null;
  }
}
