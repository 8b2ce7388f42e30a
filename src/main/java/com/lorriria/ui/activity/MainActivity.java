/*
 * Hosts four tab pages in R.id.main_container through a TabPages helper, which gets the four tab
 * views and newPage as its page factory. initView builds the helper and opens tab 0. Later
 * switches come from SetCheckTabEvent, and getCurrentTab reports the selected index. pages stays
 * null until initView runs, so getCurrentTab and onEvent rely on initView having run first.
 */
package com.lorriria.ui.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.lorriria.R;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.common.base.TabPages;
import com.lorriria.event.SetCheckTabEvent;
import com.lorriria.ui.fragment.CategoryFragment;
import com.lorriria.ui.fragment.HomeFragment;
import com.lorriria.ui.fragment.MineFragment;
import com.lorriria.ui.fragment.ShopCarFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher: four pages under a bottom tab bar (0 首页, 1 分类, 2 进货单, 3 我的).
 * SetCheckTabEvent selects a tab from any screen.
 */
public class MainActivity extends BasePresenterActivity {
    @BindView(R.id.tab_home)
    TextView tabHome;
    @BindView(R.id.tab_category)
    TextView tabCategory;
    @BindView(R.id.tab_cart)
    TextView tabCart;
    @BindView(R.id.tab_mine)
    TextView tabMine;

    private TabPages pages;

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        pages = new TabPages(getSupportFragmentManager(), R.id.main_container,
                new TextView[]{tabHome, tabCategory, tabCart, tabMine}, this::newPage);
        pages.select(0);
    }

    /**
     * Maps a tab index to a new page. Index 3, and any index outside 0 to 2, gives the mine page.
     */
    private Fragment newPage(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return CategoryFragment.newInstance();
            case 2:
                return ShopCarFragment.newInstance();
            default:
                return MineFragment.newInstance();
        }
    }

    public int getCurrentTab() {
        return pages.current();
    }

    /**
     * Runs on the main thread, and the index from the event goes to TabPages without any range
     * check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetCheckTabEvent event) {
        pages.select(event.getIndex());
    }
}
