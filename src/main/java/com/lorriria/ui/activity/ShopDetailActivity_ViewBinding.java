/*
 * Finds the fifteen views the shop detail screen uses, stores each in the activity's matching
 * field, and clears them all on unbind. The search starts from the view passed in, or from the
 * window's decor view when only the activity is given, so the content view must already be set
 * before construction. unbind works once; a second call throws because the kept reference is
 * already null.
 */
package com.lorriria.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorriria.R;
import com.lorriria.views.ObserveAlphaScrollView;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // The decor view is the window's root, so every view of the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail with an error naming the
    // field, so the layout must contain all these ids with these types.
    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.relTopRight = Utils.findRequiredViewAsType(source, R.id.rel_top_right, "field 'relTopRight'", RelativeLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.imagePdSdLogo = Utils.findRequiredViewAsType(source, R.id.image_pd_sd_logo, "field 'imagePdSdLogo'", ImageView.class);
    target.tvPdSdName = Utils.findRequiredViewAsType(source, R.id.tv_pd_sd_name, "field 'tvPdSdName'", TextView.class);
    target.rbPdSd = Utils.findRequiredViewAsType(source, R.id.rb_pd_sd, "field 'rbPdSd'", RatingBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvCollectStore = Utils.findRequiredViewAsType(source, R.id.tv_collect_store, "field 'tvCollectStore'", TextView.class);
    target.nestescollview = Utils.findRequiredViewAsType(source, R.id.nestescollview, "field 'nestescollview'", ObserveAlphaScrollView.class);
    target.imagePdTop = Utils.findRequiredViewAsType(source, R.id.image_pd_top, "field 'imagePdTop'", ImageView.class);
    target.tvSlTop = Utils.findRequiredViewAsType(source, R.id.tv_sl_top, "field 'tvSlTop'", TextView.class);
    target.tvSlBottom = Utils.findRequiredViewAsType(source, R.id.tv_sl_bottom, "field 'tvSlBottom'", TextView.class);
    target.relSl = Utils.findRequiredViewAsType(source, R.id.rel_sl, "field 'relSl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so after unbind the binding holds no
    // activity.
    this.target = null;

    target.relTopBack = null;
    target.tvTopTitle = null;
    target.topTvRight = null;
    target.relTopRight = null;
    target.recycleview = null;
    target.imagePdSdLogo = null;
    target.tvPdSdName = null;
    target.rbPdSd = null;
    target.refreshLayout = null;
    target.tvCollectStore = null;
    target.nestescollview = null;
    target.imagePdTop = null;
    target.tvSlTop = null;
    target.tvSlBottom = null;
    target.relSl = null;
  }
}
