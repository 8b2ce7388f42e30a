/*
 * Drives the shop home screen: a search header, a banner, a ten-icon grid, popular and new product
 * pairs, and special, brand and recommended lists filled from the server. initView sizes views,
 * installs adapters and listeners, and asks for location. onLazyLoadData shows a loading dialog
 * and calls getDate, which loads the home payload and passes its parts to the section builders;
 * three of those builders send their own requests. A location fix sets the city label and starts a
 * weather request for the temperature label. The adapters keep append-only lists that callers
 * clear first, and the fetch code and the adapters share pageNum, pageSize and isIdle.
 */
package com.lorriria.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.lorriria.ApiService;
import com.lorriria.MyApplication;
import com.lorriria.R;
import com.lorriria.bean.BandBean;
import com.lorriria.bean.BargainProductBean;
import com.lorriria.bean.HomeBean;
import com.lorriria.bean.HomeIconBean;
import com.lorriria.bean.PictureBean;
import com.lorriria.bean.ProductBean;
import com.lorriria.bean.WeatherBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterFragment;
import com.lorriria.ui.activity.LoginActivity;
import com.lorriria.ui.activity.ProductDetailActivity;
import com.lorriria.ui.activity.ShopDetailActivity;
import com.lorriria.ui.activity.WebActivity;
import com.lorriria.ui.activity.home.BandMoreActivity;
import com.lorriria.ui.activity.home.NewproductActivity;
import com.lorriria.ui.activity.home.PopularityActivity;
import com.lorriria.ui.activity.home.SearchActivity;
import com.lorriria.ui.activity.home.SpecialActivity;
import com.lorriria.ui.adapter.IViewHolder;
import com.lorriria.ui.adapter.RecyclerViewAdapter;
import com.lorriria.ui.citypick.baidu.service.LocationService;
import com.lorriria.utils.AppUtils;
import com.lorriria.utils.ImageUtils;
import com.lorriria.utils.LoadingUtils;
import com.lorriria.utils.ToastUtils;
import com.lorriria.views.GridViewForScrollView;
import com.lorriria.views.ObserveAlphaScrollView;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * As an IViewHolder.OnClickListener, the fragment routes every header click through
 * onClickListner.
 */
public class HomeFragment extends BasePresenterFragment implements IViewHolder.OnClickListener {

