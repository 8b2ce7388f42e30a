/*
 * Replacement for Android-PickerView (com.bigkoo.pickerview, not served here): a picker of up to
 * three linked columns shown over the bottom of the activity. Each column is a single-choice list;
 * choosing a row of one column fills the next with that row's children.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int selectOption;
    private final FrameLayout overlay;
    private final ListView[] columns = new ListView[3];
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, boolean outSideCancelable, int selectOption) {
        this.context = context;
        this.listener = listener;
        this.selectOption = selectOption;
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x80000000);
        overlay.setClickable(true);
        if (outSideCancelable) {
            overlay.setOnClickListener(v -> dismiss());
        }
        View content = LayoutInflater.from(context).inflate(layoutRes, overlay, false);
        content.setClickable(true);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = Gravity.BOTTOM;
        overlay.addView(content);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            // Each column is a ListView that the user taps to choose from, looked up by resource
            // name, unlike Android-PickerView, whose columns are scrolling wheels.
            columns[i] = content.findViewById(context.getResources().getIdentifier("options" + (i + 1), "id", context.getPackageName()));
            columns[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            columns[i].setOnItemClickListener((parent, view, position, id) -> fillNext(column, position));
        }
        if (customListener != null) {
            customListener.customLayout(content);
        }
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options2 = options2;
        this.options3 = options3;
        columns[1].setVisibility(View.GONE);
        columns[2].setVisibility(View.GONE);
        fill(0, options1, selectOption);
    }

    private void fill(int column, List<?> items, int position) {
        ListView list = columns[column];
        list.setVisibility(View.VISIBLE);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, items));
        list.setItemChecked(position, true);
        fillNext(column, position);
    }

    private void fillNext(int column, int position) {
        if (column == 0 && options2 != null) {
            fill(1, options2.get(position), 0);
        } else if (column == 1 && options3 != null) {
            fill(2, options3.get(selected(0)).get(position), 0);
        }
    }

    private int selected(int column) {
        return columns[column].getVisibility() == View.VISIBLE ? columns[column].getCheckedItemPosition() : 0;
    }

    /**
     * The picker appears and goes at once, with no slide animation, unlike Android-PickerView,
     * which animates it in and out. The context must be an Activity, because of the cast.
     */
    public void show() {
        if (overlay.getParent() == null) {
            ViewGroup root = ((Activity) context).findViewById(android.R.id.content);
            root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    /**
     * Hands the chosen row of each column to the listener (0 for a column not in use).
     */
    public void returnData() {
        listener.onOptionsSelect(selected(0), selected(1), selected(2), null);
    }
}
