/*
 * Binds each view field of a MineFragment to the view with the matching id inside a given root
 * view, and later clears those fields. The constructor does every lookup at once, so a layout
 * lacking one of these ids, or holding a view of another class at one, fails while the binding is
 * built rather than on first use. unbind is meant to run once, when the fragment's view goes away.
 * It drops its own fragment reference first so that a repeated call is caught, then nulls every
 * field so the fragment no longer holds the old view tree.
 */
package com.lorriria.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorriria.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment between binding and unbinding; it implements Unbinder so a caller can release
 * the views without knowing the field list.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses a null value here to reject a
   * second call.
   */
  private MineFragment target;

  /**
   * Each lookup searches the subtree of source by id and casts to the stated class; the quoted
   * string is only the label used in the exception when a view is absent or of the wrong class.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView at this id; a plain ImageView there would fail the
    // checked cast.
    target.imageMineAvatar = Utils.findRequiredViewAsType(source, R.id.image_mine_avatar, "field 'imageMineAvatar'", CircleImageView.class);
    target.tvMyXyf = Utils.findRequiredViewAsType(source, R.id.tv_my_xyf, "field 'tvMyXyf'", TextView.class);
    target.tvMineXz = Utils.findRequiredViewAsType(source, R.id.tv_mine_xz, "field 'tvMineXz'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.relMineSet = Utils.findRequiredViewAsType(source, R.id.rel_mine_set, "field 'relMineSet'", RelativeLayout.class);
    target.linMineTop = Utils.findRequiredViewAsType(source, R.id.lin_mine_top, "field 'linMineTop'", LinearLayout.class);
    // The after-sale rows follow one pattern per tab: an icon, a number label and the LinearLayout
    // that contains them, for suffixes 1 to 4 and then the unsuffixed set that goes with tab5.
    target.ivIconAfterSale1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_after_sale1, "field 'ivIconAfterSale1'", ImageView.class);
    target.tvNumAfterSale1 = Utils.findRequiredViewAsType(source, R.id.tv_num_after_sale1, "field 'tvNumAfterSale1'", TextView.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", LinearLayout.class);
    target.ivIconAfterSale2 = Utils.findRequiredViewAsType(source, R.id.iv_icon_after_sale2, "field 'ivIconAfterSale2'", ImageView.class);
    target.tvNumAfterSale2 = Utils.findRequiredViewAsType(source, R.id.tv_num_after_sale2, "field 'tvNumAfterSale2'", TextView.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", LinearLayout.class);
    target.ivIconAfterSale3 = Utils.findRequiredViewAsType(source, R.id.iv_icon_after_sale3, "field 'ivIconAfterSale3'", ImageView.class);
    target.tvNumAfterSale3 = Utils.findRequiredViewAsType(source, R.id.tv_num_after_sale3, "field 'tvNumAfterSale3'", TextView.class);
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'tab3'", LinearLayout.class);
    target.ivIconAfterSale4 = Utils.findRequiredViewAsType(source, R.id.iv_icon_after_sale4, "field 'ivIconAfterSale4'", ImageView.class);
    target.tvNumAfterSale4 = Utils.findRequiredViewAsType(source, R.id.tv_num_after_sale4, "field 'tvNumAfterSale4'", TextView.class);
    target.tab4 = Utils.findRequiredViewAsType(source, R.id.tab4, "field 'tab4'", LinearLayout.class);
    target.ivIconAfterSale = Utils.findRequiredViewAsType(source, R.id.iv_icon_after_sale, "field 'ivIconAfterSale'", ImageView.class);
    target.tvNumAfterSale = Utils.findRequiredViewAsType(source, R.id.tv_num_after_sale, "field 'tvNumAfterSale'", TextView.class);
    target.tab5 = Utils.findRequiredViewAsType(source, R.id.tab5, "field 'tab5'", LinearLayout.class);
    target.relMineAddress = Utils.findRequiredViewAsType(source, R.id.rel_mine_address, "field 'relMineAddress'", RelativeLayout.class);
    // These four fields have lin prefixes but are bound as RelativeLayout, so the layout must
    // declare a RelativeLayout or a subclass at these ids.
    target.linMineDpsc = Utils.findRequiredViewAsType(source, R.id.lin_mine_dpsc, "field 'linMineDpsc'", RelativeLayout.class);
    target.linMineSpsc = Utils.findRequiredViewAsType(source, R.id.lin_mine_spsc, "field 'linMineSpsc'", RelativeLayout.class);
    target.linMineZj = Utils.findRequiredViewAsType(source, R.id.lin_mine_zj, "field 'linMineZj'", RelativeLayout.class);
    target.linMineHbkq = Utils.findRequiredViewAsType(source, R.id.lin_mine_hbkq, "field 'linMineHbkq'", RelativeLayout.class);
    target.relMineRwdt = Utils.findRequiredViewAsType(source, R.id.rel_mine_rwdt, "field 'relMineRwdt'", RelativeLayout.class);
    target.relMineWdrw = Utils.findRequiredViewAsType(source, R.id.rel_mine_wdrw, "field 'relMineWdrw'", RelativeLayout.class);
    target.relMineSytj = Utils.findRequiredViewAsType(source, R.id.rel_mine_sytj, "field 'relMineSytj'", RelativeLayout.class);
    target.relMineXddj = Utils.findRequiredViewAsType(source, R.id.rel_mine_xddj, "field 'relMineXddj'", RelativeLayout.class);
    target.relMineCgs = Utils.findRequiredViewAsType(source, R.id.rel_mine_cgs, "field 'relMineCgs'", RelativeLayout.class);
    target.relMineYjfk = Utils.findRequiredViewAsType(source, R.id.rel_mine_yjfk, "field 'relMineYjfk'", RelativeLayout.class);
    target.relMineXx = Utils.findRequiredViewAsType(source, R.id.rel_mine_xx, "field 'relMineXx'", RelativeLayout.class);
    target.linMyWlxx = Utils.findRequiredViewAsType(source, R.id.lin_my_wlxx, "field 'linMyWlxx'", LinearLayout.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tab6 = Utils.findRequiredViewAsType(source, R.id.tab6, "field 'tab6'", LinearLayout.class);
    // The SmartRefreshLayout type comes from the refresh library, so the layout must use that
    // class at this id, not a plain container.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.relMineXdy = Utils.findRequiredViewAsType(source, R.id.rel_mine_xdy, "field 'relMineXdy'", RelativeLayout.class);
    target.relMineFxyl = Utils.findRequiredViewAsType(source, R.id.rel_mine_fxyl, "field 'relMineFxyl'", RelativeLayout.class);
    // Three number labels close the binding; like the others they must exist, or construction
    // throws.
    target.tvMineDpNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_dp_num, "field 'tvMineDpNum'", TextView.class);
    target.tvMineSpNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_sp_num, "field 'tvMineSpNum'", TextView.class);
    target.tvMineYhqNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_yhq_num, "field 'tvMineYhqNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are.
    MineFragment target = this.target;
    // A second unbind, or one after the target was otherwise cleared, ends here with an exception
    // rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means that even if a later line threw, a retry would still be rejected.
    this.target = null;

    // Nulling each field lets the old view hierarchy be collected while the fragment object itself
    // may stay alive; any fragment code that reads these fields after unbind will see null.
    target.imageMineAvatar = null;
    target.tvMyXyf = null;
    target.tvMineXz = null;
    target.image1 = null;
    target.relMineSet = null;
    target.linMineTop = null;
    target.ivIconAfterSale1 = null;
    target.tvNumAfterSale1 = null;
    target.tab1 = null;
    target.ivIconAfterSale2 = null;
    target.tvNumAfterSale2 = null;
    target.tab2 = null;
    target.ivIconAfterSale3 = null;
    target.tvNumAfterSale3 = null;
    target.tab3 = null;
    target.ivIconAfterSale4 = null;
    target.tvNumAfterSale4 = null;
    target.tab4 = null;
    target.ivIconAfterSale = null;
    target.tvNumAfterSale = null;
    target.tab5 = null;
    target.relMineAddress = null;
    target.linMineDpsc = null;
    target.linMineSpsc = null;
    target.linMineZj = null;
    target.linMineHbkq = null;
    target.relMineRwdt = null;
    target.relMineWdrw = null;
    target.relMineSytj = null;
    target.relMineXddj = null;
    target.relMineCgs = null;
    target.relMineYjfk = null;
    target.relMineXx = null;
    target.linMyWlxx = null;
    target.tvMineName = null;
    target.tab6 = null;
    target.refreshLayout = null;
    target.relMineXdy = null;
    target.relMineFxyl = null;
    target.tvMineDpNum = null;
    target.tvMineSpNum = null;
    target.tvMineYhqNum = null;
  }
}
