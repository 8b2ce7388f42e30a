/*
 * Finds seventeen views of SplashActivity's layout, including a Banner, four RecyclerViews, a
 * SmartRefreshLayout and an ObserveAlphaScrollView, and stores each in the activity's field of the
 * same name; unbind sets them all back to null. The search is rooted at the given view or, with
 * the one-argument constructor, at the window's decor view, so the layout must be in place first.
 * Each binding instance can be unbound only once.
 */
package com.lorriria.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.lorriria.R;
import com.lorriria.views.ObserveAlphaScrollView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Delegates to the two-argument form, with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Every lookup is required: an absent id or a view of another class fails with an error naming
    // the field, which stops the binding before later fields are set.
    target.tvHomeCity = Utils.findRequiredViewAsType(source, R.id.tv_home_city, "field 'tvHomeCity'", TextView.class);
    target.tvGotoSearch = Utils.findRequiredViewAsType(source, R.id.tv_gotoSearch, "field 'tvGotoSearch'", TextView.class);
    // Here R.id.image is bound as an ImageView, while the product cell binding reads an id of the
    // same name as a TextView; each lookup checks only against its own layout.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.tvGotoSearch1 = Utils.findRequiredViewAsType(source, R.id.tv_gotoSearch1, "field 'tvGotoSearch1'", TextView.class);
    target.toprecycleview = Utils.findRequiredViewAsType(source, R.id.toprecycleview, "field 'toprecycleview'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleviewPeople = Utils.findRequiredViewAsType(source, R.id.recycleview_people, "field 'recycleviewPeople'", RecyclerView.class);
    target.recycleviewRecommend = Utils.findRequiredViewAsType(source, R.id.recycleview_recommend, "field 'recycleviewRecommend'", RecyclerView.class);
    target.nestescollview = Utils.findRequiredViewAsType(source, R.id.nestescollview, "field 'nestescollview'", ObserveAlphaScrollView.class);
    target.relHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.rel_home_top_search, "field 'relHomeTopSearch'", RelativeLayout.class);
    target.linHomeSearch = Utils.findRequiredViewAsType(source, R.id.lin_home_search, "field 'linHomeSearch'", LinearLayout.class);
    target.relHomeScan = Utils.findRequiredViewAsType(source, R.id.rel_home_scan, "field 'relHomeScan'", RelativeLayout.class);
    target.relHomeNew = Utils.findRequiredViewAsType(source, R.id.rel_home_new, "field 'relHomeNew'", RelativeLayout.class);
    target.recycleviewBand = Utils.findRequiredViewAsType(source, R.id.recycleview_band, "field 'recycleviewBand'", RecyclerView.class);
    target.mainBottom = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'mainBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the reference to a local lets the method null the field first and still clear each
    // view field through the local.
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeCity = null;
    target.tvGotoSearch = null;
    target.image = null;
    target.image1 = null;
    target.tvGotoSearch1 = null;
    target.toprecycleview = null;
    target.banner = null;
    target.refreshLayout = null;
    target.recycleviewPeople = null;
    target.recycleviewRecommend = null;
    target.nestescollview = null;
    target.relHomeTopSearch = null;
    target.linHomeSearch = null;
    target.relHomeScan = null;
    target.relHomeNew = null;
    target.recycleviewBand = null;
    target.mainBottom = null;
  }
}