    @BindView(R.id.tv_gotoSearch)
    TextView tvGotoSearch;
    @BindView(R.id.tv_gotoSearch1)
    TextView tvGotoSearch1;
    @BindView(R.id.lin_home_search)
    LinearLayout linHomeSearch;
    @BindView(R.id.rel_home_new)
    RelativeLayout relHomeNew;
    @BindView(R.id.rel_home_scan)
    RelativeLayout relHomeScan;
    @BindView(R.id.rel_home_top_search)
    RelativeLayout relHomeTopSearch;
    @BindView(R.id.toprecycleview)
    RecyclerView toprecycleview;
    @BindView(R.id.nestescollview)
    ObserveAlphaScrollView nestescollview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_home_city)
    TextView tvHomeCity;
    @BindView(R.id.tv_home_temp)
    TextView tvHomeTemp;
    @BindView(R.id.iamge_pk_a)
    ImageView iamgePkA;
    @BindView(R.id.iamge_pk_b)
    ImageView iamgePkB;
    @BindView(R.id.image_xp_a)
    ImageView imageXpA;
    @BindView(R.id.tv_pk_namea)
    TextView tvPkNamea;
    @BindView(R.id.tv_pk_nameb)
    TextView tvPkNameb;
    @BindView(R.id.tv_xp_namea)
    TextView tvXpNamea;
    @BindView(R.id.tv_xp_nameb)
    TextView tvXpNameb;
    @BindView(R.id.image_xp_b)
    ImageView imageXpB;
    @BindView(R.id.tv_pk_more)
    TextView tvPkMore;
    @BindView(R.id.tv_xp_more)
    TextView tvXpMore;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.tv_home_tjzq)
    TextView tvHomeTjzq;
    @BindView(R.id.tv_home_band)
    TextView tvHomeBand;
    @BindView(R.id.gv_three)
    GridViewForScrollView gvThree;
    @BindView(R.id.recycleview_people)
    RecyclerView recycleviewPeople;
    @BindView(R.id.recycleview_recommend)
    RecyclerView recycleviewRecommend;
    /**
     * Set in onCreateView and holds the ButterKnife binding for this fragment's views.
     */
    Unbinder unbinder;
    /**
     * Index of the last tapped hot-search term, set by the hot-search item listener.
     */
    int currentPosition = 0;
    /**
     * Page of the recommended list last loaded. initBand resets it to 1, load-more increments it,
     * a successful response replaces it with the server's page number, and a failure steps it
     * back.
     */
    private int pageNum = 1;
    /**
     * Page size for the recommended list. It starts at 20, but initBand sets it to 50 before
     * initRecommend first runs from getDate, and it stays 50 for load-more.
     */
    private int pageSize = 20;
    /**
     * Scroll offset past which the compact top search bar replaces the inline one; offsets from 1
     * up to this value change neither bar.
     */
    private int mTop1 = 180;
    /**
     * Request code passed to requestPermissions for the location permissions.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    @BindView(R.id.gif)
    GifImageView gif;
    @BindView(R.id.recycleview_tj)
    RecyclerView recycleviewTj;
    @BindView(R.id.recycleview_band)
    RecyclerView recycleviewBand;
    private List<String> list;
    private RecyclerViewAdapter recyclerViewAdapter;
    private List<HomeIconBean> homeIconBeans;
    /**
     * Page and page size for the special list. No code in this class changes them, so every
     * request asks for page 1 of 50 and replaces the row.
     */
    private int pageNums = 1;
    private int pageSizes = 50;
    private SpecialAdapter specialAdapter;
    private BandAdapter bandAdapter;
    private RecommendAdapter recommendAdapter;
    /**
     * True while the recommended list is not scrolling; RecommendAdapter reads it to decide
     * whether to load images.
     */
    private boolean isIdle = true;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Banner entries from the latest home payload. The banner click reads the link and title from
     * this list by position.
     */
    private List<PictureBean> bannerList;
    /**
     * Assigned in getLocation, so it stays null below Android M.
     */
    private LocationService locationService;
    private BDAbstractLocationListener mListener;
    /**
     * Total page count from the last recommended-list response; load-more stops once pageNum
     * reaches it.
     */
    private int pageTotal;


    /**
     * The location listener is built once here, so getLocation, the listener itself and onStop all
     * register and unregister the same instance.
     */
    public HomeFragment() {


        mListener = new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                // Null fixes and server-error fixes are ignored and leave the listener registered,
                // so the service keeps delivering fixes until a usable one arrives.
                if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                    if (location.getCity() != null && !location.getCity().equals("")) {


                        // Every 市 is removed, so 杭州市 becomes 杭州. That short name is both shown and
                        // sent as the weather query.
                        String cityname = location.getCity().replace("市", "");
                        tvHomeCity.setText("" + cityname);

                        // A new Retrofit client for the weather service (the setting weather_base_url,
                        // which the system property lorriria.weather.url overrides) is built on each
                        // fix and serves only this weather call.
                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl(System.getProperty("lorriria.weather.url", MyApplication.getInstanse().getString(R.string.weather_base_url)))
                                //设置json的解析工具，返回gson字符串的转换工具
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();

                        ApiService apiService = retrofit.create(ApiService.class);
                        Call<WeatherBean> call = apiService.getWeather("" + cityname, "YOUR_JUHE_WEATHER_KEY" + "");
                        call.enqueue(new Callback<WeatherBean>() {
                            @Override
                            public void onResponse(Call<WeatherBean> call, Response<WeatherBean> response) {
                                // The temperature is shown only when a body arrives with a result
                                // and an error_code other than 10012; any other response leaves
                                // the label unchanged.
                                if (response.body() != null && response.body().error_code != 10012 && response.body().result != null) {
                                    // With info 晴 and temperature 25, the label reads 晴   25°C.
                                    tvHomeTemp.setText(response.body().result.realtime.info + "" + "   " + response.body().result.realtime.temperature + "°C");
                                }

                            }

                            @Override
                            public void onFailure(Call<WeatherBean> call, Throwable t) {
                                // A network failure replaces the label with the pending text 获取中
                                // rather than an error.
                                tvHomeTemp.setText("获取中");
                            }
                        });

                    } else {
                        // A fix without a city name still counts as usable, so the listener is
                        // removed below without sending a weather request.
                        tvHomeCity.setText("666");
                    }

                    // Reached only for a usable fix, so after the first one the listener stops
                    // receiving and the service stops.
                    locationService.unregisterListener(mListener); //注销掉监听
                    locationService.stop(); //停止定位服务
                }
            }

            @Override
            public void onConnectHotSpotMessage(String s, int i) {
                super.onConnectHotSpotMessage(s, i);
            }

            /**
             * 定位诊断信息
             */
            @Override
            public void onLocDiagnosticMessage(int code, int errorType, String  diagnosticMsg) {
                super.onLocDiagnosticMessage(code, errorType, diagnosticMsg);
                StringBuffer sb = new StringBuffer(256);
                sb.append("诊断结果: ");
                if (code == BDLocation.TypeNetWorkLocation) {
                    if (errorType == 1) {
                        sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好").append("\n" + diagnosticMsg);
                    } else if (errorType == 2) {
                        sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好").append("\n" + diagnosticMsg);
                    }
                } else if (code == 67) {
                    if (errorType == 3) {
                        sb.append("定位失败，请您检查您的网络状态").append("\n" + diagnosticMsg);
                    }
                } else if (code == BDLocation.TypeCriteriaException) {
                    if (errorType == 4) {
                        sb.append("定位失败，无法获取任何有效定位依据").append("\n" + diagnosticMsg);
                    } else if (errorType == 5) {
                        sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位").append(diagnosticMsg);
                    } else if (errorType == 6) {
                        sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试").append("\n" + diagnosticMsg);
                    } else if (errorType == 7) {
                        sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试").append("\n" + diagnosticMsg);
                    } else if (errorType == 9) {
                        sb.append("定位失败，无法获取任何有效定位依据").append("\n" + diagnosticMsg);
                    }
                } else if (code == BDLocation.TypeServerError) {
                    if (errorType == 8) {
                        sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限").append("\n" + diagnosticMsg);
                    }
                }
            }
        };
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Fields marked @BindView stay null until this call binds them to the inflated layout.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * initDate installs the adapters and refresh listeners before any data arrives. getPersimmions
     * then starts location on Android M and above.
     */
    @Override
    public void initView() {


        initDate();
        getPersimmions();

        //动态宽高
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        RelativeLayout.LayoutParams gifParams = (RelativeLayout.LayoutParams) gif.getLayoutParams();
        // Multiplying before dividing keeps integer precision. On a 1080 by 1920 screen the gif
        // becomes 1080*720/750 = 1036 wide and 1920*160/1334 = 230 high.
        gifParams.width = width * 720 / 750;
        gifParams.height = height * 160 / 1334;
        gif.setLayoutParams(gifParams);
        //手动开启刷新
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        nestescollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // scrollY 0 restores the inline search row, and anything above mTop1 shows the top
            // bar. Offsets from 1 to 180 keep whichever state was last set: scrolling down to 100
            // keeps the inline row, 200 switches to the top bar, and going back to 100 keeps the
            // top bar until 0.
            if (scrollY == 0) {
                relHomeTopSearch.setVisibility(View.INVISIBLE);
                linHomeSearch.setVisibility(View.VISIBLE);
            } else if (scrollY > mTop1) {
                relHomeTopSearch.setVisibility(View.VISIBLE);
                linHomeSearch.setVisibility(View.INVISIBLE);
            }
        });

        // All seven views share onClickListner, which dispatches on the view id.
        tvHomeCity.setOnClickListener(this::onClickListner);
        tvGotoSearch.setOnClickListener(this::onClickListner);
        tvGotoSearch1.setOnClickListener(this::onClickListner);
        relHomeNew.setOnClickListener(this::onClickListner);
        relHomeScan.setOnClickListener(this::onClickListner);
        tvHomeTjzq.setOnClickListener(this::onClickListner);
        tvHomeBand.setOnClickListener(this::onClickListner);


        //设置RecyclerView 滚动监听
        recycleviewRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Glide requests pause while the list moves and resume when it settles, and isIdle
                // mirrors that state for RecommendAdapter. The getActivity checks skip both steps
                // when no activity is attached.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (getActivity() != null) {
                        isIdle = true;
                        Glide.with(getActivity()).resumeRequests();
                    }
                } else {
                    if (getActivity() != null) {
                        isIdle = false;
                        Glide.with(getActivity()).pauseRequests();
                    }
                }
            }
        });

    }


    /**
     * Builds the fixed icon grid, creates the three remote-list adapters empty, and installs the
     * refresh and load-more handlers; the lists are filled later through getDate.
     */
    private void initDate() {

        homeIconBeans = new ArrayList<>();

        // There are ten fixed entries, chosen by index; for example, i = 3 gives icon aaa4 with
        // the name 母婴产品.
        for (int i = 0; i < 10; i++) {
            HomeIconBean homeIconBean = new HomeIconBean();

            if (i == 0) {
                homeIconBean.setImage(R.mipmap.jiabao);
                homeIconBean.setName("嘉宝利");

            } else if (i == 1) {
                homeIconBean.setImage(R.mipmap.aaa2);
                homeIconBean.setName("水奶饮料");

            } else if (i == 2) {
                homeIconBean.setImage(R.mipmap.aaa3);
                homeIconBean.setName("酒水");

            } else if (i == 3) {
                homeIconBean.setImage(R.mipmap.aaa4);
                homeIconBean.setName("母婴产品");

            } else if (i == 4) {
                homeIconBean.setImage(R.mipmap.aaa5);
                homeIconBean.setName("保健护理");

            } else if (i == 5) {
                homeIconBean.setImage(R.mipmap.aaa6);
                homeIconBean.setName("洗涤日化");
            } else if (i == 6) {
                homeIconBean.setImage(R.mipmap.aaa7);
                homeIconBean.setName("厨房用具");
            } else if (i == 7) {
                homeIconBean.setImage(R.mipmap.aaa8);
                homeIconBean.setName("调味品");

            } else if (i == 8) {
                homeIconBean.setImage(R.mipmap.aaa9);
                homeIconBean.setName("生活用纸");
            } else if (i == 9) {
                homeIconBean.setImage(R.mipmap.aaa10);
                homeIconBean.setName("优选进口");
            }

            homeIconBeans.add(homeIconBean);
        }
        GvAdapter gvAdapter = new GvAdapter(homeIconBeans);
        gvThree.setAdapter(gvAdapter);


        specialAdapter = new SpecialAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recycleviewTj.setLayoutManager(manager);
        recycleviewTj.setAdapter(specialAdapter);


        bandAdapter = new BandAdapter();
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(RecyclerView.HORIZONTAL);
        recycleviewBand.setLayoutManager(manager1);
        recycleviewBand.setAdapter(bandAdapter);


        recommendAdapter = new RecommendAdapter();
        // Two staggered columns for recommended products; RecommendAdapter sizes each image to
        // about half the screen width.
        StaggeredGridLayoutManager manager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleviewRecommend.setLayoutManager(manager2);
        recycleviewRecommend.setAdapter(recommendAdapter);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads every section through getDate. finishRefresh runs as
                // soon as the requests are sent, not when they answer.
                getDate();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With pageNum 2 and pageTotal 3, page 3 is fetched; at pageNum 3 the footer
                // switches to no more data. pageTotal is 0 until the first recommended response,
                // so a load-more before then reports no more data.
                if (pageNum < pageTotal) {
                    System.gc();
                    pageNum++;
                    initRecommend();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // finishLoadMore runs on both branches, immediately after any request is sent.
                refreshLayout.finishLoadMore();
            }
        });


    }


    @Override
    protected void onLazyLoadData() {
        // Shows the loading dialog, which getDate hides once the home payload answers or fails.
        LoadingUtils.show(getActivity());
        getDate();
    }

    private void getDate() {
        // Fetches the home payload and, on code 200, rebuilds every section. observeOn moves the
        // callbacks to the main thread before they touch any views.
        addDisposable(Api.getInstanceGson().home()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        bannerList = new ArrayList<>();

                        // Each advert becomes a PictureBean built from its pic and url. The list
                        // is new on every success, so banner clicks index the latest entries.
                        for (int i = 0; i < bean.data.advertiseList.size(); i++) {
                            bannerList.add(new PictureBean(bean.data.advertiseList.get(i).pic, bean.data.advertiseList.get(i).url, null, 1));
                        }
                        // Hot search, banner, popular and new products are filled synchronously,
                        // while initSpecia, initBand and initRecommend send requests whose answers
                        // can arrive in any order. initBand must run before initRecommend because
                        // it resets pageNum and pageSize.
                        initHotSearch();
                        initBanner(bannerList);
                        initSpecia();
                        // initPopularity and initNewProduct read entries 0 and 1, so each list
                        // needs at least two items or get(1) throws.
                        initPopularity(bean.data.hotProductList);
                        initNewProduct(bean.data.newProductList);
                        initBand();
                        initRecommend();

                    } else {
                        ToastUtils.show(bean.message);
                    }
                    // The dialog closes once this payload is handled, before the three section
                    // requests answer.
                    LoadingUtils.hide();
                }, e -> {
                    LoadingUtils.hide();
                    // On error the message is logged and shown, and the sections keep what they
                    // were already showing.
                    Log.e("error", String.valueOf(e.getMessage()));
                    ToastUtils.show("出错了");
                }));
    }

    /**
     * Rebuilds the hot-search strip from five fixed terms and replaces its adapter on every
     * successful getDate.
     */
    private void initHotSearch() {

        list = new ArrayList<>();
        list.add("百草味");
        list.add("全聚德");
        list.add("食用油");
        list.add("萝卜干");
        list.add("三只松鼠");

        recyclerViewAdapter = new RecyclerViewAdapter(getActivity(), R.layout.item_hotsearch_text, list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        toprecycleview.setLayoutManager(manager);
        toprecycleview.setAdapter(recyclerViewAdapter);

        recyclerViewAdapter.setOnItemClickListner(new RecyclerViewAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position) {
                // After the tapped index is recorded, notifyDataSetChanged rebinds every visible
                // term.
                currentPosition = position;
                recyclerViewAdapter.notifyDataSetChanged();
            }
        });

        recyclerViewAdapter.setCallBack(new RecyclerViewAdapter.CallBack() {
            @Override
            public <T> void convert(IViewHolder holder, T t, int position) {
                TextView tv_zhiwei_name = (TextView) holder.getView(R.id.tv_zhiwei_name);
                // The text comes from the list field by position, which is the same list handed to
                // the adapter.
                tv_zhiwei_name.setText(list.get(position));
            }
        });
    }

    /**
     * Gives the banner a new adapter over list on each call, with a rectangle indicator in the two
     * color resources, and registers the fragment as the banner's lifecycle observer.
     */
    private void initBanner(List<PictureBean> list) {

        banner.setAdapter(new BannerImageAdapter<PictureBean>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, PictureBean data, int position, int size) {
                // The same fixed query string is appended to every remote image URL in this file
                // before ImageUtils loads it.
                ImageUtils.displayImage(0, data.imageUrl + "?x-oss-process=image/format,webp", holder.imageView);
            }
        }).setIndicator(new RectangleIndicator(getActivity())).setIndicatorNormalColorRes(R.color.ffffff).setIndicatorSelectedColorRes(R.color.ef2e2e).addBannerLifecycleObserver(this);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Reads bannerList rather than the adapter's list; after getDate both are the same
                // object, so the position maps to the tapped entry.
                WebActivity.open(getActivity(), bannerList.get(position).webUrl, bannerList.get(position).title);
            }
        });

    }

    /**
     * Requests page pageNums of pageSizes special products for the horizontal special row. Errors
     * are only logged, and the row keeps what it showed.
     */
    private void initSpecia() {

        addDisposable(Api.getInstanceGson().bargainProductList(pageNums, pageSizes)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {

                        // The list is cleared only when pageNums is 1; otherwise the new entries
                        // are appended.
                        if (pageNums == 1) {
                            specialAdapter.remove();
                        }

                        specialAdapter.setList(bean.data.list);
                        specialAdapter.notifyDataSetChanged();

                    } else {
                        ToastUtils.show(bean.message);
                    }
                }, e -> {
                    Log.e("error", String.valueOf(e.getMessage()));
                }));
    }

    /**
     * Shows the first two popular products, and tapping either image opens its product detail by
     * id; the more link opens PopularityActivity. The listeners capture lists, so each refresh
     * points them at the newest payload.
     */
    private void initPopularity(List<HomeBean.Data.HotProductList> lists) {

        ImageUtils.displayImage(8, lists.get(0).pic + "?x-oss-process=image/format,webp", iamgePkA);
        tvPkNamea.setText(lists.get(0).name);

        ImageUtils.displayImage(8, lists.get(1).pic + "?x-oss-process=image/format,webp", iamgePkB);
        tvPkNameb.setText(lists.get(1).name);
        iamgePkA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailActivity.open(getActivity(), lists.get(0).id + "");
            }
        });
        iamgePkB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailActivity.open(getActivity(), lists.get(1).id + "");
            }
        });
        tvPkMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PopularityActivity.class);
                startActivity(intent);
            }
        });


    }

    /**
     * Same pattern as initPopularity for the first two new products, except that the more link
     * opens NewproductActivity.
     */
    private void initNewProduct(List<HomeBean.Data.NewProductList> lists) {
        ImageUtils.displayImage(8, lists.get(0).pic + "?x-oss-process=image/format,webp", imageXpA);
        tvXpNamea.setText(lists.get(0).name);

        ImageUtils.displayImage(8, lists.get(1).pic + "?x-oss-process=image/format,webp", imageXpB);
        tvXpNameb.setText(lists.get(1).name);

        imageXpA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailActivity.open(getActivity(), lists.get(0).id + "");

            }
        });

        imageXpB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailActivity.open(getActivity(), lists.get(1).id + "");
            }
        });
        tvXpMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewproductActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initBand() {

        // Sets the shared pageNum and pageSize, so the initRecommend call that follows in getDate
        // starts again from page 1 with 50 items per page.
        pageNum = 1;
        pageSize = 50;
        addDisposable(Api.getInstanceGson().recommendBrandList(pageNum, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {

                        // Each answer replaces the whole brand row, so repeated refreshes do not
                        // duplicate entries.
                        bandAdapter.remove();
                        bandAdapter.setList(bean.data);
                        bandAdapter.notifyDataSetChanged();

                    } else {
                        ToastUtils.show(bean.message);
                    }
                }, e -> {
                    Log.e("error", String.valueOf(e.getMessage()));
                }));
    }

    private void initRecommend() {
        // The requested page is captured here, so the list is cleared only for an answer to page
        // 1, even if pageNum changes while the request is in flight.
        int page = pageNum;
        addDisposable(Api.getInstanceGson().newProductList(pageNum, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {

                        if (page == 1) {
                            recommendAdapter.remove();
                        }
                        // The server's page number and total replace the local values and drive
                        // the next load-more check.
                        pageNum = bean.data.pageNum;
                        pageTotal = bean.data.totalPage;

                        // Pages after the first are appended after the existing items.
                        recommendAdapter.setList(bean.data.list);
                        recommendAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(bean.message);
                    }
                }, e -> {
                    Log.e("error", String.valueOf(e.getMessage()));
                    ToastUtils.show("出错了");
                    // A failed load-more steps pageNum back. For example, a failed request for
                    // page 3 leaves pageNum at 2, so the next pull asks for page 3 again; pageNum
                    // never drops below 1.
                    if (pageNum > 1) pageNum--;
                }));
    }

    /**
     * Handles header clicks by view id; both search texts open the same SearchActivity.
     */
    @Override
    public void onClickListner(View view) {
        switch (view.getId()) {
            case R.id.rel_home_new:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.rel_home_scan:
                // Camera and storage access are requested through AndPermission, and the scanner
                // opens from the granted action.
                AndPermission.with(this)
                        .permission(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {

                                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                ZxingConfig config = new ZxingConfig();
                                config.setFullScreenScan(false);//不全屏扫描
                                intent.putExtra("zxingConfig", config);
                                // Request code 111 is matched in onActivityResult, which shows the
                                // decoded text.
                                startActivityForResult(intent, 111);

                            }


                        }).onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // On denial, the app's settings page for this package opens so the user
                        // can grant access there, and a toast says scanning needs the permission.
                        Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        ToastUtils.show("没有权限无法扫描呦");
                    }
                }).start();


                break;
            case R.id.tv_gotoSearch:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.tv_gotoSearch1:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.tv_home_tjzq:
                startActivity(new Intent(getActivity(), SpecialActivity.class));
                break;
            case R.id.tv_home_band:
                startActivity(new Intent(getActivity(), BandMoreActivity.class));
                break;
        }
    }

    //扫描二维码
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful scan from the request above is shown, and
        // the decoded text arrives in the "codedContent" extra.
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == 111 && resultCode == Activity.RESULT_OK && data != null) {
            ToastUtils.show(data.getStringExtra("codedContent"));
        }
    }


    //定位时处理所有需要的权限
    private void getPersimmions() {
        // Location is requested and started only on Android M and above; below that, the city and
        // temperature labels keep their initial text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            /***
             * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
             */
            // 定位精确位置
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            // Only the location permissions not yet granted are requested, with
            // SDK_PERMISSION_REQUEST as the code.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }

            // getLocation runs right after the request is sent, without waiting for the user's
            // answer.
            getLocation();
        }


    }

    //开始定位
    private void getLocation() {
        // Assigning the service here is what lets onStop's null check pass and lets the listener
        // stop the service after a usable fix.
        locationService = ((MyApplication) getActivity().getApplication()).locationService;
        //注册监听
        locationService.registerListener(mListener);
        locationService.start();

    }


    @Override
    public void onStop() {
        // Below Android M getLocation never ran, so there is no service to stop.
        if (locationService != null) {
            //注销掉监听
            locationService.unregisterListener(mListener);
            locationService.stop(); //停止定位服务
        }
        super.onStop();
    }






    /*
    special
     */
    public class SpecialAdapter extends RecyclerView.Adapter {

        /**
         * Items in the special row. setList appends and remove clears, so callers clear before
         * loading page 1.
         */
        private List<BargainProductBean.Data.Lists> alist = new ArrayList<>();

        void setList(List<BargainProductBean.Data.Lists> list) {

            alist.addAll(list);

        }

        void remove() {
            alist.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The row is inflated without a parent, which drops the XML root's layout attributes;
            // the explicit WRAP_CONTENT params give it a size in the horizontal row.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_special, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.view)
            View view;
            @BindView(R.id.image_band)
            ImageView imageBand;
            @BindView(R.id.tv_banda)
            TextView tvBanda;
            @BindView(R.id.tv_image_banda)
            TextView tvImageBanda;
            @BindView(R.id.lin_band)
            LinearLayout linBand;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ViewHolder viewHolder = (ViewHolder) holder;

            // Only the item at position 0 shows view. Recycled holders are set to GONE explicitly
            // so the first item's visibility does not carry over to other items.
            if (position == 0) {
                viewHolder.view.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view.setVisibility(View.GONE);
            }

            // tvBanda shows originalPrice, and tvImageBanda shows 优惠 followed by promotionPrice
            // drawn with the strike-through paint flag.
            viewHolder.tvBanda.setText(AppUtils.spannableString(10, alist.get(position).originalPrice));
            ImageUtils.displayImage(8, alist.get(position).pic + "?x-oss-process=image/format,webp", viewHolder.imageBand);
            viewHolder.tvImageBanda.setText(TextUtils.concat("优惠", AppUtils.spannableString(8, alist.get(position).promotionPrice)));
            viewHolder.tvImageBanda.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            viewHolder.linBand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read at click time rather than captured at bind time, so the
                    // id matches the current item after inserts or removals. NO_POSITION means the
                    // holder no longer maps to a data item.
                    if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    ProductDetailActivity.open(getActivity(),alist.get(viewHolder.getAdapterPosition()).id+"");
                }
            });
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

    }
    /*
    band adapter
     */

    public class BandAdapter extends RecyclerView.Adapter {

        /**
         * Brands in the horizontal row; initBand replaces the whole list on each answer.
         */
        private List<BandBean.Data> alist = new ArrayList<>();

        void setList(List<BandBean.Data> list) {

            alist.addAll(list);

        }

        void remove() {
            alist.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_band, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.view)
            View view;
            @BindView(R.id.image_band)
            ImageView imageBand;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ViewHolder viewHolder = (ViewHolder) holder;

            // As in SpecialAdapter, only the first brand shows view.
            if (position == 0) {
                viewHolder.view.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view.setVisibility(View.GONE);
            }
            ImageUtils.displayImage(8, alist.get(position).logo + "?x-oss-process=image/format,webp", viewHolder.imageBand);

            viewHolder.imageBand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                    // The brand's id goes to ShopDetailActivity as the shopId extra, read at click
                    // time as in SpecialAdapter.
                    intent.putExtra("shopId", alist.get(viewHolder.getAdapterPosition()).id);
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

    }
    /*
    recommend adapter
     */

    public class RecommendAdapter extends RecyclerView.Adapter {

        /**
         * Recommended products from all loaded pages, in load order.
         */
        private List<ProductBean.Data.Lists> alist = new ArrayList<>();

        void setList(List<ProductBean.Data.Lists> list) {

            alist.addAll(list);

        }

        void remove() {
            alist.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_recommend, null);
            // MATCH_PARENT lets each card fill its staggered column.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            return new ViewHolder(view);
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
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ViewHolder viewHolder = (ViewHolder) holder;

            int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();

            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) viewHolder.ivItemIcon.getLayoutParams();
            // Each image is a square of (width - 54) / 2 pixels, so a 1080-pixel screen gives 513
            // by 513, leaving three 18-pixel gaps across two columns.
            linearLayoutParams.width = (width - (18 * 3)) / 2;
            linearLayoutParams.height = (width - (18 * 3)) / 2;
            viewHolder.ivItemIcon.setLayoutParams(linearLayoutParams);


            // Images load only while the list is idle; a holder bound during scrolling keeps
            // whatever its image view already showed.
            if (isIdle) {
                ImageUtils.displayImage(8, alist.get(position).pic + "?x-oss-process=image/format,webp", viewHolder.ivItemIcon);
            }

            viewHolder.tvItemName.setText(alist.get(position).name);
            viewHolder.tvItemPrice.setText(AppUtils.spannableString(10, alist.get(position).originalPrice));
            // sale and unit follow 已售 directly, so 120 and 件 give 已售120件.
            viewHolder.tvItemSole.setText("已售" + alist.get(position).sale + alist.get(position).unit);

            // tvItemPriceOne is hidden on every bind.
            viewHolder.tvItemPriceOne.setVisibility(View.GONE);
            viewHolder.linearlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same click-time position check as in SpecialAdapter.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) return;

                    ProductDetailActivity.open(getActivity(), alist.get(adapterPosition).id + "");

                }
            });


        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

    }
    /*
    gridviewadapter
     */

    private class GvAdapter extends BaseAdapter {
        List<HomeIconBean> children = new ArrayList<>();

        public GvAdapter(List<HomeIconBean> children) {

            // Keeps the list handed in by initDate itself, not a copy.
            this.children = children;
        }

        @Override
        public int getCount() {
            return children.size();
        }

        @Override
        public Object getItem(int position) {
            return children.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is simply the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflates a new row on every call instead of reusing convertView, then sets the icon
            // and name from the entry.
            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_icon, null);

            RelativeLayout product = view1.findViewById(R.id.product);
            ImageView image = view1.findViewById(R.id.image);
            TextView tv_name = view1.findViewById(R.id.tv_name);
            image.setBackgroundResource(children.get(position).getImage());
            tv_name.setText(children.get(position).getName());
            product.setOnClickListener(v -> {
                // Only the first icon opens a shop page, with shopId 88; the other nine show a
                // toast saying the feature is in progress.
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                    intent.putExtra("shopId", 88);
                    startActivity(intent);
                } else {
                    ToastUtils.show("功能开发中……");
                }
            });

            return view1;
        }
    }

}
