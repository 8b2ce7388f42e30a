package com.lorriria.ui.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lorriria.R;
import com.lorriria.common.base.BasePresenterActivity;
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

    private TextView[] tabs;
    private final Fragment[] pages = new Fragment[4];
    private int current = -1;

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        tabs = new TextView[]{tabHome, tabCategory, tabCart, tabMine};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
    }

    /**
     * The page of a tab, or null while that page has not joined the app.
     */
    private Fragment newPage(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return CategoryFragment.newInstance();
            case 2:
                return ShopCarFragment.newInstance();
            case 3:
                return MineFragment.newInstance();
            default:
                return null;
        }
    }

    public void selectTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && pages[current] != null) {
            transaction.hide(pages[current]);
        }
        if (pages[index] == null) {
            pages[index] = newPage(index);
            if (pages[index] != null) {
                transaction.add(R.id.main_container, pages[index]);
            }
        } else {
            transaction.show(pages[index]);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        current = index;
    }

    public int getCurrentTab() {
        return current;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetCheckTabEvent event) {
        selectTab(event.getIndex());
    }
}
