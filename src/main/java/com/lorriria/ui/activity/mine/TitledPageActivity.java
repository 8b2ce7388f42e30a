/*
 * Inflates activity_titled, then in initView styles the status bar, shows the subclass's
 * getPageTitle text and lets the back row close the page.
 */
package com.lorriria.ui.activity.mine;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lorriria.R;
import com.lorriria.common.base.BasePresenterActivity;

/**
 * A page that shows only its title; the subclass names it.
 */
public abstract class TitledPageActivity extends BasePresenterActivity {
    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    protected abstract String getPageTitle();

    @Override
    public int getContentView() {
        return R.layout.activity_titled;
    }

    @Override
    public void initView() {
        // White status bar with dark icons; fitsSystemWindows keeps the page content below the bar
        // instead of under it.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.ffffff).init();
        tvTopTitle.setText(getPageTitle());
        // finish() closes this page and returns to the one beneath it.
        relTopBack.setOnClickListener(v -> finish());
    }
}
