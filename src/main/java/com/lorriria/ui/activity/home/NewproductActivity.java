/*
 * Lists new products in a vertical list with pull-to-refresh and load-more paging. initView builds
 * the adapter, fires the first request and wires both listeners. getNewProduct fetches one page
 * and merges its list into ProductAdapter on the main thread. Unlike the brand grid, each reply
 * carries its own page number and total page count, and these overwrite pageNum and pageTotal.
 * Tapping a row opens the product detail screen; tapping the shop name opens the shop screen for
 * that row's brandId.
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
import com.lorriria.bean.ProductBean;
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

public class NewproductActivity extends BasePresenterActivity {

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
    /**
     * pageTotal is 0 until the first good reply, so a load-more before then reports no more data.
     */
    private int pageNum = 1, pageSize = 10, pageTotal;
    private ProductAdapter productAdapter;

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.ffffff)
                .init();
        relTopBack.setOnClickListener(v -> finish());
        tvTopTitle.setText("新品上市");

        productAdapter = new ProductAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(productAdapter);
        getNewProduct();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the reply clear the list first, so a refresh replaces the rows
                // rather than appending to them; the spinner is closed at once, not when the data
                // lands.
                pageNum = 1;
                getNewProduct();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: a reply with pageNum 1 and totalPage 3 lets this request page 2; once
                // pageNum reaches 3, the footer shows no more data.
                if (pageNum < pageTotal) {
                    pageNum = pageNum + 1;
                    getNewProduct();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Requests page pageNum of size pageSize; on code 200 the reply's list is added to the
     * adapter, while any other code shows the server message and changes no paging state.
     */
    private void getNewProduct() {
        int page = pageNum;
        addDisposable(Api.getInstanceGson().newProductList(pageNum, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        // The page that was requested decides, so page 1 replaces the list
                        // instead of appending to it.
                        if (page == 1) {
                            productAdapter.remove();
                        }
                        // The server's page number replaces the local one, so later load-mores
                        // count on from what was actually returned.
                        pageNum = bean.data.pageNum;
                        pageTotal = bean.data.totalPage;
                        productAdapter.setList(bean.data.list);
                        // setList only appends, so the list has to be told to redraw here.
                        productAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(bean.message);
                    }
                }, e -> {
                    Log.e("error", String.valueOf(e.getMessage()));
                    ToastUtils.show("出错了");
                    // Undoes the load-more increment so the next attempt asks for the same page
                    // again; a failed page 1 leaves pageNum at 1.
                    if (pageNum > 1) pageNum--;
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup searches the window's decor view, so the layout with these ids must already
        // be attached.
        ButterKnife.bind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetCheckTabEvent event) {
        finish();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_special;
    }


    public class ProductAdapter extends RecyclerView.Adapter {
        /**
         * Grows only through setList and empties only through remove; every index used in binding
         * and in the click handlers comes from this list.
         */
        private List<ProductBean.Data.Lists> alist = new ArrayList<>();

        void setList(List<ProductBean.Data.Lists> list) {
            this.alist.addAll(list);
        }

        void remove() {
            alist.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(NewproductActivity.this).inflate(R.layout.item_home_popularity,null);
            // With a null parent the XML root's layout params are dropped, so width and height are
            // set by hand.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            ViewHolder viewHolder = (ViewHolder) holder;
            ImageUtils.displayImage(8,alist.get(i).pic,viewHolder.imageHomeProduct);
            viewHolder.tvHomeName.setText(alist.get(i).name);
            viewHolder.image.setText("新品");
            viewHolder.tvHomePrice.setText(AppUtils.spannableString(12,alist.get(i).originalPrice));
            // Only the original price is shown; the second price view is hidden on every bind.
            viewHolder.tvHomePriceOne.setVisibility(View.GONE);
            viewHolder.tvHomeShop.setText(alist.get(i).brandName);
            // Joins the fixed prefix, the sold count and the unit as plain strings; for example,
            // sale 5 and unit "box" give the prefix followed by 5box, and a null unit prints as
            // null.
            viewHolder.tvHomeYs.setText("已售"+alist.get(i).sale+alist.get(i).unit);
            viewHolder.relItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than taken from i, so a moved row
                    // still opens its current product; NO_POSITION means the holder is detached
                    // from data, and the tap is ignored.
                    int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    ProductDetailActivity.open(NewproductActivity.this, alist.get(position).id + "");
                }
            });
            viewHolder.tvHomeShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(NewproductActivity.this, ShopDetailActivity.class);
                    // The brand's id is sent under the key shopId, the same key the brand grid
                    // uses.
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

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
