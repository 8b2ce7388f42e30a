/*
 * Shows one product category as a two-column staggered grid, with products fetched page by page
 * from Api.classProductList using sort, category id, page number and page size. getShopProduct is
 * the only fetch path. The first load comes from initView, pull-to-refresh and ClickTabEvent reset
 * pageNum to 1, and load-more advances it while it is below pageTotal. Each successful reply,
 * handled on the main thread, clears the list for page 1 or appends to it otherwise. It then
 * copies the server's page number and total back into pageNum and pageTotal, so that shared state
 * drives the next load-more.
 */
package com.lorriria.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.lorriria.event.ClickTabEvent;
import com.lorriria.event.SetCheckTabEvent;
import com.lorriria.utils.AppUtils;
import com.lorriria.utils.GoodListActivityUtils;
import com.lorriria.utils.ImageUtils;
import com.lorriria.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassProductActivity extends BasePresenterActivity {
    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rel_top_right)
    RelativeLayout relTopRight;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page of the latest request; a successful reply overwrites it with the server's
     * value.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Sort code sent to the server; starts at 1, and ClickTabEvent sets it to tab index plus one.
     */
    private int sort = 1;
    /**
     * Total pages from the last successful reply; it stays 0 until then, so a load-more before the
     * first reply ends with no more data (1 < 0 is false).
     */
    private int pageTotal;
    private String id;
    private String name;
    private ProductAdapter productAdapter;
    @BindView(R.id.ll_sales_volume)
    LinearLayout ll_sales_volume;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.line_1)
    View line_1;
    @BindView(R.id.line_2)
    View line_2;
    @BindView(R.id.line_3)
    View line_3;
    @BindView(R.id.tv_synthesize)
    TextView tv_synthesize;
    @BindView(R.id.tv_sales_volume)
    TextView tv_sales_volume;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @Override
    public void initView() {
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.ffffff)
                .init();
        relTopBack.setOnClickListener((view) -> {
            finish();
        });
        // Category id and title come from the "id" and "name" extras; id is sent with every
        // request.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        tvTopTitle.setText(name);
        productAdapter = new ProductAdapter();
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(staggeredGridLayoutManager);
        // The adapter is attached before the first fetch, so the reply always has a list to fill.
        recycleview.setAdapter(productAdapter);
        getShopProduct();
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the reply clear the old rows before adding new ones.
                pageNum = 1;
                getShopProduct();
                // The refresh indicator is finished right after the request is sent, not when the
                // reply arrives.
                refreshLayout.finishRefresh();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: pageNum 2 and pageTotal 3 ask for page 3; with pageNum 3 and pageTotal
                // 3 the footer switches to no more data.
                if (pageNum < pageTotal) {
                    pageNum++;
                    getShopProduct();//调用自己请求网络获取数据的方法
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                refreshLayout.finishLoadMore();
            }

        });
        // Each sort header passes its own index, 1 to 3, together with the same set of header
        // views.
        tv_synthesize.setOnClickListener((view) -> {
            GoodListActivityUtils.click(1, this, tv_synthesize, tv_sales_volume, tv_price, ll_sales_volume, ll_price, line_1, line_2, line_3);
        });
        ll_sales_volume.setOnClickListener((view) -> {
            GoodListActivityUtils.click(2, this, tv_synthesize, tv_sales_volume, tv_price, ll_sales_volume, ll_price, line_1, line_2, line_3);
        });
        ll_price.setOnClickListener((view) -> {
            GoodListActivityUtils.click(3, this, tv_synthesize, tv_sales_volume, tv_price, ll_sales_volume, ll_price, line_1, line_2, line_3);
        });

    }

    private void getShopProduct() {
        // The page asked for: a refresh may set pageNum back to 1 before this reply comes.
        int page = pageNum;
        // pageNum is read here at send time, the same value captured in page.
        Disposable disposable = Api.getInstanceGson()
                .classProductList(sort, id, pageNum, pageSize)
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(bean -> {
                    if (bean.code == 200) {
                        // Only a page-1 reply empties the adapter; later pages are appended by
                        // setList.
                        if (page == 1) {
                            productAdapter.remove();
                        }
                        // The server's page number and total replace the local ones, so load-more
                        // follows what the server reports.
                        pageNum = bean.data.pageNum;
                        pageTotal = bean.data.totalPage;
                        productAdapter.setList(bean.data.list);
                        // A full data-set change redraws every row, including the rows already
                        // shown.
                        productAdapter.notifyDataSetChanged();
                    } else {
                        // Non-200 codes only show the server message; the list is left unchanged.
                        // Stream errors are logged, and the page not loaded is asked for again by
                        // the next load-more.
                        ToastUtils.show(bean.message);
                    }
                }, throwable -> {
                    // String.valueOf turns a null message into the text "null" before logging.
                    Log.e("error", String.valueOf(throwable.getMessage()));
                    // Example: load-more raised pageNum from 2 to 3 and that request failed;
                    // pageNum goes back to 2, so the next load-more asks for 3 again. A failed
                    // page 1 leaves pageNum at 1.
                    if (pageNum > 1) pageNum--;
                });
        // The subscription is handed to the base class's addDisposable.
        addDisposable(disposable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetCheckTabEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClickTabEvent event) {
        pageNum = 1;
        switch (event.getT()) {
            case 0:
                sort = 1;
                getShopProduct();
                break;
            case 1:
                sort = 2;
                getShopProduct();
                break;
            case 2:
                sort = 3;
                getShopProduct();
                break;
            case 3:
                sort = 4;
                getShopProduct();
                break;
            case 4:
                sort = 5;
                getShopProduct();
                break;
            case 5:
                sort = 6;
                getShopProduct();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content view; they are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_classproduct;
    }

    /**
     * Holds a single list that only grows through setList and empties through remove. Callers must
     * notify the adapter after changing it.
     */
    public class ProductAdapter extends RecyclerView.Adapter {
        private List<ProductBean.Data.Lists> alist = new ArrayList<>();

        /**
         * Appends to the current rows rather than replacing them.
         */
        void setList(List<ProductBean.Data.Lists> list) {
            alist.addAll(list);
        }

        void remove() {
            alist.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflating with a null parent drops the XML root's layout params, so full width and
            // wrapped height are set explicitly.
            View view = LayoutInflater.from(ClassProductActivity.this).inflate(R.layout.item_home_recommend, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ProductAdapter.ViewHolder holder = (ProductAdapter.ViewHolder) viewHolder;
            // Display width in pixels, read on every bind.
            int wight = getWindowManager().getDefaultDisplay().getWidth();
            // The cast requires ivItemIcon's parent in the row layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ivItemIcon.getLayoutParams();
            // The icon is a square of (width − 14) / 2; for example a width of 1080 gives (1080 −
            // 14) / 2 = 533 px.
            int h = (wight - 14) / 2;
            layoutParams.height = h;
            layoutParams.width = h;
            holder.ivItemIcon.setLayoutParams(layoutParams);
            ImageUtils.displayImage(8, alist.get(i).pic, holder.ivItemIcon);
            holder.tvItemName.setText(alist.get(i).name);
            // A zero original price shows a placeholder instead of a formatted price.
            if (alist.get(i).originalPrice.doubleValue() == 0.0) {
                holder.tvItemPrice.setText("￥ ?");
            }else{
                holder.tvItemPrice.setText(AppUtils.spannableString(10, alist.get(i).originalPrice));
            }
            // The second price view is hidden for every row.
            holder.tvItemPriceOne.setVisibility(View.GONE);
            // Sale count and unit are joined with no separator, e.g. sale 12 and unit "件" give
            // "已售12件".
            holder.tvItemSole.setText("已售" + alist.get(i).sale + alist.get(i).unit);
            holder.linearlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bound index,
                    // so a moved row opens the product it now shows. NO_POSITION, reported while a
                    // layout is pending, ignores the click.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The product id is turned into a String by concatenating it with an empty
                    // string.
                    ProductDetailActivity.open(ClassProductActivity.this, alist.get(position).id + "");
                }
            });
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

        /**
         * Its fields are filled by ButterKnife.bind in the constructor, using the row view passed
         * in.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_item_icon)
            ImageView ivItemIcon;
            @BindView(R.id.image)
            TextView image;
            @BindView(R.id.tv_item_name)
            TextView tvItemName;
            @BindView(R.id.tv_item_price)
            TextView tvItemPrice;
            @BindView(R.id.tv_item_price_one)
            TextView tvItemPriceOne;
            @BindView(R.id.tv_item_sole)
            TextView tvItemSole;
            @BindView(R.id.linearlayout)
            LinearLayout linearlayout;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
