/*
 * Copies thirty-two views from HomeFragment's inflated layout into its fields by id, checking that
 * each has the expected class, and sets the same thirty-two fields back to null on unbind. The
 * constructor needs the root of the already-inflated layout. Every lookup is required, so one
 * missing id or wrong view class stops the binding with an exception that names the field. After
 * unbind the fragment must not read these fields until it is bound again; unbind itself may run
 * only once.
 */
package com.lorriria.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.lorriria.R;
import com.lorriria.views.GridViewForScrollView;
import com.lorriria.views.ObserveAlphaScrollView;

import pl.droidsonroids.gif.GifImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * source is the view tree that is searched, so every id below must be inside it, not elsewhere
   * in the activity.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // tvGotoSearch and tvGotoSearch1 are two separate TextViews; both ids must exist in the layout
    // whether or not one of them is shown.
    target.tvGotoSearch = Utils.findRequiredViewAsType(source, R.id.tv_gotoSearch, "field 'tvGotoSearch'", TextView.class);
    target.tvGotoSearch1 = Utils.findRequiredViewAsType(source, R.id.tv_gotoSearch1, "field 'tvGotoSearch1'", TextView.class);
    // linHomeSearch is a LinearLayout while the three rel fields are RelativeLayouts; the class
    // given here must match the element in the XML or the lookup throws.
    target.linHomeSearch = Utils.findRequiredViewAsType(source, R.id.lin_home_search, "field 'linHomeSearch'", LinearLayout.class);
    target.relHomeNew = Utils.findRequiredViewAsType(source, R.id.rel_home_new, "field 'relHomeNew'", RelativeLayout.class);
    target.relHomeScan = Utils.findRequiredViewAsType(source, R.id.rel_home_scan, "field 'relHomeScan'", RelativeLayout.class);
    target.relHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.rel_home_top_search, "field 'relHomeTopSearch'", RelativeLayout.class);
    target.toprecycleview = Utils.findRequiredViewAsType(source, R.id.toprecycleview, "field 'toprecycleview'", RecyclerView.class);
    // nestescollview must be declared in the XML as the custom ObserveAlphaScrollView, not a plain
    // scroll view, for this cast to pass.
    target.nestescollview = Utils.findRequiredViewAsType(source, R.id.nestescollview, "field 'nestescollview'", ObserveAlphaScrollView.class);
    // refreshLayout keeps the exact SmartRefreshLayout type from the scwang library.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvHomeCity = Utils.findRequiredViewAsType(source, R.id.tv_home_city, "field 'tvHomeCity'", TextView.class);
    target.tvHomeTemp = Utils.findRequiredViewAsType(source, R.id.tv_home_temp, "field 'tvHomeTemp'", TextView.class);
    // iamgePkA and iamgePkB keep their spelling from HomeFragment's fields and the ids iamge_pk_a
    // and iamge_pk_b; renaming either side means changing these lines too.
    target.iamgePkA = Utils.findRequiredViewAsType(source, R.id.iamge_pk_a, "field 'iamgePkA'", ImageView.class);
    target.iamgePkB = Utils.findRequiredViewAsType(source, R.id.iamge_pk_b, "field 'iamgePkB'", ImageView.class);
    // imageXpA is bound here and imageXpB further down; the order of lookups does not matter,
    // since each stands alone.
    target.imageXpA = Utils.findRequiredViewAsType(source, R.id.image_xp_a, "field 'imageXpA'", ImageView.class);
    target.tvPkNamea = Utils.findRequiredViewAsType(source, R.id.tv_pk_namea, "field 'tvPkNamea'", TextView.class);
    target.tvPkNameb = Utils.findRequiredViewAsType(source, R.id.tv_pk_nameb, "field 'tvPkNameb'", TextView.class);
    target.tvXpNamea = Utils.findRequiredViewAsType(source, R.id.tv_xp_namea, "field 'tvXpNamea'", TextView.class);
    target.tvXpNameb = Utils.findRequiredViewAsType(source, R.id.tv_xp_nameb, "field 'tvXpNameb'", TextView.class);
    target.imageXpB = Utils.findRequiredViewAsType(source, R.id.image_xp_b, "field 'imageXpB'", ImageView.class);
    // tvPkMore and tvXpMore are plain TextViews found by their own ids.
    target.tvPkMore = Utils.findRequiredViewAsType(source, R.id.tv_pk_more, "field 'tvPkMore'", TextView.class);
    target.tvXpMore = Utils.findRequiredViewAsType(source, R.id.tv_xp_more, "field 'tvXpMore'", TextView.class);
    // image and image1 bind the ids image and image1 as ImageViews.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.tvHomeTjzq = Utils.findRequiredViewAsType(source, R.id.tv_home_tjzq, "field 'tvHomeTjzq'", TextView.class);
    target.tvHomeBand = Utils.findRequiredViewAsType(source, R.id.tv_home_band, "field 'tvHomeBand'", TextView.class);
    // gvThree is the custom GridViewForScrollView from the app's views package, so a plain
    // GridView in the XML would fail the type check.
    target.gvThree = Utils.findRequiredViewAsType(source, R.id.gv_three, "field 'gvThree'", GridViewForScrollView.class);
    // Five RecyclerViews are bound in all: toprecycleview, recycleviewPeople,
    // recycleviewRecommend, recycleviewTj and recycleviewBand.
    target.recycleviewPeople = Utils.findRequiredViewAsType(source, R.id.recycleview_people, "field 'recycleviewPeople'", RecyclerView.class);
    target.recycleviewRecommend = Utils.findRequiredViewAsType(source, R.id.recycleview_recommend, "field 'recycleviewRecommend'", RecyclerView.class);
    // gif is a GifImageView from the droidsonroids GIF library, a view that plays animated GIFs.
    target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", GifImageView.class);
    target.recycleviewTj = Utils.findRequiredViewAsType(source, R.id.recycleview_tj, "field 'recycleviewTj'", RecyclerView.class);
    target.recycleviewBand = Utils.findRequiredViewAsType(source, R.id.recycleview_band, "field 'recycleviewBand'", RecyclerView.class);
    // banner is bound as a Banner from the youth banner library.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here, because target is set to null right after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared below, in the same order, so none keeps a
    // reference to the old view tree.
    target.tvGotoSearch = null;
    target.tvGotoSearch1 = null;
    target.linHomeSearch = null;
    target.relHomeNew = null;
    target.relHomeScan = null;
    target.relHomeTopSearch = null;
    target.toprecycleview = null;
    target.nestescollview = null;
    target.refreshLayout = null;
    target.tvHomeCity = null;
    target.tvHomeTemp = null;
    target.iamgePkA = null;
    target.iamgePkB = null;
    target.imageXpA = null;
    target.tvPkNamea = null;
    target.tvPkNameb = null;
    target.tvXpNamea = null;
    target.tvXpNameb = null;
    target.imageXpB = null;
    target.tvPkMore = null;
    target.tvXpMore = null;
    target.image = null;
    target.image1 = null;
    target.tvHomeTjzq = null;
    target.tvHomeBand = null;
    target.gvThree = null;
    target.recycleviewPeople = null;
    target.recycleviewRecommend = null;
    target.gif = null;
    target.recycleviewTj = null;
    target.recycleviewBand = null;
    target.banner = null;
  }
}
