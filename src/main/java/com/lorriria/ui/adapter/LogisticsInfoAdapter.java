/*
 * Renders a timeline of logistics entries. Each entry shows its status text and time. The first
 * row is highlighted, and the connector icons and lines depend on the row's position in the list.
 */
package com.lorriria.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorriria.R;
import com.lorriria.bean.LogisticsInfoBean;

import java.util.List;

public class LogisticsInfoAdapter extends BaseQuickAdapter<LogisticsInfoBean, BaseViewHolder> {
    private Context context;
    private List<LogisticsInfoBean> data;

    public LogisticsInfoAdapter(Context context, int layoutResId, List<LogisticsInfoBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsInfoBean item) {
        // Row 0, the top row, gets the highlight colour. Every other row is grey.
        int color = context.getResources().getColor(helper.getLayoutPosition() == 0 ? R.color.color_f64040 : R.color.color_777);
        // setGone shows or removes a view, and setVisible shows it or leaves it invisible. With
        // three entries, row 0 shows iv_new with the long and bottom lines, and row 2 shows iv_old
        // and the short line only. With one entry, neither icon shows.
        helper
                .setGone(R.id.iv_new, helper.getLayoutPosition() == 0 && data.size() > 1)
                .setGone(R.id.iv_old, helper.getLayoutPosition() != 0 && data.size() > 1)
                .setVisible(R.id.v_short_line, helper.getLayoutPosition() != 0)
                .setGone(R.id.v_long_line, helper.getLayoutPosition() != data.size() - 1)
                .setGone(R.id.v_bottom_line, helper.getLayoutPosition() != data.size() - 1)
                .setTextColor(R.id.tv_info, color)
                .setTextColor(R.id.tv_date, color)
                .setText(R.id.tv_info, item.getAcceptstation())
                .setText(R.id.tv_date, item.getAccepttime());
    }
}
