/*
 * A generic adapter that inflates one layout for every item and passes each holder, along with its
 * data item and position, to a CallBack for filling. Rows stay as inflated until a callback is
 * set. Click and long-click listeners report the holder's layout position. clickFlag swallows the
 * click that follows a handled long click.
 */
package com.lorriria.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<IViewHolder> {
    // List 泛型
    private List<? extends Object> data;

    private int layoutId;

    /**
     * A handled long click sets this to false and returns false, so Android still delivers a click
     * on release. That click only resets the flag instead of reaching the listener.
     */
    private boolean clickFlag = true;

    public Context context;

    private OnItemClickListner onItemClickListner;
    private OnItemLongClickListner onItemLongClickListner;

    CallBack mCallBack;

    public RecyclerViewAdapter(Context context, int layoutId, List<? extends Object> datas) {
        this.layoutId = layoutId;
        this.data = datas;
        this.context = context;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row layout params from the
        // RecyclerView.
        final View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);


        final IViewHolder holder = new IViewHolder(view, context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(onItemClickListner == null)
                    return;
                if(clickFlag)
                    onItemClickListner.onItemClickListner(v, holder.getLayoutPosition());
                else
                    clickFlag = true;
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                if(onItemLongClickListner == null)
                    return false;
                onItemLongClickListner.onItemLongClickListner(v, holder.getLayoutPosition());
                clickFlag = false;
                return false;
            }
        });


        return holder;
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        if(mCallBack != null) {
            // The item is passed as the callback's type parameter T, so the implementer chooses
            // the type it is read as.
            mCallBack.convert(holder, data.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // data must be non-null, and its current size is the row count, so changes to the list
        // need a notify call.
        return this.data.size();
    }

    public void setOnItemClickListner(OnItemClickListner l)
    {
        onItemClickListner = l;
    }

    public void setOnItemLongClickListner(OnItemLongClickListner l)
    {
        onItemLongClickListner = l;
    }

    public interface OnItemClickListner
    {
        public void onItemClickListner(View view, int pos);
    }

    public interface OnItemLongClickListner
    {
        public void onItemLongClickListner(View view, int pos);
    }

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface CallBack {
        <T> void convert(IViewHolder holder, T item, int position);
    }

}
