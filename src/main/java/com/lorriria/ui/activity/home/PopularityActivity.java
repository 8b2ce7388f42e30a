/*
 * Shows a paged list of popular products with pull-to-refresh and load-more. initView sets up the
 * header and list and fires the first request. getPopularityProduct fetches one page, appends its
 * items to the adapter, and stores the server's page number and page count in pageNum and
 * pageTotal, which the refresh and load-more listeners read to decide what to request next. A
 * page-1 response clears the list first, so refresh replaces content while later pages extend it.
 * Tapping a row opens product details and tapping its shop name opens the shop page.
 */
package com.lorriria.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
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
import com.lorriria.bean.PopularityBean;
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

public class PopularityActivity extends BasePresenterActivity {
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
     * Page last requested, starting at 1; a successful response overwrites it with the server's
     * value.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Stays 0 until a response arrives, so a load-more before then reports no more data.
     */
    private int pageTotal;

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.ffffff)
                .init();

        relTopBack.setOnClickListener(v -> finish());
        tvTopTitle.setText("精选爆款");

        productAdapter = new ProductAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(productAdapter);

        getPopularityProduct();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response handler clear the old items before adding
                // new ones.
                pageNum = 1;
                getPopularityProduct();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pageTotal 3 and pageNum 2, page 3 is requested; at pageNum 3 the
                // list is marked as having no more data.
                if (pageNum < pageTotal) {
                    pageNum = pageNum + 1;
                    getPopularityProduct();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void getPopularityProduct() {
        // Snapshot of the requested page, since pageNum can change before the response arrives; it
        // decides whether the list is cleared.
        int page = pageNum;
        addDisposable(Api.getInstanceGson().hotProductList(pageNum, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        if (page == 1) {
                            // Only a first-page response clears, so a refresh replaces the list
                            // instead of duplicating it.
                            productAdapter.remove();
                        }
                        // Takes the server's page number over the local one.
                        pageNum = bean.data.pageNum;
                        pageTotal = bean.data.totalPage;
                        productAdapter.setList(bean.data.list);
                        // setList only appends, so the whole list is redrawn after each page.
                        productAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(bean.message);
                    }
                }, throwable -> {
                    Log.e("error", String.valueOf(throwable.getMessage()));
                    ToastUtils.show("出错了");
                    // Steps back one page after a failed load-more so the next attempt asks for
                    // the same page again; for example a failed page 3 leaves pageNum at 2.
                    if (pageNum > 1) pageNum--;
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetCheckTabEvent setCheckTabEvent) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_special;
    }

    public class ProductAdapter extends RecyclerView.Adapter {

        private List<PopularityBean.Data.Lists> alist = new ArrayList<>();

        /**
         * Appends rather than replaces; callers clear with remove first when a fresh list is
         * wanted.
         */
        void setList(List<PopularityBean.Data.Lists> list) {
            alist.addAll(list);
        }

        void remove() {
            alist.clear();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflating with a null parent drops the root's layout params from XML, so full-width,
            // wrap-content params are set by hand next.
            View view = LayoutInflater.from(PopularityActivity.this).inflate(R.layout.item_home_popularity, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            ViewHolder viewH = (ViewHolder) viewHolder;
            ImageUtils.displayImage(8, alist.get(i).pic, viewH.imageHomeProduct);
            viewH.tvHomeName.setText(alist.get(i).name);
            viewH.image.setText("爆款");
            viewH.tvHomePrice.setText(AppUtils.spannableString(12, alist.get(i).price));
            // Hidden on every bind, so a recycled row never shows a second price.
            viewH.tvHomePriceOne.setVisibility(View.GONE);
            viewH.tvHomeShop.setText(alist.get(i).brandName);
            viewH.tvHomeYs.setText("已售0");

            viewH.relItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at click time instead of using i, because rows can move
                    // after binding; NO_POSITION means the holder is no longer tied to an item.
                    int index = viewH.getAdapterPosition();
                    if (index == RecyclerView.NO_POSITION) return;
                    ProductDetailActivity.open(PopularityActivity.this, "" + alist.get(index).id);
                }
            });

            //进入商铺详情页
            viewH.tvHomeShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewH.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(PopularityActivity.this, ShopDetailActivity.class);
                    // The row's brandId is passed as the shopId extra.
                    intent.putExtra("shopId", alist.get(viewH.getAdapterPosition()).brandId);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

        /**
         * Fields are filled by ButterKnife.bind in the constructor, once per inflated row, and
         * reused as the row is recycled.
         */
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

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
