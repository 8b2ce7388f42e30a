/*
 * Shows a shopping home screen. On start it asks for location permission and starts a location
 * lookup, and the first usable result fills the city label. It also sends one home request whose
 * reply fills the banner, a brand grid and a popular-products list. That reply also rebuilds a
 * fixed hot-search row and then asks for the first page of a paged recommended list.
 * Pull-to-refresh repeats the home request from page 1. Load-more fetches the next recommended
 * page while pageNum is below pageTotal, and both values are updated from each page reply. Header
 * clicks share one handler that opens search, another screen or a QR scanner, and the scanned text
 * is shown as a toast.
 */
package com.lorriria.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.lorriria.MyApplication;
import com.lorriria.R;
import com.lorriria.bean.HomeBean;
import com.lorriria.bean.PictureBean;
import com.lorriria.bean.ProductBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.ui.activity.home.SearchActivity;
import com.lorriria.ui.adapter.IViewHolder;
import com.lorriria.ui.adapter.RecyclerViewAdapter;
import com.lorriria.ui.citypick.baidu.service.LocationService;
import com.lorriria.utils.AppUtils;
import com.lorriria.utils.ImageUtils;
import com.lorriria.utils.ToastUtils;
import com.lorriria.views.ObserveAlphaScrollView;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IViewHolder.OnClickListener so that one method, onClickListner, handles clicks from
 * all five header views wired in initView.
 */
public class SplashActivity extends BasePresenterActivity implements IViewHolder.OnClickListener {


