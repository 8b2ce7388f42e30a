/*
 * Assigns the collected-product screen's header views, list, label, empty placeholder and refresh
 * container to CollectProductActivity's fields by resource id, and nulls them on unbind.
 * CollectProductActivity.onCreate reaches it through ButterKnife.bind(this). The fields used by
 * initView, onStart and getCollectProduct are null until that call and again after unbind.
 */
package com.lorriria.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorriria.R;

public class CollectProductActivity_ViewBinding implements Unbinder {
  private CollectProductActivity target;

  public CollectProductActivity_ViewBinding(CollectProductActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CollectProductActivity_ViewBinding(CollectProductActivity target, View source) {
    this.target = target;

    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.relTopRight = Utils.findRequiredViewAsType(source, R.id.rel_top_right, "field 'relTopRight'", RelativeLayout.class);
    // The cast is checked against the declared field class. A view at this id that is not a
    // RecyclerView or a subclass of it throws, and the same holds for the SmartRefreshLayout
    // below.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.tvScName = Utils.findRequiredViewAsType(source, R.id.tv_sc_name, "field 'tvScName'", TextView.class);
    target.relativelayoutNull = Utils.findRequiredViewAsType(source, R.id.relativelayout_null, "field 'relativelayoutNull'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectProductActivity target = this.target;
    // The target is nulled first, so a second unbind throws and this binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relTopBack = null;
    target.tvTopTitle = null;
    target.topTvRight = null;
    target.relTopRight = null;
    target.recycleview = null;
    target.tvScName = null;
    target.relativelayoutNull = null;
    target.refreshLayout = null;
  }
}
