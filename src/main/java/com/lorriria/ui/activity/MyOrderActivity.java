/*
 * Shows the user's orders as five status tabs: all, awaiting payment, awaiting shipment, awaiting
 * receipt and completed. Each tab is an OrderFragment that receives its title as an argument. A
 * MagicIndicator title bar drives both the underline and the fragment switch through
 * FragmentContainerHelper; there is no ViewPager. The starting tab comes from the "status" intent
 * extra. initFragments must fill the list before switchPages indexes into it.
 */
package com.lorriria.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lorriria.R;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.ui.activity.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyOrderActivity extends BasePresenterActivity {

    /**
     * The array order defines the tab indexes. The same strings serve as titles, as fragment tags
     * and as the "extra_text" argument.
     */
    private static final String[] CHANNELS = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};
    /**
     * A fixed-size list view over CHANNELS, used only by the navigator adapter.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Index i always holds the fragment for CHANNELS[i]. switchPages relies on that alignment.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();

    /**
     * Must be between 0 and 4; any other value makes mFragments.get throw in switchPages.
     */
    private int status = 0;
    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;

    @Override
    public int getContentView() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.FFA200)
                .init();
        relTopBack.setOnClickListener(v -> {
            finish();
        });


        // A missing extra falls back to 0, the "全部" tab.
        status = getIntent().getIntExtra("status",0);

        //初始化fragment
        initFragments();

        initMagicIndicator();
        // The indicator must already be attached, or this first, unanimated selection would not
        // reach it.
        mFragmentContainerHelper.handlePageSelected(status, false);//first select without animation
        switchPages(status);
    }

    /**
     * fragment的切换
     */
    private void switchPages(int index) {
        // Hides every added fragment except the target, then shows the target, adding it on first
        // use under its channel tag. Fragments are therefore created lazily and kept afterwards,
        // so they keep their state between tab switches.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int size = mFragments.size();
        for (int i = 0; i < size; i++) {
            if (i == index) {
                continue;
            }
            Fragment fragment = mFragments.get(i);
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }

        Fragment fragment = mFragments.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment_container, fragment, CHANNELS[index]);
        }
        // commitAllowingStateLoss avoids an exception if this runs after the state was saved, but
        // such a transaction may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 给每个fragment绑定上对应的标签文本
     */
    private void initFragments() {
        for (int i = 0; i < CHANNELS.length; i++) {
            // After a recreation the fragment manager has restored the tabs added before; they are
            // taken back by their tag instead of adding new ones over them.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(CHANNELS[i]);
            if (restored != null) {
                mFragments.add(restored);
                continue;
            }
            // A new fragment is only created and given its argument here; it is not added until
            // switchPages first shows it.
            OrderFragment fragment = new OrderFragment();

            Bundle bundle = new Bundle();
            bundle.putString("extra_text", CHANNELS[i]);
            fragment.setArguments(bundle);

            mFragments.add(fragment);
        }
    }

    /**
     * magicIndicator菜单控制栏
     */
    private void initMagicIndicator() {
        //新建一个commonnavigator
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the five titles evenly across the bar instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Unselected titles are black.
                colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.FFA200));
                colorTransitionPagerTitleView.setTextSize(13);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The helper moves the indicator and switchPages swaps the fragment. Both
                        // take the same index, so they stay in step.
                        mFragmentContainerHelper.handlePageSelected(index);
                        switchPages(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 20dp underline rather than matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setColors(getResources().getColor(R.color.FFA200));
                return indicator;
            }
        });
        //关联commonnavigator和magicindicator
        magicIndicator.setNavigator(commonNavigator);
        // Attaching lets handlePageSelected drive this indicator directly.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }
}
