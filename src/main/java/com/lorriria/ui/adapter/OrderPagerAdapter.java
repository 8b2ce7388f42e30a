/*
 * Supplies one centered black text page per string in a list to a ViewPager. The page title is the
 * same string. Pages are added and removed from the container directly. getItemPosition matches
 * pages back to the list by their text.
 */
package com.lorriria.ui.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class OrderPagerAdapter extends PagerAdapter {
    private List<String> mDataList;

    public OrderPagerAdapter(List<String> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list yields no pages.
        return null == mDataList ? 0 : mDataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(container.getContext());
        textView.setText(mDataList.get(position));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(24);
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // After a data change, a page keeps the index of its text in the list. If its text is
        // gone, it returns POSITION_NONE so the pager removes it. For [A,B,C] becoming [B,C], the
        // page for B moves to 0 and A's page is dropped. With duplicate texts, pages match the
        // first copy.
        String text = ((TextView) object).getText().toString();
        int index = mDataList.indexOf(text);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }
}
