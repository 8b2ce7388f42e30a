/*
 * Shows a delivery-detail screen with a tracking list. The layout comes from getContentView, and
 * onCreate binds the annotated view fields. initView then styles the status bar, makes the back
 * row close the screen, and fills the list. The list entries come from getData, which builds them
 * locally rather than fetching them. LogisticsInfoAdapter renders each entry's time and status
 * text with the item_logistics_info layout.
 */
package com.lorriria.ui.activity.mine;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lorriria.R;
import com.lorriria.bean.LogisticsInfoBean;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.ui.adapter.LogisticsInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：快递详情
 **/
public class LogisticsInfoActivity extends BasePresenterActivity {
    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.rel_top_right)
    RelativeLayout relTopRight;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.logistics_name)
    TextView logisticsName;
    @BindView(R.id.logistics_number)
    TextView logisticsNumber;
    @BindView(R.id.logistics_rlv)
    RecyclerView logisticsRlv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field; initView reads tvTopTitle and relTopBack, so it relies on
        // this binding being done.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_logisticsinfo;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.ffffff).init();
        tvTopTitle.setText("快递详情");
        relTopBack.setOnClickListener(v -> finish());

        // Looked up by the same id as the bound logisticsRlv field and held in a local of the same
        // name.
        RecyclerView logisticsRlv = findViewById(R.id.logistics_rlv);
        logisticsRlv.setLayoutManager(new LinearLayoutManager(this));
        // Not focusable, so the list does not take focus from other views on the screen.
        logisticsRlv.setFocusable(false);
        // With nested scrolling off, the list does not pass its scroll gestures to a scrolling
        // parent.
        logisticsRlv.setNestedScrollingEnabled(false);
        // Tells the RecyclerView that changes to its items never change its own size, so it can
        // skip re-measuring itself.
        logisticsRlv.setHasFixedSize(true);
        LogisticsInfoAdapter logisticsInfoAdapter = new LogisticsInfoAdapter(this, R.layout.item_logistics_info, getData());
        logisticsRlv.setAdapter(logisticsInfoAdapter);
    }

    /**
     * Builds exactly 12 entries, for i from 0 to 11, all with the same accept time; the status
     * text starts with the index, so the first entry reads "0客户 …" and the last "11客户 …".
     */
    private List<LogisticsInfoBean> getData() {
        List<LogisticsInfoBean> data = new ArrayList<LogisticsInfoBean>();
        for (int i = 0; i < 12; i++) {
            LogisticsInfoBean infoBean = new LogisticsInfoBean();
            infoBean.setAccepttime("2018-05-20 13:37:57");
            infoBean.setAcceptstation(i + "客户 签收人: 他人代收 已签收 感谢使用圆通速递，期待再次为您服务");
            data.add(infoBean);
        }
        return data;
    }
}
