/*
 * Fills the view fields of a SearchActivity from its layout by id and sets them back to null on
 * unbind. ButterKnife.bind(this) in SearchActivity.onCreate reaches this class through the
 * one-argument constructor. That constructor searches the activity's whole window, so the content
 * view has to be set before it runs. The activity's @BindView fields cannot be private, because
 * they are assigned directly from this other class.
 */
package com.lorriria.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorriria.R;
import com.lorriria.views.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // getDecorView is the root of the window, so every view in the activity's layout lies
    // somewhere below it.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // line_1 to line_3 are plain Views and need no type check. The other lookups also check the
    // class, and they throw, naming the field, when the id is missing or the view has another
    // type.
    target.line_1 = Utils.findRequiredView(source, R.id.line_1, "field 'line_1'");
    target.line_2 = Utils.findRequiredView(source, R.id.line_2, "field 'line_2'");
    target.line_3 = Utils.findRequiredView(source, R.id.line_3, "field 'line_3'");
    target.tv_synthesize = Utils.findRequiredViewAsType(source, R.id.tv_synthesize, "field 'tv_synthesize'", TextView.class);
    target.ll_sales_volume = Utils.findRequiredViewAsType(source, R.id.ll_sales_volume, "field 'll_sales_volume'", LinearLayout.class);
    target.tv_sales_volume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tv_sales_volume'", TextView.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // btnSearch is the same view that initHistoryView later finds again as btn_search, and etInput
    // is the same view as input.
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.relTopRight = Utils.findRequiredViewAsType(source, R.id.rel_top_right, "field 'relTopRight'", RelativeLayout.class);
    // flowlayout is the same view that initFlowView looks up again into mFlowLayout; flowlayout1
    // holds the history labels.
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", TextView.class);
    target.flowlayout1 = Utils.findRequiredViewAsType(source, R.id.flowlayout1, "field 'flowlayout1'", FlowLayout.class);
    target.searchHistoryLl = Utils.findRequiredViewAsType(source, R.id.search_history_ll, "field 'searchHistoryLl'", LinearLayout.class);
    target.layoutNotice = Utils.findRequiredViewAsType(source, R.id.layout_notice, "field 'layoutNotice'", LinearLayout.class);
    target.layoutGoods = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'layoutGoods'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target before it nulls
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no view references
    // after unbind.
    target.line_1 = null;
    target.line_2 = null;
    target.line_3 = null;
    target.tv_synthesize = null;
    target.ll_sales_volume = null;
    target.tv_sales_volume = null;
    target.ll_price = null;
    target.tv_price = null;
    target.recycleview = null;
    target.relTopBack = null;
    target.etInput = null;
    target.btnSearch = null;
    target.relTopRight = null;
    target.flowlayout = null;
    target.contentTextView = null;
    target.flowlayout1 = null;
    target.searchHistoryLl = null;
    target.layoutNotice = null;
    target.layoutGoods = null;
    target.refreshLayout = null;
  }
}
