/*
 * Drives the three sort tabs of a goods list screen. click() highlights the tapped tab with its
 * underline view and red text and greys the other two. It also flips the tapped tab's arrow
 * between up and down and posts a ClickTabEvent on the default EventBus carrying the chosen order
 * code. The per-tab states live in static fields shared by every caller and are reset whenever
 * click() receives a different context. Codes are 0 or 1 for type 1, 2 or 3 for type 2, and 4 or 5
 * for type 3.
 */
package com.lorriria.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorriria.R;
import com.lorriria.event.ClickTabEvent;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public class GoodListActivityUtils {
    /**
     * Scratch field reused for every icon in click(); after a call it holds the last gray icon.
     */
    static Drawable drawable;
    /**
     * Replaced by a new event before each post; the field keeps the last one sent.
     */
    private static ClickTabEvent clickTabEvent;

    /**
     * Each tab state is 2 when untouched, 0 after an up-arrow tap and 1 after a down-arrow tap;
     * only the tapped tab leaves 2.
     */
    private static int synthesisType = 2;//综合排序:默认的状态
    private static int salesVolumeType = 2;//销量排序:默认的状态
    private static int priceType = 2;//价格排序:默认的状态
    // The list screen the states above belong to; another screen starts from the default states.
    private static WeakReference<Context> owner = new WeakReference<>(null);

    /**
     * Any type other than 1, 2 or 3 changes nothing beyond the context reset; the text and
     * underline views passed in must be non-null.
     */
    public static void click(
            int type,//点击位置
            Context context,//上下文
            TextView synthesisText,//第一个文本
            TextView salesVolumeText,//第二个文本
            TextView priceText,//第三个文本
            LinearLayout synthesisLine,//综合布局
            LinearLayout salesVolumeLine,//销量布局
            View synthesisBlackView,//综合下方的黑色条
            View salesVolumeBlackView,//销量下方的黑色条
            View priceBlackView//价格下方的黑色条
    ) {
        // Compared by identity. A new screen, or a screen already collected so that get() is null,
        // resets all three states to 2, so its first tap always posts the up-arrow code.
        if (owner.get() != context) {
            owner = new WeakReference<>(context);
            synthesisType = 2;
            salesVolumeType = 2;
            priceType = 2;
        }
        switch (type) {
            case 1://综合排序:上箭头<--->下箭头
                synthesisBlackView.setVisibility(View.VISIBLE);
                salesVolumeBlackView.setVisibility(View.INVISIBLE);
                priceBlackView.setVisibility(View.INVISIBLE);
                synthesisText.setTextColor(context.getResources().getColor(R.color.color_ff2742));
                salesVolumeText.setTextColor(context.getResources().getColor(R.color.six2));
                priceText.setTextColor(context.getResources().getColor(R.color.six2));
                // Resetting the other tabs to 2 means switching back to one of them starts again
                // at its up-arrow tap.
                salesVolumeType = 2;//销量的初始状态
                priceType = 2;//价格的初始状态
                // From 0 the tab goes to 1 and posts 1; from 1 or 2 it goes to 0 and posts 0. Taps
                // on a fresh screen run 2 to 0 posting 0, then 1, then 0 again.
                if (synthesisType == 0) {//综合排序：第二次点击
                    synthesisType = 1;
                    drawable = context.getResources().getDrawable(R.mipmap.icon_sort_down); //获取到图片
                    // setCompoundDrawables draws the drawable at its own bounds, so they are set
                    // to its minimum size first; unset bounds would leave the icon empty.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置图片比例
                    synthesisText.setCompoundDrawables(null, null, drawable, null); //把图片设置到右侧
                    clickTabEvent = new ClickTabEvent();
                    clickTabEvent.setT(1);//综合排序
                    EventBus.getDefault().post(clickTabEvent);
                } else if (synthesisType == 1 || synthesisType == 2) {
                    synthesisType = 0;
                    drawable = context.getResources().getDrawable(R.mipmap.icon_sort_up); //获取到图片
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置图片比例
                    synthesisText.setCompoundDrawables(null, null, drawable, null); //把图片设置到右侧
                    clickTabEvent = new ClickTabEvent();
                    clickTabEvent.setT(0);//综合排序
                    EventBus.getDefault().post(clickTabEvent);
                }
                // One gray drawable instance is set on both other tabs, replacing whatever arrow
                // they showed.
                drawable = context.getResources().getDrawable(R.mipmap.icon_sort_gray); //获取到图片
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置图片比例
                salesVolumeText.setCompoundDrawables(null, null, drawable, null); //把图片设置到右侧
                priceText.setCompoundDrawables(null, null, drawable, null); //把图片设置到右侧
                break;
            case 2://销量：上箭头<--->下箭头
                synthesisBlackView.setVisibility(View.INVISIBLE);
                salesVolumeBlackView.setVisibility(View.VISIBLE);
                priceBlackView.setVisibility(View.INVISIBLE);
                synthesisText.setTextColor(context.getResources().getColor(R.color.six2));
                salesVolumeText.setTextColor(context.getResources().getColor(R.color.color_ff2742));
                priceText.setTextColor(context.getResources().getColor(R.color.six2));
                synthesisType = 2;//综合排序：初始状态
                priceType = 2;//价格排序：初始状态
                // Same toggle as type 1, with code 2 (from 1 or 2, up arrow) and code 3 (from 0,
                // down arrow).
                if (salesVolumeType == 0) {//销量：第二次点击
                    salesVolumeType = 1;
                    drawable = context.getResources().getDrawable(R.mipmap.icon_sort_down); //获取到图片
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置图片比例
                    salesVolumeText.setCompoundDrawables(null, null, drawable, null); //把图片设置到右侧
                    clickTabEvent = new ClickTabEvent();
                    clickTabEvent.setT(3);//降序销量
                    EventBus.getDefault().post(clickTabEvent);
                } else if (salesVolumeType == 1 || salesVolumeType == 2) {
                    salesVolumeType = 0;//第一次点击
                    drawable = context.getResources().getDrawable(R.mipmap.icon_sort_up); //获取到图片
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置图片比例
                    salesVolumeText.setCompoundDrawables(null, null, drawable, null); //把图片设置到右侧
                    clickTabEvent = new ClickTabEvent();
                    clickTabEvent.setT(2);//升序销量
                    EventBus.getDefault().post(clickTabEvent);
                }
                drawable = context.getResources().getDrawable(R.mipmap.icon_sort_gray); //获取到图片
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置图片比例
                priceText.setCompoundDrawables(null, null, drawable, null); //把图片设置到右侧
                synthesisText.setCompoundDrawables(null, null, drawable, null); //把图片设置到右侧

                break;
            case 3://价格:上箭头<--->下箭头
                synthesisBlackView.setVisibility(View.INVISIBLE);
                salesVolumeBlackView.setVisibility(View.INVISIBLE);
                priceBlackView.setVisibility(View.VISIBLE);
                synthesisText.setTextColor(context.getResources().getColor(R.color.six2));
                salesVolumeText.setTextColor(context.getResources().getColor(R.color.six2));
                priceText.setTextColor(context.getResources().getColor(R.color.color_ff2742));
                synthesisType = 2;//综合排序
                salesVolumeType = 2;//销量排序
                // The checks run in the other order but the transitions match: 2 or 1 goes to 0
                // and posts 4, and 0 goes to 1 and posts 5.
                if (priceType == 2 || priceType == 1) {
                    priceType = 0;
                    drawable = context.getResources().getDrawable(R.mipmap.icon_sort_up); //获取到图片
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置图片比例
                    priceText.setCompoundDrawables(null, null, drawable, null); //把图片设置到右侧
                    clickTabEvent = new ClickTabEvent();
                    clickTabEvent.setT(4);//升序价格
                    EventBus.getDefault().post(clickTabEvent);
                } else if (priceType == 0) {
                    priceType = 1;
                    drawable = context.getResources().getDrawable(R.mipmap.icon_sort_down); //获取到图片
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置图片比例
                    priceText.setCompoundDrawables(null, null, drawable, null); //把图片设置到右侧
                    clickTabEvent = new ClickTabEvent();
                    clickTabEvent.setT(5);//降序价格
                    EventBus.getDefault().post(clickTabEvent);
                }
                // As in the other cases, the gray icon goes on the two tabs that were not tapped.
                drawable = context.getResources().getDrawable(R.mipmap.icon_sort_gray); //获取到图片
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置图片比例
                salesVolumeText.setCompoundDrawables(null, null, drawable, null); //把图片设置到右侧
                synthesisText.setCompoundDrawables(null, null, drawable, null); //把图片设置到右侧
                break;
        }
    }
}
