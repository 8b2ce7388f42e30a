/*
 * Shows one shop: a header with logo image, name and rating, a follow/unfollow toggle, and a
 * two-column paged grid of the shop's products, all loaded by the shop id taken from the intent.
 * initView wires the views and starts two requests, for the follow state and the shop detail. Only
 * a successful detail response requests the first product page, so the grid stays empty if that
 * call fails. Paging state lives in pageNum and pageTotal, which refresh, load-more and each
 * product response all rewrite. Results are observed on the main thread, and failures are only
 * logged.
 */
package com.lorriria.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.lorriria.event.SetCheckTabEvent;
import com.lorriria.event.ShopFinishEvent;
import com.lorriria.utils.AppUtils;
import com.lorriria.utils.ImageUtils;
import com.lorriria.utils.ToastUtils;
import com.lorriria.views.ObserveAlphaScrollView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ShopDetailActivity extends BasePresenterActivity {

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
    @BindView(R.id.image_pd_sd_logo)
    ImageView imagePdSdLogo;
    @BindView(R.id.tv_pd_sd_name)
    TextView tvPdSdName;
    @BindView(R.id.rb_pd_sd)
    RatingBar rbPdSd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_collect_store)
    TextView tvCollectStore;
    @BindView(R.id.nestescollview)
    ObserveAlphaScrollView nestescollview;
    @BindView(R.id.image_pd_top)
    ImageView imagePdTop;
    @BindView(R.id.tv_sl_top)
    TextView tvSlTop;
    @BindView(R.id.tv_sl_bottom)
    TextView tvSlBottom;
    @BindView(R.id.rel_sl)
    RelativeLayout relSl;
    /**
     * Holds the accumulated product list; each page response appends to it, and a page-1 response
     * clears it first.
     */
    private ProductAdapter productAdapter;
    /**
     * Read from the "shopId" extra in initView; it is 0 when the extra is missing, and every
     * request on this screen uses it.
     */
    private int shopId;
    /**
     * bandName and bandLogo come from the shop detail response and go into the follow request;
     * they stay null until that response arrives.
     */
    private String bandName;
    private String bandLogo;
    /**
     * pageNum starts at 1 and holds the page last asked for or last reported by the server;
     * pageSize is the fixed count per request.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Total page count from the last product response. It is 0 until then, so a load-more before
     * any response finds 1 < 0 false and reports no more data.
     */
    private int pageTotal;

    /**
     * Any SetCheckTabEvent delivered to this activity closes it, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetCheckTabEvent event) {
        this.finish();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_shopdetail;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.ffffff).init();
        relTopBack.setOnClickListener(view -> finish());
        tvTopTitle.setText("店铺详情");
        topTvRight.setText("");
        topTvRight.setBackground(getResources().getDrawable(R.mipmap.icon_pd_fx));
        shopId = getIntent().getIntExtra("shopId", 0);
        // Drawable alpha runs from 0 to 255, so 180 leaves the scroll panel's background about 71%
        // opaque.
        relSl.getBackground().setAlpha(180);
        productAdapter = new ProductAdapter();
        // Two columns filled vertically; the staggered layout lets each cell keep its own height
        // instead of lining up rows.
        recycleview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycleview.setAdapter(productAdapter);
        // These two requests run independently, and their responses may arrive in either order.
        getStoreCollect();
        getShopDetail();
        // While the scroll view moves, the panel shows and the back-to-top image hides; when
        // scrolling stops, the reverse holds.
        nestescollview.setOnScrollStatusListener(new ObserveAlphaScrollView.OnScrollStatusListener() {
            @Override
            public void onScrollStop() {
                relSl.setVisibility(View.GONE);
                imagePdTop.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrolling() {
                relSl.setVisibility(View.VISIBLE);
                imagePdTop.setVisibility(View.GONE);
            }
        });

        imagePdTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nestescollview.smoothScrollTo(0, 0);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next product response clear the list before appending.
                // finishRefresh runs as soon as the request is issued, not when the response
                // arrives.
                pageNum = 1;
                getShopProduct();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pageTotal 3 and pageNum 2, this asks for page 3; the next pull
                // finds 3 < 3 false and marks the end of data.
                if (pageNum < pageTotal) {
                    pageNum++;
                    getShopProduct();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

                refreshLayout.finishLoadMore();
            }
        });
        tvCollectStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's own label holds the follow state. When it shows the text that a
                // successful unfollow sets, this sends a follow request; otherwise it sends an
                // unfollow request.
                if (tvCollectStore.getText().toString().equals("关注")) {
                    JSONObject jsonObj = new JSONObject();
                    // In org.json, put with a null value removes the key, so if the shop detail
                    // has not arrived yet the body goes out without brandLogo and brandName.
                    try {
                        jsonObj.put("brandId", shopId);
                        jsonObj.put("brandLogo", bandLogo);
                        jsonObj.put("brandName", bandName);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
                    addDisposable(Api.getInstanceGson().collectStore(requestBody)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(entity -> {
                                // Only a 200 code flips the label; any other code leaves it and
                                // shows the server message. Network errors are only logged and
                                // also leave the label as it was.
                                if (entity.getCode() == 200) {
                                    tvCollectStore.setText("取消关注");
                                    ToastUtils.show(entity.getMessage());
                                } else {
                                    ToastUtils.show(entity.getMessage());
                                }

                            }, throwable -> {
                                Log.e("error", String.valueOf(throwable.getMessage()));
                            }));
                } else {
                    addDisposable(Api.getInstanceGson().collectNoStore(shopId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(entity -> {
                                if (entity.getCode() == 200) {
                                    tvCollectStore.setText("关注");
                                    ToastUtils.show(entity.getMessage());

                                } else {
                                    ToastUtils.show(entity.getMessage());

                                }

                            }, throwable -> {
                                Log.e("error", String.valueOf(throwable.getMessage()));
                            }));

                }
            }
        });

    }

    /**
     * Sets the follow button's first label. With a 200 code, non-null data means the shop is
     * already followed and null data means it is not.
     */
    private void getStoreCollect() {
        addDisposable(Api.getInstanceGson().storeDetail(String.valueOf(shopId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 200) {
                        if (entity.getData() != null) {
                            tvCollectStore.setText("取消关注");
                        } else {
                            tvCollectStore.setText("关注");
                        }
                    } else {
                        ToastUtils.show(entity.getMessage());
                    }

                }, throwable -> {
                    Log.e("error", String.valueOf(throwable.getMessage()));
                }));

    }

    /**
     * Fills the header from the shop detail and keeps the logo and name for the follow request.
     * The first product page is requested only from here, after success.
     */
    private void getShopDetail() {
        addDisposable(Api.getInstanceGson().shopDetail(shopId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        bandLogo = bean.data.logo;
                        bandName = bean.data.name;
                        ImageUtils.displayImage(8, bean.data.bigPic, imagePdSdLogo);
                        tvPdSdName.setText(bean.data.name);
                        // The rating is always drawn as 5, whatever the response holds.
                        rbPdSd.setRating(5);
                        getShopProduct();
                    } else {
                        ToastUtils.show(bean.message);
                    }

                }, throwable -> {
                    Log.e("error", String.valueOf(throwable.getMessage()));
                }));
    }

    /**
     * Fetches page pageNum of the shop's products. The page-1 check uses the page asked for, since
     * a refresh may set pageNum back to 1 before the response arrives.
     */
    private void getShopProduct() {
        int page = pageNum;
        addDisposable(Api.getInstanceGson().shopProductList(shopId, pageNum, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        if (page == 1) {
                            productAdapter.remove();
                        }
                        // The count label shows the server's total item count, not the number of
                        // items loaded so far.
                        tvSlBottom.setText("" + bean.data.total);
                        // The server's page number and page total replace the local values, so
                        // later load-more checks follow what the server reports.
                        pageNum = bean.data.pageNum;
                        pageTotal = bean.data.totalPage;
                        // setList appends, so pages after the first accumulate;
                        // notifyDataSetChanged then redraws every cell.
                        productAdapter.setList(bean.data.list);
                        productAdapter.notifyDataSetChanged();

                    } else {
                        ToastUtils.show(bean.message);
                    }
                }, throwable -> {
                    Log.e("error", String.valueOf(throwable.getMessage()));
                    // The page was not loaded, so the next load-more asks for it again.
                    if (pageNum > 1) pageNum--;
                }));


    }


    /**
     * Grid adapter over an in-memory list that only grows through setList and only empties through
     * remove; the activity decides when to clear it.
     */
    public class ProductAdapter extends RecyclerView.Adapter {
        private List<ProductBean.Data.Lists> alist = new ArrayList<>();

        void setList(List<ProductBean.Data.Lists> list) {
            alist.addAll(list);
        }

        void remove() {
            alist.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the root's layout params, so full width and
            // wrap-content height are set by hand.
            View view = LayoutInflater.from(ShopDetailActivity.this)
                    .inflate(R.layout.item_home_recommend, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            return new ShopDetailActivity.ProductAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ShopDetailActivity.ProductAdapter.ViewHolder viewHolder = ((ShopDetailActivity.ProductAdapter.ViewHolder) holder);
            // The icon is made square with side (screen width − 14) / 2. For example, a 1080 px
            // wide display gives (1080 − 14) / 2 = 533 px. The width is read again on every bind.
            Display defaultDisplay = ShopDetailActivity.this.getWindowManager().getDefaultDisplay();
            int width = defaultDisplay.getWidth();
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.ivItemIcon.getLayoutParams();
            lp.width = (width - 14) / 2;
            lp.height = lp.width;
            viewHolder.ivItemIcon.setLayoutParams(lp);
            ImageUtils.displayImage(8, alist.get(position).pic, viewHolder.ivItemIcon);
            viewHolder.tvItemName.setText(alist.get(position).name);
            // originalPrice must be non-null. A zero price shows a placeholder instead of the
            // formatted amount.
            if (alist.get(position).originalPrice.doubleValue() == 0.0){
                viewHolder.tvItemPrice.setText("￥ ?");
            }else {
                viewHolder.tvItemPrice.setText(AppUtils.spannableString(10, alist.get(position).originalPrice));

            }
            // The second price line is hidden for every cell on this screen.
            viewHolder.tvItemPriceOne.setVisibility(View.GONE);
            viewHolder.tvItemSole.setText("已售" + alist.get(position).sale + alist.get(position).unit);
            viewHolder.linearlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, since
                    // items may have moved since then. NO_POSITION means the holder is no longer
                    // tied to an item, so the click is ignored.
                    int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // A ShopFinishEvent is posted before the product detail screen opens.
                    EventBus.getDefault().post(new ShopFinishEvent());
                    ProductDetailActivity.open(ShopDetailActivity.this, alist.get(position).id + "");
                }
            });

        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

        /**
         * Holds one cell's views. ButterKnife.bind fills its fields in the constructor, searching
         * from the cell root.
         */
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

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views once super.onCreate has run.
        ButterKnife.bind(this);
    }


}
