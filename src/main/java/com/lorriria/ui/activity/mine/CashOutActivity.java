/*
 * Shows the cash-out screen. getContentView supplies the layout, onCreate binds the annotated
 * header views through ButterKnife after the base class's onCreate has run, and initView styles
 * the status bar and sets the title, using the bound fields.
 */
package com.lorriria.ui.activity.mine;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lorriria.R;
import com.lorriria.common.base.BasePresenterActivity;

public class CashOutActivity extends BasePresenterActivity {
    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.rel_top_right)
    RelativeLayout relTopRight;

    @Override
    public void initView() {
        // Keeps content clear of the system bars and draws dark status-bar icons over the colour
        // resource given here.
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarDarkFont(true).statusBarColor(R.color.ffffff).init();
        tvTopTitle.setText("提现");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_cashout;
    }
}
