/*
 * Coupon screen with three tabs labelled from STATUSES. TabPages places a CouponFragment for the
 * chosen tab in R.id.coupon_container, each built with its status label as an argument. The first
 * tab opens at start.
 */
package com.lorriria.ui.activity.mine;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lorriria.R;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.common.base.TabPages;
import com.lorriria.ui.activity.fragment.CouponFragment;

/**
 * 类描述：我的优惠券，by use status: 未使用 / 已使用 / 已过期.
 **/
public class CouponActivity extends BasePresenterActivity {
    /**
     * One array serves as both tab labels and fragment arguments. Its length must match the three
     * tab views, because the label loop and the page factory both index into it.
     */
    private static final String[] STATUSES = {"未使用", "已使用", "已过期"};

    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_coupon_tab0)
    TextView tvCouponTab0;
    @BindView(R.id.tv_coupon_tab1)
    TextView tvCouponTab1;
    @BindView(R.id.tv_coupon_tab2)
    TextView tvCouponTab2;

    @Override
    public int getContentView() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.ffffff).init();
        tvTopTitle.setText("优惠券");
        relTopBack.setOnClickListener(v -> finish());
        TextView[] tabs = {tvCouponTab0, tvCouponTab1, tvCouponTab2};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setText(STATUSES[i]);
        }
        TabPages pages = new TabPages(getSupportFragmentManager(), R.id.coupon_container, tabs, index -> {
            CouponFragment page = new CouponFragment();
            Bundle bundle = new Bundle();
            // The fragment receives the label text itself under CouponFragment.EXTRA_TEXT, for
            // example 已使用 for index 1.
            bundle.putString(CouponFragment.EXTRA_TEXT, STATUSES[index]);
            page.setArguments(bundle);
            return page;
        });
        pages.select(0);
    }
}
