/*
 * Shows a paged list of bargain products in a RecyclerView, with pull-to-refresh and load-more.
 * initView sets up the header and the list, then getSpecialProduct requests a page from the Api.
 * On the main thread it appends the returned items to ProductAdapter, clearing them first when
 * page 1 was requested. pageNum and pageTotal are shared by the request callbacks and the refresh
 * listeners: refresh resets to page 1, load-more advances only while pageNum is below pageTotal,
 * and a failed request steps pageNum back.
 */
package com.lorriria.ui.activity.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorriria.R;
import com.lorriria.bean.BargainProductBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.event.SetCheckTabEvent;
import com.lorriria.ui.activity.ProductDetailActivity;
import com.lorriria.ui.activity.ShopDetailActivity;
import com.lorriria.utils.AppUtils;
import com.lorriria.utils.ImageUtils;
import com.lorriria.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialActivity extends BasePresenterActivity {


    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.rel_top_right)
    RelativeLayout relTopRight;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ProductAdapter productAdapter;
    /**
     * 1-based page last requested or returned by the server; pageSize is the number of items asked
     * for in each request.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Total page count from the last successful response. It stays 0 until then, so a load-more
     * before the first reply finds 1 < 0 false and reports no more data.
     */
    private int pageTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through SpecialActivity_ViewBinding, which searches the
        // window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_special;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.ffffff)
                .init();
        relTopBack.setOnClickListener(view -> finish());
        tvTopTitle.setText("特价专区");
        productAdapter = new ProductAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(productAdapter);
        getSpecialProduct();


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply clear the old items before the new ones are
                // added.
                pageNum = 1;
                getSpecialProduct();
                // The refresh indicator is closed right after the request is sent, not when its
                // reply arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pageNum 2 and pageTotal 3, page 3 is requested. Once the server
                // returns pageNum 3, the next load-more finds 3 < 3 false and marks the list
                // finished.
                if (pageNum < pageTotal) {
                    pageNum++;
                    getSpecialProduct();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                refreshLayout.finishLoadMore();

            }
        });
    }

    private void getSpecialProduct() {
        // Captures the page being requested, because pageNum may change before the asynchronous
        // reply runs; only a page-1 reply clears the list.
        int page = pageNum;
        addDisposable(Api.getInstanceGson().bargainProductList(pageNum, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        if (page == 1)
                            productAdapter.remove();
                        pageNum = bean.data.pageNum;
                        pageTotal = bean.data.totalPage;
                        // setList appends, so without the page-1 clear above, a refresh would
                        // duplicate items.
                        productAdapter.setList(bean.data.list);
                        productAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(bean.message);
                    }
                }, e -> {
                    Log.e("error", String.valueOf(e.getMessage()));
                    ToastUtils.show("出错了");
                    // Undoes the load-more increment so the same page is asked for again. For
                    // example, pageNum 3 fails and returns to 2, and the next load-more retries
                    // page 3; page 1 is never reduced.
                    if (pageNum > 1) pageNum--;
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetCheckTabEvent event) {
        finish();
    }

    public class ProductAdapter extends RecyclerView.Adapter {
        /**
         * Backing list for the rows; it grows by appending pages and is emptied only by remove.
         */
        private List<BargainProductBean.Data.Lists> alist = new ArrayList<>();

        void setList(List<BargainProductBean.Data.Lists> list) {
            alist.addAll(list);
        }

        void remove() {
            alist.clear();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with no parent drops the row's own layout params, so full width and
            // wrap-content height are set here by hand.
            View view = LayoutInflater.from(SpecialActivity.this).inflate(R.layout.item_home_popularity, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SpecialActivity.ProductAdapter.ViewHolder viewHolder = (SpecialActivity.ProductAdapter.ViewHolder) holder;
            ImageUtils.displayImage(8, alist.get(position).pic, viewHolder.imageHomeProduct);
            viewHolder.tvHomeName.setText(alist.get(position).name);
            viewHolder.image.setText("特价");
            viewHolder.tvHomePrice.setText(AppUtils.spannableString(12, alist.get(position).originalPrice));
            viewHolder.tvHomePriceOne.setText(TextUtils.concat("特价商品每件抵扣", AppUtils.spannableString(10, alist.get(position).promotionPrice), "元"));
            viewHolder.tvHomePriceOne.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.tvHomePriceOne.setTextSize(10);
            viewHolder.tvHomeShop.setText(alist.get(position).brandName);
            // The sold count is the sale value followed directly by the unit string, with no
            // separator.
            viewHolder.tvHomeYs.setText("已售" + alist.get(position).sale + alist.get(position).unit);
            viewHolder.relItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind, so a tap
                    // maps to the item shown now even after the list changes. NO_POSITION means
                    // the holder is no longer tied to an item.
                    int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    ProductDetailActivity.open(SpecialActivity.this, alist.get(position).id + "");
                }
            });
            viewHolder.tvHomeShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(SpecialActivity.this, ShopDetailActivity.class);
                    // brandId is sent under the "shopId" extra key.
                    intent.putExtra("shopId", alist.get(viewHolder.getAdapterPosition()).brandId);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image_home_product)
            ImageView imageHomeProduct;
            @BindView(R.id.tv_home_name)
            TextView tvHomeName;
            @BindView(R.id.image)
            TextView image;
            @BindView(R.id.tv_home_price)
            TextView tvHomePrice;
            @BindView(R.id.tv_home_price_one)
            TextView tvHomePriceOne;
            @BindView(R.id.tv_home_shop)
            TextView tvHomeShop;
            @BindView(R.id.tv_home_ys)
            TextView tvHomeYs;
            @BindView(R.id.rel_item)
            RelativeLayout relItem;

            public ViewHolder(View view) {
                super(view);
                // ButterKnife finds SpecialActivity$ProductAdapter$ViewHolder_ViewBinding by this
                // holder's binary name and uses it to fill the fields above.
                ButterKnife.bind(this, view);
            }
        }
    }
}
