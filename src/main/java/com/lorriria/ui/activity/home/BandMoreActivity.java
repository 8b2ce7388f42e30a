/*
 * initView wires the back button, adapter and both refresh listeners and fires the first request.
 * getBrandList fetches one page and merges it into ProductAdapter on the main thread. pageNum,
 * pageSize and pageTotal are shared between the listeners and the reply handler: the listeners
 * move pageNum forward or reset it to 1, and each reply works out pageTotal from how full its page
 * was. Tapping a cell opens the shop detail screen for that brand's id.
 */
package com.lorriria.ui.activity.home;

import android.content.Intent;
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
import com.lorriria.bean.BandBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.event.SetCheckTabEvent;
import com.lorriria.ui.activity.ShopDetailActivity;
import com.lorriria.utils.ImageUtils;
import com.lorriria.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the brands from recommendBrandList in a two-column staggered grid, with pull-to-refresh and
 * load-more paging. The reply is a plain list with no page count, so a full page means another may
 * follow.
 */
public class BandMoreActivity extends BasePresenterActivity {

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
     * pageNum is the last page asked for, starting at 1; pageTotal stays 0 until the first
     * successful reply, so a load-more before then is answered with no more data.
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
        tvTopTitle.setText("更多品牌");

        productAdapter = new ProductAdapter();
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(mStaggeredGridLayoutManager);
        recycleview.setAdapter(productAdapter);

        getBrandList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the reply clear the adapter before adding, so a
                // refresh replaces the grid rather than appending to it.
                pageNum = 1;
                getBrandList();
                // The spinner is closed right away, not when the reply arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: page 1 came back full with 10 items, so pageTotal is 2, 1 < 2 holds,
                // and page 2 is requested; had page 1 held 4 items, pageTotal would be 1 and the
                // footer would show no more data.
                if (pageNum < pageTotal) {
                    pageNum = pageNum + 1;
                    getBrandList();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Requests page pageNum of size pageSize; on code 200 the brands are added to the adapter,
     * while any other code shows the server message and leaves the paging state unchanged.
     */
    private void getBrandList() {
        int page = pageNum;
        addDisposable(Api.getInstanceGson().recommendBrandList(pageNum, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        // The page that was requested decides, not pageNum when the response
                        // arrives.
                        if (page == 1) {
                            productAdapter.remove();
                        }
                        // 4 items on page 2 give pageTotal 2 and stop paging; 10 items give 3 and
                        // allow one more request. If the last page is exactly full, that extra
                        // request returns an empty list and sets pageTotal back to its page.
                        pageTotal = bean.data.size() < pageSize ? page : page + 1;
                        productAdapter.setList(bean.data);
                        // setList only appends to the backing list, so the grid has to be told to
                        // redraw here.
                        productAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(bean.message);
                    }
                }, e -> {
                    Log.e("error", String.valueOf(e.getMessage()));
                    ToastUtils.show("出错了");
                    // Undoes the load-more increment so the next load-more asks for the same page
                    // again; when pageNum is 1 nothing changes.
                    if (pageNum > 1) pageNum--;
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup searches the window's decor view, so the layout holding these ids must
        // already be attached when this runs.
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


    /**
     * Holds the brand cells. alist only grows through setList and only empties through remove.
     */
    public class ProductAdapter extends RecyclerView.Adapter {
        private List<BandBean.Data> alist = new ArrayList<>();

        void setList(List<BandBean.Data> list) {
            this.alist.addAll(list);
        }

        void remove() {
            alist.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflating with a null parent drops the root's XML layout params, so full width and
            // wrapped height are set by hand on the next line.
            View view = LayoutInflater.from(BandMoreActivity.this).inflate(R.layout.item_home_recommend,null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            ViewHolder viewHolder = (ViewHolder) holder;
            ImageUtils.displayImage(8, alist.get(i).logo, viewHolder.ivItemIcon);
            viewHolder.tvItemName.setText(alist.get(i).name);
            // These four views are hidden on every bind, which leaves a cell showing only the logo
            // and the name.
            viewHolder.image.setVisibility(View.GONE);
            viewHolder.tvItemPrice.setVisibility(View.GONE);
            viewHolder.tvItemPriceOne.setVisibility(View.GONE);
            viewHolder.tvItemSole.setVisibility(View.GONE);
            viewHolder.linearlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not taken from i, so a cell that has
                    // moved since binding still opens its current brand; NO_POSITION means the
                    // holder is no longer tied to data, and the tap is ignored.
                    int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(BandMoreActivity.this, ShopDetailActivity.class);
                    intent.putExtra("shopId", alist.get(position).id);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_item_icon)
            ImageView ivItemIcon;
            @BindView(R.id.tv_item_name)
            TextView tvItemName;
            @BindView(R.id.image)
            TextView image;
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
                // Fills the fields through BandMoreActivity$ProductAdapter$ViewHolder_ViewBinding,
                // so every id must exist in the item layout.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
