/*
 * Styles the status bar and sets the top-bar title for the screen built from the activity_news
 * layout; nothing else is wired up.
 */
package com.lorriria.ui.activity.home;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lorriria.R;
import com.lorriria.common.base.BasePresenterActivity;

public class NewsActivity extends BasePresenterActivity {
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
        // Pads the content below the status bar and gives the bar the ffffff color with dark
        // icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.ffffff)
                .init();
        tvTopTitle.setText("消息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup searches the window's decor view, so the activity_news layout must already be
        // attached here.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_news;
    }
}