    @BindView(R.id.rel_home_new)
    RelativeLayout relHomeNew;
    @BindView(R.id.rel_home_scan)
    RelativeLayout relHomeScan;
    @BindView(R.id.rel_home_top_search)
    RelativeLayout relHomeTopSearch;
    @BindView(R.id.tv_home_city)
    TextView tvHomeCity;
    @BindView(R.id.toprecycleview)
    RecyclerView toprecycleview;
    @BindView(R.id.tv_gotoSearch)
    TextView tvGotoSearch;
    @BindView(R.id.tv_gotoSearch1)
    TextView tvGotoSearch1;
    @BindView(R.id.recycleview_people)
    RecyclerView recycleviewPeople;
    @BindView(R.id.recycleview_recommend)
    RecyclerView recycleviewRecommend;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nestescollview)
    ObserveAlphaScrollView nestescollview;
    @BindView(R.id.lin_home_search)
    LinearLayout linHomeSearch;
    @BindView(R.id.recycleview_band)
    RecyclerView recycleviewBand;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.main_bottom)
    LinearLayout mainBottom;

    /**
     * Hot-search words. They are rebuilt on every successful home reply, and the row callback
     * reads them by position.
     */
    private List<String> list;
    private RecyclerViewAdapter recyclerViewAdapter;//热搜
    /**
     * Index of the last tapped hot-search word, starting at 0. Each tap sets it and then redraws
     * the whole row.
     */
    int currentPosition = 0;
    /**
     * Current recommended page, counted from 1. Load-more raises it before a request and refresh
     * sets it back to 1. A reply replaces it with the page the server reports, and a failed
     * request lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Page count from the last recommended reply. Load-more asks for another page only while
     * pageNum is below it. Before any reply it is 0, so load-more just reports that there is no
     * more data.
     */
    private int pageTotal;//总页数
    private BandAdapter bandAdapter;//品牌
    private PopularityAdapter popularityAdapter;//人气单品
    private RecommendAdapter recommendAdapter;//新品推荐


    private LocationService locationService;
    /**
     * Request code sent with the location permission request.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    @Override
    public int getContentView() {
        return R.layout.fragment_home;
    }

    /**
     * Scroll offset, compared directly with scrollY in the scroll listener. Past it, the compact
     * top search bar takes the place of the in-page search bar.
     */
    private int mTop1 = 180;

    /**
     * Styles the status bar, asks for location permission and starts locating. It then builds the
     * lists and sends the first home request through initDate, and finally turns on refresh and
     * load-more and wires the scroll and click listeners.
     */
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .statusBarColor(R.color.FFA200)
                .init();
        // requestPermissions returns at once, so getLocation on the next line runs before the user
        // has answered the permission prompt.
        getPersimmions();
        getLocation();
        initDate();

        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能

        // When scrollY is between 0 and mTop1, neither branch runs, so both bars keep their last
        // state. For example, scrolling to 250 shows the top bar, and scrolling back to 100 keeps
        // it shown until the view reaches 0.
        nestescollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY == 0) {
                relHomeTopSearch.setVisibility(View.INVISIBLE);
                linHomeSearch.setVisibility(View.VISIBLE);
            } else if (scrollY > mTop1) {
                relHomeTopSearch.setVisibility(View.VISIBLE);
                linHomeSearch.setVisibility(View.INVISIBLE);
            }
        });
        tvHomeCity.setOnClickListener(this::onClickListner);
        tvGotoSearch.setOnClickListener(this::onClickListner);
        tvGotoSearch1.setOnClickListener(this::onClickListner);
        relHomeNew.setOnClickListener(this::onClickListner);
        relHomeScan.setOnClickListener(this::onClickListner);
    }

    /**
     * Gives each list a layout manager and an empty adapter before the first request is sent, so
     * that replies fill adapters that are already attached. The brand and recommended grids use
     * two vertical columns, and the popular list uses one column.
     */
    private void initDate() {
        bandAdapter = new BandAdapter();
        //gridview管理器，第一个参数为每行显示的条目数，第二个参数为垂直方向
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleviewBand.setLayoutManager(layoutManager);
        recycleviewBand.setAdapter(bandAdapter);
        popularityAdapter = new PopularityAdapter();
        recycleviewPeople.setLayoutManager(new LinearLayoutManager(this));
        recycleviewPeople.setAdapter(popularityAdapter);


        recommendAdapter = new RecommendAdapter();
        //gridview管理器，第一个参数为每行显示的条目数，第二个参数为垂直方向
        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleviewRecommend.setLayoutManager(layoutManager1);
        recycleviewRecommend.setAdapter(recommendAdapter);

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts the recommended list again from page 1, with more to load.
                pageNum = 1;
                // Clears the no-more-data state so that load-more works again after the last page
                // was reached earlier.
                refreshLayout.setNoMoreData(false);
                // getDate reloads the home data. On success it calls initRecommend with pageNum
                // already at 1, which empties the recommended list before filling it.
                getDate();
                // finishRefresh runs as soon as the request is sent, not when its reply arrives.
                refreshLayout.finishRefresh();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with pageTotal 3, load-more from page 1 asks for page 2 and then
                // page 3. Once pageNum is 3, the list is marked as having no more data and no
                // request is sent.
                if (pageNum < pageTotal) {
                    pageNum++;
                    initRecommend();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                refreshLayout.finishLoadMore();
            }
        });
        getDate();

    }

    /**
     * Sends the home request and handles the reply on the main thread, because the handlers touch
     * views. The subscription is passed to addDisposable. A code other than 200 shows the server's
     * message as a toast, and a failed request is only logged.
     */
    private void getDate() {
        addDisposable(Api.getInstanceGson().home()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        // bannerList is replaced rather than appended to, so after a refresh the
                        // banner holds only the ads from the latest reply.
                        bannerList = new ArrayList<>();
                        for (int i = 0; i < bean.data.advertiseList.size(); i++) {
                            bannerList.add(new PictureBean(bean.data.advertiseList.get(i).pic,
                                    bean.data.advertiseList.get(i).url, null, 1));
                        }
                        // The hot-search words do not come from the reply, but the row is built
                        // here, so it appears only after a successful home request.
                        initHotSearch();
                        initBanner(bannerList);
                        initBand(bean.data.brandList);//品牌
                        initPopularity(bean.data.hotProductList);//人气单品
                        // Asks for the current pageNum. After a refresh that is page 1, so the
                        // recommended list is replaced rather than extended.
                        initRecommend();//新品推荐

                    } else {
                        ToastUtils.show(bean.message);
                    }
                }, throwable -> {
                    Log.e("error", String.valueOf(throwable.getMessage()));
                }));

    }


    /**
     * Builds a fixed list of words and shows it in a horizontal row, one word per item. Each call
     * replaces the row's adapter with a new one.
     */
    private void initHotSearch() {
        list = new ArrayList<>();
        list.add("百草味");
        list.add("全聚德");
        list.add("食用油");
        list.add("萝卜干");
        list.add("三只松鼠");

        recyclerViewAdapter = new RecyclerViewAdapter(this, R.layout.item_hotsearch_text, list);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        toprecycleview.setLayoutManager(layoutmanager);
        toprecycleview.setAdapter(recyclerViewAdapter);

        recyclerViewAdapter.setOnItemClickListner(new RecyclerViewAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int pos) {
                currentPosition = pos;
                recyclerViewAdapter.notifyDataSetChanged();
            }

        });
        recyclerViewAdapter.setCallBack(new RecyclerViewAdapter.CallBack() {//实现暴露出来的CallBack接口，修改返回的控件视图
            @Override
            public <T> void convert(IViewHolder holder, T item, int pos) {
                TextView tv_zhiwei_name = (TextView) holder.getView(R.id.tv_zhiwei_name);
                // Reads the word by position from list, the same list handed to the adapter, so
                // positions always match.
                tv_zhiwei_name.setText(list.get(pos));

            }
        });
    }

    //轮播图
    private List<PictureBean> bannerList;

    /**
     * Shows each banner picture from its imageUrl through ImageUtils, with a rectangle indicator
     * in the given normal and selected colours. addBannerLifecycleObserver ties the banner to this
     * activity's lifecycle.
     */
    private void initBanner(List<PictureBean> list) {
        banner.setAdapter(new BannerImageAdapter<PictureBean>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, PictureBean pictureBean, int position, int size) {
                ImageUtils.displayImage(8, pictureBean.imageUrl, holder.imageView);
            }
        }).setIndicator(new RectangleIndicator(this))
                .setIndicatorNormalColorRes(R.color.ffffff)
                .setIndicatorSelectedColorRes(R.color.ef2e2e)
                .addBannerLifecycleObserver(this);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Reads the link and title from the bannerList field, not the list parameter. Both
                // point to the same list, because getDate passes bannerList in.
                WebActivity.open(SplashActivity.this, bannerList.get(position).webUrl, bannerList.get(position).title);
            }
        });
    }

    //品牌
    private void initBand(List<HomeBean.Data.BrandList> list) {
        // Clears the list and then adds the new items, so the grid shows exactly the brands of the
        // latest reply. The whole grid is redrawn because every item may have changed.
        bandAdapter.remove();
        bandAdapter.setList(list);
        bandAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps its own list, which setList appends to. Callers clear the list with remove first, so
     * that new contents replace the old ones.
     */
    public class BandAdapter extends RecyclerView.Adapter {
        private List<HomeBean.Data.BrandList> alist = new ArrayList<>();

        void setList(List<HomeBean.Data.BrandList> list) {
            // ArrayList.addAll throws on null, so the reply must contain a list, even if it is
            // empty.
            alist.addAll(list);
        }

        void remove() {
            alist.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //绑定布局
            View view = LayoutInflater.from(SplashActivity.this).inflate(R.layout.item_home_band, null);
            //设置它的宽高
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The row is inflated without a parent, so the root layout params from the XML are not
            // applied. The MATCH_PARENT width set just above makes each row fill its column.
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    //人气单品
    private void initPopularity(List<HomeBean.Data.HotProductList> list) {
        popularityAdapter.remove();
        popularityAdapter.setList(list);
        popularityAdapter.notifyDataSetChanged();
    }

    /**
     * Follows the same clear-then-append pattern as BandAdapter. Each row shows the product
     * picture, name, formatted price and brand name. A click on the brand name opens the shop
     * screen with brandId, and a click anywhere on the row opens the product.
     */
    public class PopularityAdapter extends RecyclerView.Adapter {
        private List<HomeBean.Data.HotProductList> alist = new ArrayList<>();

        void setList(List<HomeBean.Data.HotProductList> list) {
            alist.addAll(list);
        }

        void remove() {
            alist.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //绑定布局
            View view = LayoutInflater.from(SplashActivity.this).inflate(R.layout.item_home_popularity, null);
            //设置它的宽高
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewholder = (ViewHolder) holder;
            ImageUtils.displayImage(8, alist.get(position).pic, viewholder.imageHomeProduct);
            viewholder.tvHomeName.setText(alist.get(position).name);//名称
            viewholder.tvHomePrice.setText(AppUtils.getMoney(alist.get(position).price));//价格
            viewholder.tvHomeShop.setText(alist.get(position).brandName);//店铺名称

            // Listeners are set again on every bind, replacing those of the item this recycled
            // holder showed before.
            viewholder.tvHomeShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SplashActivity.this, ShopDetailActivity.class);
                    // The position is read when the click happens rather than taken from
                    // onBindViewHolder, so a row that moved since binding still opens the right
                    // item. NO_POSITION means the row is no longer backed by data, so the click is
                    // ignored.
                    int position = viewholder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    intent.putExtra("shopId", alist.get(position).brandId);
                    startActivity(intent);
                }
            });

            viewholder.relItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = viewholder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ProductDetailActivity.open(SplashActivity.this, alist.get(position).id + "");
                }
            });
        }

        /**
         * ButterKnife.bind fills these fields through the matching ViewBinding class, which looks
         * up each id in the inflated row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image_home_product)
            ImageView imageHomeProduct;
            @BindView(R.id.tv_home_name)
            TextView tvHomeName;
            @BindView(R.id.image)
            TextView image;
            @BindView(R.id.text)
            TextView text;
            @BindView(R.id.tv_home_price)
            TextView tvHomePrice;
            @BindView(R.id.tv_home_shop)
            TextView tvHomeShop;
            @BindView(R.id.tv_home_ys)
            TextView tvHomeYs;
            @BindView(R.id.rel_item)
            RelativeLayout relItem;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    //新品推荐
    private void initRecommend() {
        // The page asked for: a refresh may set pageNum back to 1 before this reply comes.
        int page = pageNum;
        addDisposable(Api.getInstanceGson().newProductList(pageNum, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        // Only a page-1 reply empties the list, and later pages are appended. For
                        // example, a refresh while on page 3 clears the list and adds up to 10
                        // items, and the next load-more adds up to 10 more from page 2.
                        if (page == 1) {
                            recommendAdapter.remove();
                        }
                        // pageNum follows the page the server reports, so the next load-more
                        // continues from there.
                        pageNum = bean.data.pageNum;
                        pageTotal = bean.data.totalPage;
                        recommendAdapter.setList(bean.data.list);
                        recommendAdapter.notifyDataSetChanged();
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
     * Uses the same clear-then-append contract as the other adapters. Each row shows the picture,
     * name, original price and sale count, and a click on the row opens the product detail with
     * the item's id as a string.
     */
    public class RecommendAdapter extends RecyclerView.Adapter {
        private List<ProductBean.Data.Lists> alist = new ArrayList<>();

        void setList(List<ProductBean.Data.Lists> list) {
            alist.addAll(list);
        }

        void remove() {
            alist.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //绑定布局
            View view = LayoutInflater.from(SplashActivity.this).inflate(R.layout.item_home_recommend, null);
            //设置它的宽高
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewholder = (ViewHolder) holder;
            ImageUtils.displayImage(8, alist.get(position).pic, viewholder.ivItemIcon);
            viewholder.tvItemName.setText(alist.get(position).name);//名称
            viewholder.tvItemPrice.setText(AppUtils.getMoney(alist.get(position).originalPrice));//原价
            // Puts the sale count after a fixed "已售" prefix.
            viewholder.tvItemSole.setText("已售" + alist.get(position).sale);//销量
            viewholder.linearlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time for the same reason as in
                    // PopularityAdapter: a recycled or moved row still maps to its current item,
                    // and a row with no position is ignored.
                    int position = viewholder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ProductDetailActivity.open(SplashActivity.this, alist.get(position).id + "");
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_item_icon)
            ImageView ivItemIcon;
            @BindView(R.id.tv_item_name)
            TextView tvItemName;
            @BindView(R.id.image)
            TextView image;
            @BindView(R.id.text)
            TextView text;
            @BindView(R.id.tv_item_price)
            TextView tvItemPrice;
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
        // Fills this activity's @BindView fields from its content views. Those fields stay null
        // until this line runs.
        ButterKnife.bind(this);
    }

    /**
     * Chooses the action by the id of the clicked view. Both search labels open the same search
     * screen.
     */
    @Override
    public void onClickListner(View view) {
        switch (view.getId()) {
            case R.id.tv_home_city://城市切换
                break;
            case R.id.tv_gotoSearch://头部搜索
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.tv_gotoSearch1://搜索
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.rel_home_new://新闻
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.rel_home_scan://扫码
                // Camera and storage permissions are asked for together. If they are granted, the
                // scanner opens in non-full-screen mode under request code 111, which
                // onActivityResult checks. If they are denied, the app's settings page opens so
                // the user can grant them by hand, and a toast explains why.
                AndPermission.with(this)
                        .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
                        .onGranted(permissions -> {
                            Intent intent = new Intent(this, CaptureActivity.class);
                            ZxingConfig config = new ZxingConfig();
                            config.setFullScreenScan(false);
                            intent.putExtra("zxingConfig", config);
                            startActivityForResult(intent, 111);
                        })
                        .onDenied(permissions -> {
                            Uri uri = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            ToastUtils.show("没有权限无法扫描呦");
                        })
                        .start();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan that returns data shows its codedContent extra as a toast. Other
        // request codes and cancelled scans do nothing beyond the super call.
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    ToastUtils.show(data.getStringExtra("codedContent"));
                }
            }
        }
    }

    /**
     * 获取权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void getPersimmions() {
        // Runtime permissions exist only from Android M, so on older versions nothing is asked.
        // Only the location permissions that are not yet granted are requested, and when both are
        // already held no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
        /***
         * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
         */
            // 定位精确位置
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    /*****
     * 定位结果回调，重写onReceiveLocation方法
     *
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A result counts unless it is null or a server error. A missing or empty city falls
            // back to a fixed label. After the first result that counts, the listener removes
            // itself and the service stops, so the label is set once for each start.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                if (location.getCity() != null && !location.getCity().equals("")) {
                    tvHomeCity.setText(location.getCity());
                } else {
                    tvHomeCity.setText("666");
                }

                //完成定位后，注销或者暂停定位
                locationService.unregisterListener(mListener); //注销掉监听
                locationService.stop(); //停止定位服务
            }
        }

        /***
         * 连接热点回调
         */
        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            super.onConnectHotSpotMessage(s, i);
        }

        /***
         * 定位诊断信息回调
         */
        @Override
        public void onLocDiagnosticMessage(int errorCode, int reason, String description) {
            // Picks a message from the error code and reason, followed by the description.
            // Combinations that match no branch leave only the "诊断结果: " prefix.
            super.onLocDiagnosticMessage(errorCode, reason, description);

            // 诊断信息只拼接，不做展示
            StringBuffer sb = new StringBuffer(256);
            sb.append("诊断结果: ");
            if (errorCode == BDLocation.TypeNetWorkLocation) {
                if (reason == 1) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好").append("\n" + description);
                } else if (reason == 2) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好").append("\n" + description);
                }
            } else if (errorCode == 67) {
                if (reason == 3) {
                    sb.append("定位失败，请您检查您的网络状态").append("\n" + description);
                }
            } else if (errorCode == BDLocation.TypeCriteriaException) {
                if (reason == 4) {
                    sb.append("定位失败，无法获取任何有效定位依据").append("\n" + description);
                } else if (reason == 5) {
                    sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位").append(description);
                } else if (reason == 6) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试").append("\n" + description);
                } else if (reason == 7) {
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试").append("\n" + description);
                } else if (reason == 9) {
                    sb.append("定位失败，无法获取任何有效定位依据").append("\n" + description);
                }
            } else if (errorCode == BDLocation.TypeServerError && reason == 8) {
                sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限").append("\n" + description);
            }
        }
    };

    private void getLocation() {
        // The location service is shared through the application object, and this activity adds
        // its listener and starts the service. Because the listener removes itself after the first
        // usable result, it gets no later results unless getLocation runs again.
        locationService = ((MyApplication) getApplication()).locationService;
        //用来接收位置的sdk的一个监听，重写onReceiveLocation方法
        locationService.registerListener(mListener);
        // 开始定位
        locationService.start();
    }

    @Override
    public void onStop() {
        // Removes the listener and stops the service on every stop, so results cannot reach the
        // views of a stopped activity, whether or not a first result had already removed the
        // listener.
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
        super.onStop();
    }

}
