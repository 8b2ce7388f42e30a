/*
 * Wraps a RecyclerView row view with helpers that find a child by id to read it, set its text, or
 * set its text plus a click callback. The row view and context are fixed at construction.
 */
package com.lorriria.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class IViewHolder extends RecyclerView.ViewHolder {
    View convertView;
    Context context;

    public IViewHolder(View itemView, Context context) {
        super(itemView);
        this.convertView = itemView;
        this.context = context;
    }

    public View getItemView() {
        return convertView;
    }

    public void setText(int id, String text) {
        // The id must belong to a TextView in this row, or the call fails.
        TextView textView = convertView.findViewById(id);
        textView.setText(text);
    }

    public void setText(int id, String text, final OnClickListener onClickListner) {
        TextView textView = convertView.findViewById(id);
        textView.setText(text);
        // Forwards the click to the custom callback, passing the clicked view.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListner.onClickListner(view);
            }
        });

    }

    /**
     * Returns null when no child has this id.
     */
    public View getView(int id) {
        View view = convertView.findViewById(id);
        return view;
    }

    /**
     * Single-method callback so callers can use a lambda.
     */
    public interface OnClickListener {
        void onClickListner(View view);
    }
}
