/*
 * Shows an earnings screen with a red status bar, a back control and a right-hand header entry
 * labelled for cash-out. onCreate binds the annotated fields with ButterKnife. initView then sets
 * the title and wires the two header clicks. getContentView supplies the layout these fields are
 * looked up in.
 */
package com.lorriria.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorriria.R;
import com.lorriria.common.base.BasePresenterActivity;

public class WalletActivity extends BasePresenterActivity {
    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.rel_top_right)
    RelativeLayout relTopRight;
    @BindView(R.id.recycleview_task_tk)
    RecyclerView recycleviewTaskTk;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's views, so it finds them only once the layout from
        // getContentView is in place. Calling it before super.onCreate would bind against an empty
        // window.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_f64040)
                .init();
        tvTopTitle.setText("收益统计");
        // The right header slot is shown here so the cash-out text is visible.
        relTopRight.setVisibility(View.VISIBLE);
        topTvRight.setText("提现");
        relTopBack.setOnClickListener(view -> finish());
        relTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens CashOutActivity without closing this screen, so back returns here.
                Intent cashOut = new Intent(WalletActivity.this, CashOutActivity.class);
                startActivity(cashOut);
            }
        });
    }
}
