/*
 * Shows the brands the member follows, one row each with name and logo, and opens
 * ShopDetailActivity for a tapped row. initView only sets up the list and its adapter. The data
 * request runs in onStart, so the list is fetched again each time the screen starts. Replies
 * replace the stores list in place, and StoreAdapter reads that list directly.
 */
package com.lorriria.ui.activity.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lorriria.R;
import com.lorriria.bean.AttentionBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.ui.activity.ShopDetailActivity;
import com.lorriria.ui.adapter.IViewHolder;
import com.lorriria.utils.ImageUtils;
import com.lorriria.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 类描述：店铺收藏，the stores the member follows; each opens its shop page.
 **/
public class CollectStoreActivity extends BasePresenterActivity {
    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.recycleview_store)
    RecyclerView recycleviewStore;
    @BindView(R.id.relativelayout_null)
    RelativeLayout relativelayoutNull;

    /**
     * Shared with StoreAdapter, which reads its size and rows. It is cleared and refilled rather
     * than swapped.
     */
    private final List<AttentionBean> stores = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_collect_store;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.ffffff).init();
        tvTopTitle.setText("店铺收藏");
        relTopBack.setOnClickListener(v -> finish());
        recycleviewStore.setLayoutManager(new LinearLayoutManager(this));
        recycleviewStore.setAdapter(new StoreAdapter());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Calls getAdapter without a null check, so it relies on initView having set the adapter
        // before a reply arrives.
        addDisposable(Api.getInstanceGson().attentionList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Only a 200 reply changes the rows and the empty view. Other codes show the
                    // server message, failures show a generic toast, and the previous rows stay
                    // shown in both cases.
                    if (entity.getCode() == 200) {
                        stores.clear();
                        stores.addAll(entity.getData());
                        recycleviewStore.getAdapter().notifyDataSetChanged();
                        // The empty view shows only when the new list has no rows, and is hidden
                        // otherwise.
                        relativelayoutNull.setVisibility(stores.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        ToastUtils.show(entity.getMessage());
                    }
                }, throwable -> ToastUtils.show("出错了")));
    }

    /**
     * An inner class, so each row's click can start the shop page from this activity.
     */
    private class StoreAdapter extends RecyclerView.Adapter<IViewHolder> {
        @NonNull
        @Override
        public IViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_store, parent, false);
            return new IViewHolder(view, parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull IViewHolder holder, int position) {
            AttentionBean store = stores.get(position);
            holder.setText(R.id.tv_store_name, store.brandName);
            ImageUtils.displayImage(8, store.brandLogo, (ImageView) holder.getView(R.id.iv_store_logo));
            holder.getItemView().setOnClickListener(v -> {
                Intent intent = new Intent(CollectStoreActivity.this, ShopDetailActivity.class);
                // brandId is sent under the extra name shopId, not brandId.
                intent.putExtra("shopId", store.brandId);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return stores.size();
        }
    }
}
