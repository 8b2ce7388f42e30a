/*
 * Shows the category tree in two lists: on the left the top-level categories drawn by the inner
 * ParentAdapter, on the right the chosen category's children handed to CategoryChildAdapter. Views
 * are bound in onCreateView, and both adapters are built in initView, which must have run before
 * onLazyLoadData's result arrives, since that result is written into them. The loaded tree is
 * stored in parentAdapter.alist, and select is where the choice changes, both after loading and on
 * each tap, so the left highlight and the right list always change together.
 */
package com.lorriria.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriria.R;
import com.lorriria.bean.CategoryTreeListBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterFragment;
import com.lorriria.ui.adapter.CategoryChildAdapter;
import com.lorriria.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类: the top-level categories on the left; on the right the chosen one's children, each with a
 * grid of its own children, whose cells open their products.
 */
public class CategoryFragment extends BasePresenterFragment {

    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.recycleview_parent)
    RecyclerView recycleviewParent;
    @BindView(R.id.recycleview_child)
    RecyclerView recycleviewChild;

    /**
     * Holds the loaded tree and the chosen index, which select reads and writes.
     */
    private ParentAdapter parentAdapter;
    /**
     * Shows the children of whichever top-level category select last picked.
     */
    private CategoryChildAdapter childAdapter;

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category, container, false);
        // Binds the four view fields to this root; initView uses them afterwards.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView() {
        // Hidden with INVISIBLE, not GONE, so it still takes up its space in the top bar.
        relTopBack.setVisibility(View.INVISIBLE);
        tvTopTitle.setText("分类");
        parentAdapter = new ParentAdapter();
        recycleviewParent.setLayoutManager(new LinearLayoutManager(getCurrentActivity()));
        recycleviewParent.setAdapter(parentAdapter);
        childAdapter = new CategoryChildAdapter(getActivity());
        recycleviewChild.setLayoutManager(new LinearLayoutManager(getCurrentActivity()));
        recycleviewChild.setAdapter(childAdapter);
    }

    @Override
    protected void onLazyLoadData() {
        // The subscription goes to the base class through addDisposable; results are observed on
        // the main thread, where the adapters and views may be changed.
        addDisposable(Api.getInstanceGson().categoryTreeList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Code 200 is success; any other code shows the server's message and leaves
                    // both lists as they were.
                    if (bean.code == 200) {
                        // The list from the response is used as is; select(0) then redraws both
                        // sides, so the response must hold at least one category.
                        parentAdapter.alist = bean.data;
                        select(0);
                    } else {
                        ToastUtils.show(bean.message);
                    }
                }, throwable -> ToastUtils.show("出错了")));
    }

    /**
     * Moves the highlight and refills the right side; e.g. tapping the third row sets selected to
     * 2, rebinds every row so row 2 turns white with red text and the old row goes back to grey,
     * then gives the third category's children to childAdapter.
     */
    private void select(int position) {
        parentAdapter.selected = position;
        // A full refresh is used because two rows change at once: the old highlight and the new
        // one.
        parentAdapter.notifyDataSetChanged();
        childAdapter.setData(parentAdapter.alist.get(position).children);
        childAdapter.notifyDataSetChanged();
    }

    /**
     * The top-level categories; the chosen one is drawn white with red text.
     */
    private class ParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Starts empty, so the list shows zero rows until the tree is loaded and this is replaced.
         */
        private List<CategoryTreeListBean.Data> alist = new ArrayList<>();
        /**
         * Index of the highlighted row; 0 until another row is tapped.
         */
        private int selected;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_parent, parent, false);
            // An empty anonymous holder is enough, since each row is one view reached through
            // itemView.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Casts the row root, so item_category_parent must have a TextView as its root.
            TextView name = (TextView) holder.itemView;
            name.setText(alist.get(position).name);
            boolean chosen = position == selected;
            name.setTextColor(ContextCompat.getColor(name.getContext(), chosen ? R.color.color_ff2742 : R.color.color_333333));
            name.setBackgroundColor(ContextCompat.getColor(name.getContext(), chosen ? R.color.ffffff : R.color.f8f8f8));
            // The position is read at click time rather than captured at bind time, so the row
            // reports its current place even if rows have moved since binding.
            name.setOnClickListener(view -> select(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }
    }
}
