/*
 * Binds OrderFragment's order list, its SmartRefreshLayout and the relativelayoutNull view from a
 * layout, and clears those three fields on unbind. If any of the three ids is missing from source,
 * the constructor throws.
 */
package com.lorriria.ui.activity.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorriria.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.orderRecycleview = Utils.findRequiredViewAsType(source, R.id.order_recycleview, "field 'orderRecycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.relativelayoutNull = Utils.findRequiredViewAsType(source, R.id.relativelayout_null, "field 'relativelayoutNull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRecycleview = null;
    target.refreshLayout = null;
    target.relativelayoutNull = null;
  }
}
