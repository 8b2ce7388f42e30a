/*
 * Fills the view fields of a ClassProductActivity from its layout and clears them again, following
 * ButterKnife's Unbinder contract. The constructor looks up each field by resource id under a root
 * view. It casts most of them to the field's type and keeps the activity so that unbind can later
 * set each of those same fields back to null. The constructor runs once before unbind, and unbind
 * may run only once.
 */
package com.lorriria.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorriria.R;

public class ClassProductActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind and is null afterwards, which is how a second unbind is
     * detected.
     */
    private ClassProductActivity target;

    /**
     * Uses the window's decor view as the root, so each id is searched across the whole activity
     * window rather than one sub-tree.
     */
    public ClassProductActivity_ViewBinding(ClassProductActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClassProductActivity_ViewBinding(ClassProductActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not present under source or the view has another type;
        // the quoted field name appears in that error message.
        target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
        target.relTopRight = Utils.findRequiredViewAsType(source, R.id.rel_top_right, "field 'relTopRight'", RelativeLayout.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        // The three line_ fields are taken as plain View with no cast, so any view type under
        // those ids is accepted.
        target.line_1 = Utils.findRequiredView(source, R.id.line_1, "field 'line_1'");
        target.line_2 = Utils.findRequiredView(source, R.id.line_2, "field 'line_2'");
        target.line_3 = Utils.findRequiredView(source, R.id.line_3, "field 'line_3'");
        target.tv_synthesize = Utils.findRequiredViewAsType(source, R.id.tv_synthesize, "field 'tv_synthesize'", TextView.class);
        target.ll_sales_volume = Utils.findRequiredViewAsType(source, R.id.ll_sales_volume, "field 'll_sales_volume'", LinearLayout.class);
        target.tv_sales_volume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tv_sales_volume'", TextView.class);
        target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ClassProductActivity target = this.target;
        // Reading target into a local and clearing the field first makes a second unbind fail at
        // this check instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views, so the view tree
        // is no longer reachable through these fields after unbind.
        target.relTopBack = null;
        target.tvTopTitle = null;
        target.topTvRight = null;
        target.relTopRight = null;
        target.recycleview = null;
        target.line_1 = null;
        target.line_2 = null;
        target.line_3 = null;
        target.tv_synthesize = null;
        target.ll_sales_volume = null;
        target.tv_sales_volume = null;
        target.ll_price = null;
        target.tv_price = null;
        target.refreshLayout = null;
    }
}
