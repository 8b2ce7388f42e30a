/*
 * Shows the checkout screen for a set of cart entries and turns it into an order. initView wires
 * the widgets and calls getProductData. That method sends the cart ids from the intent to Api and
 * fills the product list, default address, totals and coupon row from the reply. Address and
 * coupon choices arrive as EventBus events that overwrite addId, couponId and the shown price.
 * Submitting needs a non-empty addId; submitOrder then posts cart ids, address and coupon as JSON
 * and, on success, hands the order's id and amount to PayActivity.
 */
package com.lorriria.ui.activity;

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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lorriria.R;
import com.lorriria.bean.ConfirmOrderBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.event.AddressPeopleEvent;
import com.lorriria.event.CouponEvent;
import com.lorriria.ui.activity.fragment.CouponOrderFragment;
import com.lorriria.ui.activity.mine.AddressForListActivity;
import com.lorriria.utils.AppUtils;
import com.lorriria.utils.ImageUtils;
import com.lorriria.utils.StringUtils;
import com.lorriria.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends BasePresenterActivity {

    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.rel_top_right)
    RelativeLayout relTopRight;

    @BindView(R.id.fragment_shop_cart_rel)
    LinearLayout fragmentShopCartRel;
    @BindView(R.id.product_recycleview)
    RecyclerView productRecycleview;

    @BindView(R.id.tv_co_fh)
    TextView tvCoFh;
    @BindView(R.id.tv_co_ccb)
    TextView tvCoCcb;
    @BindView(R.id.rel_confirmorder_address)
    RelativeLayout relConfirmorderAddress;
    @BindView(R.id.rel_confirmorder_noaddress)
    RelativeLayout relConfirmorderNoaddress;
    @BindView(R.id.tv_co_name)
    TextView tvCoName;
    @BindView(R.id.tv_co_phone)
    TextView tvCoPhone;
    @BindView(R.id.tv_co_address)
    TextView tvCoAddress;
    @BindView(R.id.tv_co_spzj)
    TextView tvCoSpzj;
    @BindView(R.id.tv_co_yf)
    TextView tvCoYf;
    @BindView(R.id.rel_tj_yh)
    RelativeLayout relTjYh;
    @BindView(R.id.tv_co_price)
    TextView tvCoPrice;
    @BindView(R.id.tv_co_ok)
    TextView tvCoOk;
    @BindView(R.id.rei_order_yhq)
    RelativeLayout reiOrderYhq;
    @BindView(R.id.tv_co_yhq)
    TextView tvCoYhq;
    @BindView(R.id.tv_co_tjsp)
    TextView tvCoTjsp;

    /**
     * Cart entry ids read from the intent's "ids" extra; the same list is sent both when loading
     * the checkout data and when creating the order.
     */
    private ArrayList<String> ids;
    private ConfirmOrderAdapter confirmOrderAdapter;
    /**
     * Address id sent with the order. It stays empty until the reply supplies a default address or
     * an AddressPeopleEvent arrives, and while it is empty submission is refused.
     */
    private String addId = "";

    /**
     * Created on the first tap of the coupon row and then reused, so it keeps the list it was
     * given on that first tap.
     */
    private CouponOrderFragment couponDialogFragment = null;
    private String couponId = "";//优惠券id
    private double couponprice;//优惠券金额
    private double amount;//应付金额
    /**
     * Set only when the reply has at least one coupon; otherwise it stays null and the row stays
     * disabled.
     */
    private List<ConfirmOrderBean.Data.CouponHistoryDetailList> couponLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields above from the activity's window views.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_confirmorder;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.ffffff).init();
        relTopBack.setOnClickListener(view -> finish());
        tvTopTitle.setText("确认订单");
        confirmOrderAdapter = new ConfirmOrderAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        productRecycleview.setLayoutManager(linearLayoutManager);
        productRecycleview.setAdapter(confirmOrderAdapter);
        ids = (ArrayList<String>) getIntent().getSerializableExtra("ids");
        // The coupon row opens the sheet only once the order's data has given it a list.
        reiOrderYhq.setEnabled(false);
        getProductData();

        // Both address rows only start the address list. This screen takes a new address through
        // onEvent(AddressPeopleEvent), not through an activity result.
        relConfirmorderAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ConfirmOrderActivity.this, AddressForListActivity.class);
                startActivity(intent);
            }
        });

        relConfirmorderNoaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ConfirmOrderActivity.this, AddressForListActivity.class);
                startActivity(intent);
            }
        });

        reiOrderYhq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (couponDialogFragment == null) {
                    couponDialogFragment = new CouponOrderFragment();
                    couponDialogFragment.newInstance(ConfirmOrderActivity.this,couponLists);
                }
                couponDialogFragment.show(getSupportFragmentManager(), "");
            }
        });

        tvCoOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no address in the reply and none picked, addId keeps its initial value, so
                // the tap only shows a toast and nothing is sent.
                if (!StringUtils.isEmpty(addId)) {
                    submitOrder();
                } else {
                    ToastUtils.show("请先添加收货地址在提交订单哦！");
                }
            }
        });
    }


    private void submitOrder() {
        // Keys are the request's JSON field names. cartIds serialises as a JSON array of the id
        // strings, payType as 0 and useIntegration as an empty string.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cartIds", ids);
        map.put("memberReceiveAddressId", addId);
        map.put("payType", 0);
        map.put("couponId", couponId);
        map.put("useIntegration", "");

        Gson gson = new Gson();
        // Gson turns the map into the JSON text carried as the request body, with a UTF-8 JSON
        // content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));

        // Replies are observed on the main thread, so the navigation and toasts below run there.
        addDisposable(Api.getInstanceGson().generateOrder(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // On code 200 the new order's id and payAmount go to PayActivity and this
                    // screen closes. Any other code only shows the server's message and leaves the
                    // screen open for another try.
                    if (bean.code == 200) {
                        Intent intent = new Intent(this, PayActivity.class);
                        intent.putExtra("payAmount", bean.data.order.payAmount);
                        intent.putExtra("orderId", bean.data.order.id);
                        startActivity(intent);
                        finish();
                        ToastUtils.show(bean.message);
                    } else {
                        ToastUtils.show(bean.message);
                    }
                }, e -> ToastUtils.show("出错了")));
    }

    private void getProductData() {
        // The reply to this single request fills every section of the screen.
        addDisposable(Api.getInstanceGson().generateConfirmOrder(ids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        // setList appends, so the list is cleared first; without this a second
                        // load would show each product twice.
                        confirmOrderAdapter.remove();
                        confirmOrderAdapter.setList(bean.data.cartPromotionItemList);
                        confirmOrderAdapter.notifyDataSetChanged();

                        // The first address in the reply is shown and used for the order. For
                        // example, with three addresses the card and addId both come from entry 0.
                        if (bean.data.memberReceiveAddressList.size() > 0 ) {
                            relConfirmorderAddress.setVisibility(View.VISIBLE);
                            relConfirmorderNoaddress.setVisibility(View.GONE);
                            tvCoName.setText("收件人：" + bean.data.memberReceiveAddressList.get(0).name);
                            tvCoPhone.setText(bean.data.memberReceiveAddressList.get(0).phoneNumber);
                            tvCoAddress.setText("收货地址：" + bean.data.memberReceiveAddressList.get(0).province + bean.data.memberReceiveAddressList.get(0).city + bean.data.memberReceiveAddressList.get(0).region + bean.data.memberReceiveAddressList.get(0).detailAddress);
                            // Concatenating with "" turns the id into the String type addId holds.
                            addId = bean.data.memberReceiveAddressList.get(0).id + "";
                        } else {
                            relConfirmorderAddress.setVisibility(View.GONE);
                            relConfirmorderNoaddress.setVisibility(View.VISIBLE);
                        }
                        tvCoSpzj.setText("￥"+ AppUtils.getMoney(bean.data.calcAmount.totalAmount));
                        tvCoYf.setText("￥"+AppUtils.getMoney(bean.data.calcAmount.freightAmount));

                        // An empty coupon list disables the row, so the sheet can never open with
                        // nothing to pick.
                        if(bean.data.couponHistoryDetailList.size()>0){
                            this.couponLists = bean.data.couponHistoryDetailList;
                            reiOrderYhq.setEnabled(true);
                            tvCoYhq.setText("请选择优惠券");
                        }else {
                            reiOrderYhq.setEnabled(false);
                            tvCoYhq.setText("暂无可用优惠券");
                        }
                        tvCoTjsp.setText("-￥"+AppUtils.getMoney(bean.data.calcAmount.promotionAmount));

                        // amount is kept so that a later coupon choice can be subtracted from the
                        // original total.
                        amount = bean.data.calcAmount.payAmount;
                        tvCoPrice.setText(AppUtils.getMoney(amount));

                    } else {
                        // A non-200 reply closes the screen after showing the message, whereas a
                        // failed request below is only logged.
                        ToastUtils.show(bean.message);
                        finish();
                    }
                }, e -> {
                    // Network or parse failures change nothing on screen and leave the activity
                    // open.
                    Log.e("error", String.valueOf(e.getMessage()));
                }));
    }

    /**
     * Replaces the shown address and addId with the event's, switching from the no-address row to
     * the filled one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressPeopleEvent event) {
        relConfirmorderAddress.setVisibility(View.VISIBLE);
        relConfirmorderNoaddress.setVisibility(View.GONE);
        tvCoName.setText("收件人：" + event.getName());
        tvCoPhone.setText(event.getPhone());
        tvCoAddress.setText("收货地址：" + event.getAddress());
        addId = event.getId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CouponEvent event) {
        // Each new event replaces the last, and the price is always taken off the original amount,
        // not the previous total. For example, amount 100.0 with a 20.0 coupon passes 80.0 to
        // AppUtils.getMoney; picking a 30.0 coupon next passes 70.0.
        couponId = event.getId();
        couponprice = event.getPrice();
        tvCoYhq.setText("-￥"+ AppUtils.getMoney(couponprice));
        tvCoPrice.setText(AppUtils.getMoney(amount-couponprice));
    }

    public class ConfirmOrderAdapter extends RecyclerView.Adapter {


        /**
         * Backing list for the rows; it is only replaced through remove followed by setList.
         */
        private List<ConfirmOrderBean.Data.CartPromotionItemList> alist = new ArrayList<>();

        void setList(List<ConfirmOrderBean.Data.CartPromotionItemList> list) {
            alist.addAll(list);
        }

        void remove() {
            alist.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflating with no parent drops the layout root's own layout params, so the next line
            // sets full width and wrapped height instead.
            View view = LayoutInflater.from(ConfirmOrderActivity.this).inflate(R.layout.item_confirmorder_product, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ViewHolder holder = (ViewHolder) viewHolder;
            ImageUtils.displayImage(8, alist.get(i).productPic, holder.ivGoods);
            holder.tvNameShopTitle.setText(alist.get(i).productName);
            holder.tvProductSkuname.setText(alist.get(i).skuName);
            holder.tvShopPrice.setText(AppUtils.spannableString(10, alist.get(i).price));
            // Quantity is prefixed with x, so a quantity of 3 shows as x3.
            holder.tvCarReduce.setText("x" + alist.get(i).quantity);
        }


        @Override
        public int getItemCount() {
            return alist.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.ivGoods)
            ImageView ivGoods;
            @BindView(R.id.fl_good)
            LinearLayout flGood;
            @BindView(R.id.tv_name_shop_title)
            AppCompatTextView tvNameShopTitle;
            @BindView(R.id.tv_product_skuname)
            TextView tvProductSkuname;
            @BindView(R.id.tv_car_reduce)
            TextView tvCarReduce;
            @BindView(R.id.tv_shop_price)
            TextView tvShopPrice;
            @BindView(R.id.tv_shop_price2)
            TextView tvShopPrice2;
            @BindView(R.id.lin_sku_money_text)
            LinearLayout linSkuMoneyText;
            @BindView(R.id.llGoodInfo)
            RelativeLayout llGoodInfo;
            @BindView(R.id.ll_item)
            LinearLayout llItem;

            public ViewHolder(View view) {
                super(view);
                // Fills the fields above through
                // ConfirmOrderActivity$ConfirmOrderAdapter$ViewHolder_ViewBinding; the returned
                // Unbinder is not kept.
                ButterKnife.bind(this, view);
            }

        }
    }
}
