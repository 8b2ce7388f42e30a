/*
 * Shows second-level categories as RecyclerView rows, each with a title and a grid of its own
 * children. onBindViewHolder gives each row a fresh GvAdapter over that category's child list. In
 * the grid, a tap on a cell opens ClassProductActivity with the tapped item's id and name as
 * extras. The list is supplied by setData.
 */
package com.lorriria.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shehuan.niv.NiceImageView;
import com.lorriria.R;
import com.lorriria.bean.CategoryTreeListBean;
import com.lorriria.ui.activity.ClassProductActivity;
import com.lorriria.utils.ImageUtils;
import com.lorriria.views.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class CategoryChildAdapter extends RecyclerView.Adapter<CategoryChildAdapter.CategoryItemViewHolder> {
    /**
     * Starts empty, so the adapter reports zero rows until setData supplies a list.
     */
    private List<CategoryTreeListBean.Data.Children> childLevelList = new ArrayList<>();
    /**
     * Holds only the grid adapter made for the most recently bound row.
     */
    private GvAdapter gvAdapter;
    public int width = 0;
    private Activity activity;

    public CategoryChildAdapter(Activity activity) {
        this.activity = activity;
    }


    @Override
    public CategoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categories_child, parent, false);
        return new CategoryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryItemViewHolder holder, int position) {

        // position indexes childLevelList directly, so the list must not change size without the
        // RecyclerView being told.
        holder.tv_title.setText(childLevelList.get(position).name);
        if (childLevelList.get(position).children != null) {
            gvAdapter = new GvAdapter(childLevelList.get(position).children);
            holder.gv_three.setAdapter(gvAdapter);
        } else {
            // A recycled row must not keep the grid of the category it showed before.
            holder.gv_three.setAdapter(null);
        }


    }

    @Override
    public int getItemCount() {
        return childLevelList.size();
    }

    /**
     * Returns the live list, so changes made through it show up in later binds.
     */
    public List<CategoryTreeListBean.Data.Children> getList() {
        return childLevelList;
    }

    /**
     * Only swaps the reference. The RecyclerView redraws only when the caller notifies it of the
     * change.
     */
    public void setData(List<CategoryTreeListBean.Data.Children> list) {
        this.childLevelList = list;
    }


    static class CategoryItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.gv_three)
        GridViewForScrollView gv_three;

        CategoryItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Non-static so getView can use the outer activity to inflate cells and start the product
     * screen.
     */
    private class GvAdapter extends BaseAdapter {
        List<CategoryTreeListBean.Data.Children.Childrens> children = new ArrayList<>();

        public GvAdapter(List<CategoryTreeListBean.Data.Children.Childrens> children) {
            this.children = children;
        }

        @Override
        public int getCount() {
            return children.size();
        }

        @Override
        public Object getItem(int i) {
            return children.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The id is simply the position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new cell on every call instead of reusing view. With no parent, the
            // root's layout_ attributes are not applied.
            View iView = LayoutInflater.from(activity).inflate(R.layout.item_category_child_child, null);

            NiceImageView ivPic = iView.findViewById(R.id.iv_pic);
            TextView tvName = iView.findViewById(R.id.tv_name);
            LinearLayout llChild = iView.findViewById(R.id.ll_child);
            tvName.setText(children.get(i).name);
            ImageUtils.displayNiceImage(children.get(i).icon, ivPic);
            // The lambda captures i, so the extras come from the tapped cell.
            llChild.setOnClickListener(view1 -> {
                Intent intent = new Intent(activity, ClassProductActivity.class);
                intent.putExtra("id", children.get(i).id);
                intent.putExtra("name", children.get(i).name);

                activity.startActivity(intent);
            });
            return iView;
        }
    }
}
