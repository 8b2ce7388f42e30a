/*
 * Shows one product's detail page. Opened with a product id, it requests the product, its shop and
 * the user's favourite status, then fills the banner, prices, coupons, specs, shop card and an
 * image list built from the description HTML. The bottom buttons either send a cart request or
 * open the spec dialog. The dialog's choice returns through the SelectSkuEvent and SkuEvent
 * handlers, which fill the sku fields and the static skuStrs that addShopCart needs. Section tops
 * captured in onWindowFocusChanged drive both the tab taps and the tab highlight while scrolling.
 */
package com.lorriria.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.util.EMLog;
import com.paradoxie.shopanimlibrary.AniManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.lorriria.R;
import com.lorriria.bean.PictureBean;
import com.lorriria.bean.ProductDetailBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.event.SelectSkuEvent;
import com.lorriria.event.SetCheckTabEvent;
import com.lorriria.event.ShopFinishEvent;
import com.lorriria.event.SkuEvent;
import com.lorriria.im.ChatActivity;
import com.lorriria.im.LiveDataBus;
import com.lorriria.im.PreferenceManager;
import com.lorriria.ui.activity.fragment.CouponDialogFragment;
import com.lorriria.ui.activity.fragment.GoodSkuDialogFragment;
import com.lorriria.ui.activity.fragment.ProductDetailCouponBean;
import com.lorriria.ui.activity.fragment.ProductParametersDialogFragment;
import com.lorriria.ui.activity.fragment.ShareDialogFragment;
import com.lorriria.utils.AppUtils;
import com.lorriria.utils.FastDataUtils;
import com.lorriria.utils.ImageUtils;
import com.lorriria.utils.LoadingUtils;
import com.lorriria.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class ProductDetailActivity extends BasePresenterActivity implements View.OnClickListener {

    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.cd_tv_commodity)
    TextView cdTvCommodity;
    @BindView(R.id.cd_tv_comment)
    TextView cdTvComment;
    @BindView(R.id.cd_tv_details)
    TextView cdTvDetails;
    @BindView(R.id.cd_ll)
    LinearLayout cdLl;
    @BindView(R.id.rel_pd_collect)
    RelativeLayout relPdCollect;
    @BindView(R.id.bt_addShopping)
    TextView btAddShopping;
    @BindView(R.id.bt_purchase)
    TextView btPurchase;
    @BindView(R.id.lin_pd_bottom)
    LinearLayout linPdBottom;
    @BindView(R.id.image_pd_top)
    ImageView imagePdTop;
    @BindView(R.id.cd_sv)
    NestedScrollView cdSv;
    @BindView(R.id.tv_tj_biao)
    TextView tvTjBiao;
    @BindView(R.id.tv_qian)
    TextView tvQian;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_sale)
    TextView tvGoodSale;
    @BindView(R.id.tv_good_price_one)
    TextView tvGoodPriceOne;
    @BindView(R.id.tv_pd_coupon)
    TextView tvPdCoupon;
    @BindView(R.id.tv_pd_sku)
    TextView tvPdSku;
    @BindView(R.id.rel_pd_sku)
    RelativeLayout relPdSku;

    @BindView(R.id.cd_banner)
    Banner cdBanner;
    @BindView(R.id.image_pd_sd_logo)
    ImageView imagePdSdLogo;
    @BindView(R.id.tv_pd_sd_name)
    TextView tvPdSdName;
    @BindView(R.id.tv_pd_intoshop)
    TextView tvPdIntoshop;
    @BindView(R.id.rb_pd_sd)
    RatingBar rbPdSd;
    /**
     * Product id from the launching intent; the detail, favourite-status, favourite and
     * unfavourite requests all use it.
     */
    private String id;
    /**
     * Coupons copied from the detail response into the bean type the coupon dialog takes; a new
     * list is built on each successful detail response.
     */
    private List<ProductDetailCouponBean> couponBeansList;
    /**
     * Created on first need, reused for every later opening, and cleared in onDestroy.
     */
    private GoodSkuDialogFragment goodSkuDialogFragment = null;
    private CouponDialogFragment couponDialogFragment = null;
    /**
     * Shop id taken from the product's brandId and passed to ShopDetailActivity under "shopId"; it
     * is 0 until the detail response arrives.
     */
    private int shopId;
    /**
     * Price range text, set only when the product price is non-zero; the spec dialog is built with
     * it.
     */
    private String price;
    private String productName;
    private String productBrand;
    private String productCategoryId;
    private List<ProductDetailBean.Data.ProductAttributeVtoList> attributeVtoLists;
    @BindView(R.id.rel_canshu)
    RelativeLayout relCanshu;
    /**
     * Single formatted minimum price, sent as productPrice when the product is added to
     * favourites.
     */
    private String priceCollect;
    private AniManager mAniManager = new AniManager();
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image1)
    ImageView image1;
    /**
     * Vertical tops of the banner, the review block and the detail block, read in
     * onWindowFocusChanged; all three stay 0 until the window first gains focus.
     */
    private int mTop1;
    private int mTop2;
    private int mTop3;
    /**
     * Mirrors the favourite icon and decides whether a favourite tap adds or removes.
     */
    private boolean isCollect = false;
    @BindView(R.id.tv_pd_collect)
    TextView tvPdCollect;
    @BindView(R.id.rel_dianpu)
    RelativeLayout relDianpu;
    private List<ProductDetailBean.Data.SkuStockList> skuStockLists;
    private ProductParametersDialogFragment productParametersDialogFragment = null;
    /**
     * Album picture URLs split from albumPics. It is null until the detail response arrives, and
     * the spec, buy and cart branches check it before reading banner[0].
     */
    private String[] banner;
    //设置规格
    public static String[] skuStrs;
    /**
     * Holds the single cart id passed to ConfirmOrderActivity under "ids" after a buy-now request.
     */
    private ArrayList<String> ids;
    @BindView(R.id.tv_pd_yhpj)
    TextView tvPdYhpj;
    @BindView(R.id.tv_pd_yhq)
    TextView tvPdYhq;
    @BindView(R.id.htmlview)
    RecyclerView htmlview;
    @BindView(R.id.lin_pd_pj)
    LinearLayout linPdPj;
    @BindView(R.id.rel_pd_gwc)
    RelativeLayout relPdGwc;
    @BindView(R.id.rel_pd_xq)
    RelativeLayout relPdXq;
    @BindView(R.id.tv_pd_ccb)
    TextView tvPdCcb;
    @BindView(R.id.rel_kefu)
    RelativeLayout relKefu;
    /**
     * Raw mobile HTML of the description; initData splits it into image URLs.
     */
    private String detail;
    @BindView(R.id.tv_pd_tjsp)
    TextView tvPdTjsp;
    @BindView(R.id.rel_pd_fx)
    RelativeLayout relPdFx;
    private UMImage imagea;
    private List<ProductDetailBean.Data.CouponList> couponLists;
    /**
     * These four hold the chosen sku's price, product id, code and id. onEvent(SelectSkuEvent)
     * copies them in and addShopCart sends them; they stay null until a spec is chosen.
     */
    private String skuPrice;
    private String skuProductId;
    private String skuCode;
    private String skuId;
    /**
     * Quantity sent in the cart request; it starts at 1 and each SkuEvent replaces it.
     */
    private int quantity = 1;
    /**
     * 0 means add to cart and 1 means buy now. It is sent as isDel and read again when the cart
     * response arrives to choose the follow-up.
     */
    private int addOrbuy = 0;
    /**
     * Shop name from the shop request, passed to ChatActivity.actionStart; null until that request
     * succeeds.
     */
    private String shopName;

    /**
     * Starts the page for one product id, stored under the "id" extra that initView reads back.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Sets up the page. The id is read and skuStrs reset before initData and getProductCollect
     * start their requests, which both depend on the id.
     */
    @Override
    public void initView() {
        ImmersionBar.with(this).
                fitsSystemWindows(true).
                statusBarDarkFont(true).
                statusBarColor(R.color.ffffff).
                init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        relTopBack.setOnClickListener(v->finish());
        // Draws the "from" price with a line through it.
        tvGoodPriceOne.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // skuStrs is shared by every product page, so a newly opened product starts with no spec
        // chosen.
        skuStrs = null;
        initData();
        initListener();
        getProductCollect();
        relPdSku.setOnClickListener(this::onClick);
        relCanshu.setOnClickListener(this::onClick);
        relPdCollect.setOnClickListener(this::onClick);
        btPurchase.setOnClickListener(this::onClick);
        btAddShopping.setOnClickListener(this::onClick);
        tvPdIntoshop.setOnClickListener(this::onClick);
        tvPdCoupon.setOnClickListener(this::onClick);
        imagePdTop.setOnClickListener(this::onClick);
        relKefu.setOnClickListener(this::onClick);
        relDianpu.setOnClickListener(this::onClick);
        // One share dialog is created per setup and reused for every tap on the share button.
        ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance();

        relPdFx.setOnClickListener(v->{
            shareDialogFragment.show(getSupportFragmentManager(), "");
        });

        // When a platform is picked, this builds a web share with a fixed title, description and
        // the imagea thumbnail and hands it to the share SDK; the outcome reaches shareListener.
        shareDialogFragment.setShareEventListener(new ShareDialogFragment.ShareEventListener() {
            @Override
            public void onShare(SHARE_MEDIA platfrom) {
                UMWeb web = new UMWeb("http://www.baidu.com");
                web.setTitle("邀请你来玩拍拍得利。拍中省钱,不中赚钱！");
                web.setThumb(imagea);
                web.setDescription("在这里，真正的议价权属于每个平凡的人，让用户定价，竞拍，赋予电商全新的参与和竞技趣味。");
                new ShareAction(ProductDetailActivity.this).withText("拍拍得利")
                        .withMedia(web)
                        .setPlatform(platfrom)
                        .setCallback(shareListener).share();
            }
        });
       // Posts a SetCheckTabEvent with index 2 for whichever subscriber switches tabs, then closes
       // this page.
       relPdGwc.setOnClickListener(v->{
            SetCheckTabEvent setCheckTabEvent=new SetCheckTabEvent();
            setCheckTabEvent.setIndex(2);
            EventBus.getDefault().post(setCheckTabEvent);
            finish();
        });
    }

    /**
     * Reports the share outcome with a toast; the start callback does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
//分享开始的回调

        }

        @Override

        public void onResult(SHARE_MEDIA platform) {

            ToastUtils.show("分享完成");

        }

        @Override

        public void onError(SHARE_MEDIA platform, Throwable t) {

            ToastUtils.show( "分享失败");

        }

        @Override

        public void onCancel(SHARE_MEDIA platform) {

            ToastUtils.show( "分享取消");

        }

    };

    /**
     * Asks whether this product is already a favourite. A 200 reply with data counts as yes and a
     * 200 reply with null data as no, and the icon and isCollect are set to match. The loading
     * indicator is hidden on success, on a non-200 code and on error.
     */
    private void getProductCollect() {
        LoadingUtils.show(ProductDetailActivity.this);
        addDisposable(Api.getInstanceGson()
                .CollectDetail(id).observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode()==200) {
                        if (entity.getData()!=null) {
                            // Compound drawables need bounds before they are drawn, so each
                            // drawable's minimum size is used.
                            Drawable drawabletop = getResources().getDrawable(R.mipmap.icon_pd_ysc);
                            drawabletop.setBounds(0, 0, drawabletop.getMinimumWidth(), drawabletop.getMinimumHeight());
                            tvPdCollect.setCompoundDrawables(null, drawabletop, null, null);
                            isCollect = true;
                        }else {
                            Drawable drawabletop2 = getResources().getDrawable(R.mipmap.icon_pd_wsc);
                            drawabletop2.setBounds(0, 0, drawabletop2.getMinimumWidth(), drawabletop2.getMinimumHeight());
                            tvPdCollect.setCompoundDrawables(null, drawabletop2, null, null);
                            isCollect = false;
                        }
                    }else {
                        ToastUtils.show(entity.getMessage());
                    }
                    LoadingUtils.hide();
                }, error -> {
                    LoadingUtils.hide();
                    Log.e("error", String.valueOf(error.getMessage()));
                }));
    }

    /**
     * Requests the product detail and, on a 200 reply, fills every product section and stores the
     * name, category, sku list and attribute list that later clicks and the cart request read. Any
     * other code only shows the server message and leaves banner null, so the spec, buy and cart
     * taps do nothing.
     */
    private void initData() {
        addDisposable(Api.getInstanceGson().detail(id).observeOn(AndroidSchedulers.mainThread()).subscribe(productDetailBean -> {
            if (productDetailBean.code == 200) {
                tvGoodName.setText(productDetailBean.data.product.name);
                priceCollect=AppUtils.getMoney(productDetailBean.data.product.price);
                // A price of exactly 0 disables both buttons and the spec row, greys them, and
                // shows "?" in place of the prices. For example, price 0 with maxPrice 99 still
                // shows "?", and price stays null.
                if (productDetailBean.data.product.price.doubleValue()==0){
                    tvPdSku.setText("暂无产品规格属性");
                    btAddShopping.setEnabled(false);
                    btPurchase.setEnabled(false);
                    btAddShopping.setBackgroundResource(R.drawable.bg_f1f1f1_17);
                    btPurchase.setBackgroundResource(R.drawable.bg_f1f1f1_17);
                    relPdSku.setEnabled(false);
                    tvGoodPrice.setText("?");
                    tvGoodPriceOne.setText("￥ ? 起");
                }else {
                    tvPdSku.setText("请选择规格属性");
                    btAddShopping.setEnabled(true);
                    btPurchase.setEnabled(true);
                    btAddShopping.setBackgroundResource(R.drawable.bg_f64040_17);
                    btPurchase.setBackgroundResource(R.drawable.bg_f64040_17);
                    relPdSku.setEnabled(true);
                    // Joins the min and max prices with a dash. For example, min 19.9 and max 39.9
                    // give getMoney(19.9) + "-" + getMoney(39.9).
                    price=AppUtils.getMoney(productDetailBean.data.product.price)+"-"+AppUtils.getMoney(productDetailBean.data.product.maxPrice);
                    tvGoodPrice.setText(price);
                    tvGoodPriceOne.setText("￥"+AppUtils.getMoney(productDetailBean.data.product.price)+"起");
                }
                tvGoodSale.setText("月销："+productDetailBean.data.product.sale);
                //商品图片集合
                banner = productDetailBean.data.product.albumPics.split(",");
                List<PictureBean> list = new ArrayList<>();
                for (int i = 0; i < banner.length; i++) {
                    PictureBean pictureBean = new PictureBean(banner[i], "", null, 1);
                    list.add(pictureBean);
                }
                initBanner(list);
                productName=productDetailBean.data.product.name;
                productBrand=productDetailBean.data.product.name;
                productCategoryId= productDetailBean.data.product.productCategoryId + "";
                skuStockLists=productDetailBean.data.skuStockList;
                //拆分html
                detail = productDetailBean.data.product.detailMobileHtml;
                // Splits the description at each image tag's opening text. Piece 0 is whatever
                // precedes the first image and is skipped, so the loop starts at 1.
                String[] detailStr = detail.split("<img class=\"wscnph\" src=");
                List<String> list2=new ArrayList<>();
                for (int i = 1; i < detailStr.length; i++) {
                    // Each piece starts with the URL's opening quote, which substring(1, …) drops.
                    // The end cut removes 4 characters, or 8 on the last piece, which carries more
                    // trailing markup. For a piece such as "a.jpg" /> the cut from 1 to length−4
                    // gives a.jpg.
                    if (i==detailStr.length-1){
                        list2.add( detailStr[i].substring(1, detailStr[i].length() - 8));
                    }else {
                        list2.add( detailStr[i].substring(1, detailStr[i].length() - 4));
                    }
                }
                shopId=productDetailBean.data.product.brandId;
                // The shop is looked up by the product's brandId, the same value kept in shopId
                // for the shop page.
                getShopDetail(productDetailBean.data.product.brandId);
                inHeadWebview(list2);
                couponLists = productDetailBean.data.couponList;
                couponBeansList = new ArrayList<>();
                //优惠券
                if (couponLists.size() > 0) {
                    for (int i = 0; i < couponLists.size(); i++) {
                        ProductDetailCouponBean bean = new ProductDetailCouponBean();
                        bean.setAmount( couponLists.get(i).amount);
                        bean.setCount( couponLists.get(i).count);
                        bean.setEndTime( couponLists.get(i).endTime);
                        bean.setId( couponLists.get(i).id);
                        bean.setMinPoint( couponLists.get(i).minPoint);
                        bean.setName( couponLists.get(i).name);
                        bean.setPerLimit( couponLists.get(i).perLimit);
                        bean.setPlatform(couponLists.get(i).platform);
                        bean.setPublishCount(couponLists.get(i).publishCount);
                        bean.setReceiveCount(couponLists.get(i).receiveCount);
                        bean.setReceiveStatus(couponLists.get(i).receiveStatus);
                        bean.setStartTime( couponLists.get(i).startTime);
                        bean.setType( couponLists.get(i).type);
                        bean.setUseCount(couponLists.get(i).useCount);
                        bean.setUseType(couponLists.get(i).useType);
                        couponBeansList.add(bean);
                    }
                }
                //优惠条件
                if (couponLists.size() > 0 && productDetailBean.data.product.promotionType.equals("1")) {
                    tvPdYhq.setVisibility(View.VISIBLE);
                    tvPdCoupon.setVisibility(View.VISIBLE);
                    tvPdCcb.setVisibility(View.GONE);
                    tvPdTjsp.setVisibility(View.VISIBLE);
                    tvPdTjsp.setText("特价商品每件抵扣"+ productDetailBean.data.product.promotionPrice+"元");
                } else if(couponLists.size() > 0 && !productDetailBean.data.product.promotionType.equals("1")) {
                    tvPdYhq.setVisibility(View.VISIBLE);
                    tvPdCoupon.setVisibility(View.VISIBLE);
                    tvPdCcb.setVisibility(View.VISIBLE);
                    tvPdTjsp.setVisibility(View.GONE);
                }else if(couponLists.size() <= 0 && productDetailBean.data.product.promotionType.equals("1")) {
                    tvPdYhq.setVisibility(View.GONE);
                    tvPdCoupon.setVisibility(View.GONE);
                    tvPdCcb.setVisibility(View.VISIBLE);
                    tvPdTjsp.setVisibility(View.VISIBLE);
                    tvPdTjsp.setText("特价商品每件抵扣"+ productDetailBean.data.product.promotionPrice+"元");
                }else{
                    tvPdYhq.setVisibility(View.GONE);
                    tvPdCoupon.setVisibility(View.GONE);
                    tvPdTjsp.setVisibility(View.GONE);
                }
                //产品参数
                attributeVtoLists=productDetailBean.data.productAttributeVtoList;
                // The parameters row appears only when the product has at least one attribute.
                if ( attributeVtoLists.size()>0){
                    relCanshu.setVisibility(View.VISIBLE);
                }else {
                    relCanshu.setVisibility(View.GONE);
                }

            } else {
                ToastUtils.show(productDetailBean.message);
            }
        }, e -> {
            ToastUtils.show("错误");
        }));
    }


    /**
     * Fills the shop card from the shop request. The rating bar is set to 3 whatever the reply,
     * and errors are only logged.
     */
    private void getShopDetail(int id) {
        addDisposable(Api.getInstanceGson().
                shopDetail(id).observeOn(AndroidSchedulers.mainThread())
                .subscribe(shopDetailBean -> {
                    if (shopDetailBean.code==200){
                        ImageUtils.displayImage(0, shopDetailBean.data.logo, imagePdSdLogo);
                        shopName=shopDetailBean.data.name;
                        tvPdSdName.setText(shopName);
                    rbPdSd.setRating(3);
                }else{
                    ToastUtils.show(shopDetailBean.message);
                }
            }, error -> Log.e("error", String.valueOf(error.getMessage()))));
    }

    /**
     * Each banner page loads its PictureBean URL, and the lifecycle observer ties the banner to
     * this activity's lifecycle.
     */
    private void initBanner(List<PictureBean> list) {
        cdBanner.setAdapter(new BannerImageAdapter<PictureBean>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, PictureBean data, int position, int size) {
                ImageUtils.displayImage(0, data.imageUrl, holder.imageView);
            }
        }).
                setIndicator(new RectangleIndicator(this)).
                setIndicatorNormalColorRes(R.color.ffffff).
                setIndicatorSelectedColorRes(R.color.ef2e2e).
                addBannerLifecycleObserver(this);
    }

    /**
     * Shows the given URLs as description rows. With nested and vertical scrolling turned off, the
     * list lays out at full height and moves with the outer NestedScrollView instead of scrolling
     * on its own.
     */
    private void inHeadWebview(List<String> data) {
        HtmlAdapter htmlAdapter = new HtmlAdapter();
        htmlview.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ProductDetailActivity.this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        htmlview.setLayoutManager(linearLayoutManager);
        htmlAdapter.remove();
        htmlAdapter.setList(data);
        htmlview.setAdapter(htmlAdapter);
        htmlAdapter.notifyDataSetChanged();
    }

    /**
     * The three tab labels scroll to their sections through onClick, and the scroll listener
     * highlights the tab of the section under the current position.
     */
    private void initListener() {
        cdTvCommodity.setOnClickListener(this);
        cdTvComment.setOnClickListener(this);
        cdTvDetails.setOnClickListener(this);
        cdSv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // With mTop2 = 1200 and mTop3 = 2400, scrollY 500 only shows the tab bar, 900
            // highlights the product tab, 1500 the review tab and 3000 the detail tab. While all
            // tops are still 0, any scrollY lands in the last branch.
            if (scrollY < mTop2 / 2) {
                cdLl.setVisibility(View.VISIBLE);
            } else if (scrollY < mTop2) {
                clearColor();
                cdTvCommodity.setTextColor(getResources().getColor(R.color.FFA200));
            } else if (scrollY < mTop3) {
                clearColor();
                cdTvComment.setTextColor(getResources().getColor(R.color.FFA200));
            } else {
                clearColor();
                cdTvDetails.setTextColor(getResources().getColor(R.color.FFA200));
            }
        });
    }


    /**
     * 清空所有颜色
     */
    private void clearColor() {
        // Called before each highlight so that only the tab set afterwards keeps the accent
        // colour.
        cdTvCommodity.setTextColor(ContextCompat.getColor(this, R.color.color_777));
        cdTvComment.setTextColor(ContextCompat.getColor(this, R.color.color_777));
        cdTvDetails.setTextColor(ContextCompat.getColor(this, R.color.color_777));
    }

    /**
     * Handles every registered tap by view id. The tab and top-arrow taps scroll to offsets
     * captured in onWindowFocusChanged; the other taps open dialogs, start pages or send requests.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cd_tv_commodity:
                cdSv.smoothScrollTo(0, mTop1);
                break;
            case R.id.cd_tv_comment:
                cdSv.smoothScrollTo(0, mTop2);

                break;
            case R.id.cd_tv_details:
                cdSv.smoothScrollTo(0, mTop3);

                break;
            case R.id.rel_pd_sku:
                // The dialog is built once and reused, so it keeps the price range, SKU list and
                // image from its first opening. banner is null until the detail response arrives,
                // so a tap before then does nothing.
                if (banner == null) {
                    break;
                }
                if (goodSkuDialogFragment == null){
                    goodSkuDialogFragment = new GoodSkuDialogFragment();
                    goodSkuDialogFragment.newInstance(this,price,skuStockLists,banner[0]);
                }
                goodSkuDialogFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.rel_pd_collect:
                // Not yet a favourite: posts the id, name, first album picture and priceCollect as
                // JSON. Already a favourite: sends an unfavourite request by id. Only a 200 reply
                // flips the icon and isCollect; other replies only show a toast.
                if (isCollect == false) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("productId", id);
                        jsonObject.put("productName", productName);
                        jsonObject.put("productPic", banner[0]);
                        jsonObject.put("productPrice", priceCollect);

                    } catch (Exception e) {
                        e.getMessage();
                    }
                    // The JSON text is posted as the request body with a UTF-8 JSON media type.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    addDisposable(Api.getInstanceGson()
                            .collectProduct(body).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(entity -> {
                                if (entity.getCode() == 200) {
                                    ToastUtils.show(entity.getMessage());
                                    Drawable drawabletop = getResources().getDrawable(R.mipmap.icon_pd_ysc);
                                    drawabletop.setBounds(0, 0, drawabletop.getMinimumWidth(), drawabletop.getMinimumHeight());
                                    tvPdCollect.setCompoundDrawables(null, drawabletop, null, null);
                                    isCollect = true;
                                } else {
                                    ToastUtils.show(entity.getMessage());
                                }

                            }, error -> Log.e("error", String.valueOf(error.getMessage()))));
                } else {
                    addDisposable(Api.getInstanceGson().
                            collectNoProduct(id).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(entity -> {
                                if (entity.getCode()==200){
                                    Drawable drawabletop = getResources().getDrawable(R.mipmap.icon_pd_wsc);
                                    drawabletop.setBounds(0, 0, drawabletop.getMinimumWidth(), drawabletop.getMinimumHeight());
                                    tvPdCollect.setCompoundDrawables(null, drawabletop, null, null);
                                    isCollect = false;
                                    ToastUtils.show(entity.getMessage());
                                }else{
                                    ToastUtils.show(entity.getMessage());
                                }
                            }, error -> {
                                Log.e("error", String.valueOf(error.getMessage()));
                            }));
                }
                break;
            case R.id.bt_purchase:// 购买
                // Before the detail response arrives there is nothing to buy, so the tap does
                // nothing.
                if (banner == null) {
                    break;
                }
                // Marks a buy-now tap so the cart response opens order confirmation.
                addOrbuy=1;
                // skuStrs is static and is set by SelectSkuEvent. It is cleared when a product page
                // opens and when one closes. With no selection, the spec dialog opens instead of
                // sending.
                if (skuStrs!=null){
                    addShopCart();
                }else {
                    if (goodSkuDialogFragment == null){
                        goodSkuDialogFragment = new GoodSkuDialogFragment();
                        goodSkuDialogFragment.newInstance(this,price,skuStockLists,banner[0]);
                    }
                    goodSkuDialogFragment.show(getSupportFragmentManager(), "");
                }

                break;
            case R.id.bt_addShopping:
                if (banner == null) {
                    break;
                }
                // Marks an add-to-cart tap; apart from that, this branch mirrors the buy branch.
                addOrbuy=0;
                if (skuStrs!=null){
                    addShopCart();
                }else {
                    if (goodSkuDialogFragment == null){
                        goodSkuDialogFragment = new GoodSkuDialogFragment();
                        goodSkuDialogFragment.newInstance(this,price,skuStockLists,banner[0]);
                    }
                    goodSkuDialogFragment.show(getSupportFragmentManager(), "");
                }

                break;
            case R.id.tv_pd_intoshop:
                // The shop-entry text and the shop card both open ShopDetailActivity with the same
                // shopId.
                Intent intent = new Intent(ProductDetailActivity.this, ShopDetailActivity.class);
                intent.putExtra("shopId",shopId);
                startActivity(intent);
                break;
            case R.id.rel_dianpu:
                Intent intent1 = new Intent(ProductDetailActivity.this, ShopDetailActivity.class);
                intent1.putExtra("shopId",shopId);
                startActivity(intent1);
                break;
            case R.id.rel_canshu:
                // Like the spec dialog, the parameters dialog is built once with attributeVtoLists
                // as they were at the first tap.
                if (productParametersDialogFragment == null){
                    productParametersDialogFragment = new ProductParametersDialogFragment();
                    productParametersDialogFragment.newInstance(this,attributeVtoLists);
                }
                productParametersDialogFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.image_pd_top:
                cdSv.smoothScrollTo(0, 0);
                break;

            case R.id.rel_kefu:
                // If the chat client already has a session, the chat opens at once. Otherwise the
                // user is first logged in with the stored login name and the app's chat password.
                if (EMClient.getInstance().isLoggedInBefore()){
                    ChatActivity.actionStart(this, shopName,"13800000000", 1);
                }else{
                    EMClient.getInstance().login(FastDataUtils.getUserLoginName(),getString(R.string.im_password), new EMCallBack() {//回调
                        // After login the chat opens right away while the avatar update runs. If
                        // the update succeeds, the avatar and a fixed nickname are stored, an
                        // avatar_change event is posted, and this page returns RESULT_OK with the
                        // "headImage" extra and closes; a failure only shows a toast.
                        @Override
                        public void onSuccess() {
                            //修改用户头像
                            EMClient.getInstance().userInfoManager().updateOwnInfoByAttribute(EMUserInfo.EMUserInfoType.AVATAR_URL,
                                    FastDataUtils.getHead_image(), new EMValueCallBack<String>() {
                                        @Override
                                        public void onSuccess(String s) {
                                            EMLog.d(TAG, "updateOwnInfoByAttribute :" + s);
                                            PreferenceManager.getInstance().setCurrentUserAvatar(FastDataUtils.getHead_image());

                                            PreferenceManager.getInstance().setCurrentUserNick("示例商户");
                                            EaseEvent event = EaseEvent.create("avatar_change", EaseEvent.TYPE.CONTACT);
                                            event.message = FastDataUtils.getHead_image();
                                            LiveDataBus.get().with("avatar_change").postValue(event);
                                            getIntent().putExtra("headImage",FastDataUtils.getHead_image());
                                            setResult(RESULT_OK,getIntent());
                                            finish();
                                        }

                                        @Override
                                        public void onError(int i, String s) {
                                            EMLog.d(TAG, "updateOwnInfoByAttribute  error:" + i + " errorMsg:" + s);
                                            ToastUtils.show("头像修改失败");

                                        }
                                    });

                            ChatActivity.actionStart(ProductDetailActivity.this, shopName,"13800000000", 1);
                        }

                        @Override
                        public void onError(int i, String s) {
                            ToastUtils.show(s);
                        }

                        @Override
                        public void onProgress(int i, String s) {
                            ToastUtils.show(s);
                        }
                    });

                }

                break;
            case R.id.tv_pd_coupon:
                // Built once with couponBeansList at the first tap and reused afterwards.
                if (couponDialogFragment == null) {
                    couponDialogFragment = new CouponDialogFragment();
                    couponDialogFragment.newInstance(ProductDetailActivity.this,couponBeansList);
                }
                couponDialogFragment.show(getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Sends the chosen sku to the cart endpoint as JSON. isDel carries addOrbuy, so the server
     * gets 0 for add to cart and 1 for buy now. Price, product id, sku code and sku id come from
     * the last SelectSkuEvent, and productPic comes from banner[0].
     */
    private void addShopCart() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isDel", addOrbuy);
            jsonObject.put("memberId", FastDataUtils.getUserId());
            jsonObject.put("memberNickname", FastDataUtils.getUserLoginName());
            jsonObject.put("price", skuPrice);
            jsonObject.put("productBrand", "");
            jsonObject.put("productCategoryId", productCategoryId);
            jsonObject.put("productId", skuProductId);
            jsonObject.put("productName", productName);
            jsonObject.put("productPic", banner[0]);
            jsonObject.put("productSkuCode", skuCode);
            jsonObject.put("productSkuId", skuId);
            jsonObject.put("productSn", "");
            jsonObject.put("quantity", quantity);

        } catch (Exception e) {
            // A JSON error is only read here, and the partly filled object is still sent.
            e.getMessage();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        addDisposable(Api.getInstanceGson()
                .addCart(body).observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // A code other than 200 means nothing was added, so only the server's message
                    // is shown.
                    if (entity.getCode() != 200) {
                        ToastUtils.show(entity.getMessage());
                        return;
                    }
                    // Add to cart plays the fly-in animation and shows the server message. Buy now
                    // opens ConfirmOrderActivity with the returned data as a single cart id.
                    switch (addOrbuy){
                        case 0:
                            startAnim(btAddShopping);
                            ToastUtils.show(entity.getMessage());
                            break;
                        case 1:
                            ids=new ArrayList<>();
                            // Drops the last two characters of the data's text, so a value printed
                            // as "123.0" becomes "123".
                            ids.add(entity.getData().toString().substring(0,entity.getData().toString().length()-2));
                            Intent intent = new Intent(ProductDetailActivity.this, ConfirmOrderActivity.class);
                            intent.putStringArrayListExtra("ids",ids);
                            startActivity(intent);

                            break;

                    }

                }, e -> {
                    ToastUtils.show("出错了");
                }));

    }




    /**
     * Animates a check icon from the given button to the image view, using window coordinates for
     * both ends; the begin and end callbacks do nothing.
     */
    public void startAnim(TextView addBut) {
        int[] addLoc = new int[2];
        int[] endLoc = new int[2];
        addBut.getLocationInWindow(addLoc);
        image.getLocationInWindow(endLoc);
        ImageView mImageView = new ImageView(this);
        mImageView.setImageResource(R.mipmap.ic_check);
        mAniManager.setAnim(this,
                mImageView,
                addLoc,
                endLoc);
        mAniManager.setOnAnimListener(new AniManager.AnimListener() {
            @Override
            public void setAnimBegin(AniManager animManager) {

            }

            @Override
            public void setAnimEnd(AniManager animManager) {

            }
        });
    }

    /**
     * Runs on the main thread. Copies the sku at the dialog's clicked index into the sku fields
     * and stores the chosen spec array in skuStrs, which lets the buttons send cart requests
     * directly. skuStockLists must already be set by the detail response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectSkuEvent event) {
        skuId=skuStockLists.get(event.getWhichClick()).id+"";
        skuCode=skuStockLists.get(event.getWhichClick()).skuCode+"";
        skuProductId=skuStockLists.get(event.getWhichClick()).productId+"";
        skuPrice=skuStockLists.get(event.getWhichClick()).price+"";
        skuStrs=event.getSku();
        // Joins the chosen spec names with commas. ["Red", "L"] builds ",Red,L", and dropping the
        // first character gives "Red,L", shown after the selected prefix.
        if (event.getListSkuStr().size()>0){
            String str="";
            for (int i = 0; i < event.getListSkuStr().size(); i++) {
                str+=","+ event.getListSkuStr().get(i);
            }
            String substring = str.substring(1);
            tvPdSku.setText("已选 "+substring);
        }else {
            tvPdSku.setText("请选择 产品规格");
        }

    }

    /**
     * Runs on the main thread. Stores the quantity, sets addOrbuy from the type, and sends the
     * cart request only once a spec has been chosen; otherwise it asks for one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SkuEvent event) {
        quantity=event.getQuantity();
        // Type 0 means add to cart; any other type means buy now.
        if (event.getType()==0){
            addOrbuy=0;
        }else {
            addOrbuy=1;
        }
        if (skuStrs!=null){
            addShopCart();
        }else{
            ToastUtils.show("请选择产品规格！");
        }

    }
    /**
     * Re-reads the three section tops on each focus change, by which point layout has run, so the
     * tab taps and the scroll highlight use current positions.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mTop1 = cdBanner.getTop();
        mTop2 = linPdPj.getTop();
        mTop3 = relPdXq.getTop();
    }


    @Override
    public int getContentView() {
        return R.layout.activity_productdetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the dialog reference and the static spec selection so the next product page does
        // not start with this page's choice.
        super.onDestroy();
        goodSkuDialogFragment=null;
        skuStrs=null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it can report the outcome of shares
        // started here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes the page whenever a ShopFinishEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopFinishEvent event) {
        finish();
    }


    private void initComment() {

    }

    /**
     * Holds the description image URLs. setList appends, so remove must run first to replace the
     * content, as inHeadWebview does.
     */
    public class HtmlAdapter extends RecyclerView.Adapter {

        private List<String> alist = new ArrayList<>();

        void setList(List<String> list) {
            alist.addAll(list);
        }

        void remove() {
            alist.clear();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating without a parent drops the layout's root params, so full width and
            // wrap-content height are set by hand.
            View view = LayoutInflater.from(ProductDetailActivity.this).inflate(R.layout.item_product_html, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HtmlAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Loads the URL at this position into the row's image.
            ImageUtils.displayImage(0, alist.get(position), viewHolder.image);
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

        /**
         * Row holder whose image field ButterKnife fills through the generated binding class.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image)
            ImageView image;
            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

}
