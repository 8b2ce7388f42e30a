/*
 * Lists the user's collected products one page at a time in a pull-to-refresh list. A row can be
 * opened or removed from the collection, and a placeholder replaces the list when a page comes
 * back empty. pageNum, pageTotal and pageSize hold the paging state, shared by refresh, load-more,
 * onStart, the delete callback and getCollectProduct. getCollectProduct requests pageNum, and a
 * page-1 answer replaces the adapter's rows instead of appending. onStart clears the list and
 * refetches from page 1 on every start, so initView must already have created the adapter by then.
 */
package com.lorriria.ui.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.lorriria.bean.CollectProductBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.ui.activity.ProductDetailActivity;
import com.lorriria.utils.AppUtils;
import com.lorriria.utils.ImageUtils;
import com.lorriria.utils.ToastUtils;
import com.lorriria.views.SwipeMenuLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class CollectProductActivity extends BasePresenterActivity {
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
    @BindView(R.id.tv_sc_name)
    TextView tvScName;
    @BindView(R.id.relativelayout_null)
    RelativeLayout relativelayoutNull;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Next page to request, counted from 1. It is overwritten from each successful answer, so it
     * tracks the page the server actually returned.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last successful answer. It is 0 until then, so a load-more before
     * any answer goes straight to no-more-data.
     */
    private int pageTotal;
    private int pageSize = 10;

    private CollectProductAdapter collectProductAdapter;

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarDarkFont(true).statusBarColor(R.color.ffffff).init();
        tvTopTitle.setText("商品收藏");
        relTopBack.setOnClickListener(v -> finish());
        collectProductAdapter = new CollectProductAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(collectProductAdapter);
        collectProductAdapter.notifyDataSetChanged();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down always restarts at page 1. Old rows are cleared only once that page
                // answers.
                pageNum = 1;
                getCollectProduct();
                // Closes the refresh spinner right away without waiting for the request, so it
                // cannot hang on a slow or failed call.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Fetches only while pages remain. With pageNum 2 and pageTotal 3 it asks for page
                // 3. On the next pull, 3 < 3 is false and the footer switches to no-more-data.
                if(pageNum < pageTotal){
                    pageNum ++;
                    getCollectProduct();
                }else{
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
                // Closes the load-more footer at once in both branches. New rows arrive later
                // through getCollectProduct.
                refreshlayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared on every start, so the refetch from page 1 does not append to rows shown before.
        collectProductAdapter.remove();
        collectProductAdapter.notifyDataSetChanged();
        pageNum = 1;
        // Turns load-more back on, since an earlier finishLoadMoreWithNoMoreData would otherwise
        // keep it off.
        refreshLayout.setNoMoreData(false);
        getCollectProduct();
    }

    private void getCollectProduct() {
        // Captures the page this request is for, because pageNum can change before the answer
        // arrives. Only an answer to a page-1 request may wipe the list.
        int page = pageNum;
        addDisposable(Api.getInstanceGson().productList(pageNum,pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        // An empty list shows the placeholder in place of the whole list,
                        // whichever page was requested.
                        if(bean.data.list.size() > 0){
                            refreshLayout.setVisibility(View.VISIBLE);
                            relativelayoutNull.setVisibility(View.GONE );
                            if(page == 1){
                                collectProductAdapter.remove();
                            }
                            // Paging comes from the server. For example, an answer with pageNum 2
                            // and totalPage 5 lets load-more continue until pageNum reaches 5.
                            pageNum = bean.data.pageNum;
                            pageTotal = bean.data.totalPage;
                            // setList appends, so each later page extends the rows already shown.
                            collectProductAdapter.setList(bean.data.list);
                            collectProductAdapter.notifyDataSetChanged();
                        }else{
                            refreshLayout.setVisibility(View.GONE);
                            relativelayoutNull.setVisibility(View.VISIBLE );
                        }
                    } else {
                        // Any code other than 200 leaves the list and paging untouched and only
                        // shows the server's message.
                        ToastUtils.show(bean.message);
                    }
                },error -> {
                    // Failures are logged and shown, the list stays as it was, and a failed load-more
                    // page is asked for again next time.
                    Log.e("error",String.valueOf(error.getMessage()));
                    ToastUtils.show("出错了");
                    if (pageNum > 1) pageNum--;
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_productcollection;
    }

    /**
     * Adapter over an in-memory list that is filled only by getCollectProduct. Its mutators send
     * no change notice, so each caller follows them with notifyDataSetChanged.
     */
    public class CollectProductAdapter extends RecyclerView.Adapter {
        private List<CollectProductBean.Data.Lists> alist = new ArrayList<CollectProductBean.Data.Lists>();

        /**
         * Appends and never replaces, so call remove first to start a fresh list.
         */
        void setList(List<CollectProductBean.Data.Lists> lists){
             alist.addAll(lists);
        }

        void remove(){
            alist.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflates without a parent, so the item root's own layout params are not applied. The
            // next line sets full width and wrapped height explicitly instead.
            View view = LayoutInflater.from(CollectProductActivity.this).inflate(R.layout.item_collect_product, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ViewHolder holder = (ViewHolder) viewHolder;
            ImageUtils.displayImage(8, alist.get(i).productPic, holder.imageHomeProduct);
            holder.tvHomeName.setText(alist.get(i).productName);
            // A price of exactly 0 is shown as an unknown-price placeholder instead of being
            // formatted.
            if (alist.get(i).productPrice == 0) {
                holder.tvHomePrice.setText("￥ ?");
            } else {
                holder.tvHomePrice.setText(AppUtils.spannableString(10, alist.get(i).productPrice));
            }
            // Listeners are set again on every bind, replacing the ones from the row this holder
            // showed before.
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than using i, which can be stale
                    // after the list changes. NO_POSITION means the row is not currently placed,
                    // so the click is ignored.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    addDisposable(Api.getInstanceGson().collectNoProduct(alist.get(holder.getAdapterPosition()).productId + "")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(entity -> {
                                if (entity.getCode() == 200) {
                                    // On success, reloads from page 1. That answer clears the list
                                    // before refilling it, so the removed row disappears and
                                    // paging restarts. The message is shown in both branches.
                                    pageNum = 1;
                                    getCollectProduct();
                                    ToastUtils.show(entity.getMessage());
                                } else {
                                    ToastUtils.show(entity.getMessage());
                                }
                            }, error -> {
                                Log.e("error", String.valueOf(error.getMessage()));
                                ToastUtils.show("出错了");
                            }));
                }
            });
            holder.relItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Opens the detail screen for the clicked row's product id, passed as a
                    // string.
                    ProductDetailActivity.open(CollectProductActivity.this, alist.get(holder.getAdapterPosition()).productId+"");
                }
            });
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

        /**
         * Row views that the generated binding fills when ButterKnife.bind runs in the
         * constructor.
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
            @BindView(R.id.rel_item)
            RelativeLayout relItem;
            @BindView(R.id.btnDelete)
            Button btnDelete;
            @BindView(R.id.swipe)
            SwipeMenuLayout swipe;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
