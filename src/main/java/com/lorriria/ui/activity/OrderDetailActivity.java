/*
 * Shows one order: `initView` reads the order id from the launching intent, sets up the item list
 * and requests the order detail. The response handler fills the status, address, price breakdown
 * and item rows. It also picks the text and style of the two bottom buttons from the order status.
 * The button listeners decide what to do by comparing their current text, so they depend on the
 * labels the latest response set. The inner adapter reads the activity's `status`, `orderId` and
 * `memberUsername` while binding rows and building after-sales requests.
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

import com.gyf.immersionbar.ImmersionBar;
import com.lorriria.R;
import com.lorriria.bean.OrderDetailBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.ui.activity.mine.LogisticsInfoActivity;
import com.lorriria.utils.AppUtils;
import com.lorriria.utils.ImageUtils;
import com.lorriria.utils.ToastUtils;
import com.lorriria.views.CommonDialogView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class OrderDetailActivity extends BasePresenterActivity {

    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rel_top_right)
    RelativeLayout relTopRight;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.tv_od_status)
    TextView tvOdStatus;
    @BindView(R.id.tv_od_name)
    TextView tvOdName;
    @BindView(R.id.tv_od_address)
    TextView tvOdAddress;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_co_spzj)
    TextView tvCoSpzj;
    @BindView(R.id.tv_co_yf)
    TextView tvCoYf;
    @BindView(R.id.tv_co_yhq)
    TextView tvCoYhq;
    @BindView(R.id.tv_co_ccb)
    TextView tvCoCcb;
    @BindView(R.id.tv_co_tjsp)
    TextView tvCoTjsp;
    @BindView(R.id.tv_order_ddbh)
    TextView tvOrderDdbh;
    @BindView(R.id.tv_order_tjsj)
    TextView tvOrderTjsj;
    @BindView(R.id.tv_order_zffs)
    TextView tvOrderZffs;
    @BindView(R.id.tv_order_fksj)
    TextView tvOrderFksj;
    @BindView(R.id.tv_order_sfjg)
    TextView tvOrderSfjg;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.tv_order_czdd)
    TextView tvOrderCzdd;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;

    /**
     * Created in `initView`. Its contents are replaced on each successful detail response.
     */
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * Read from the "orderId" intent extra. It is passed to every request made here and to the pay
     * and logistics screens. It is null if the extra was absent.
     */
    private String orderId;
    /**
     * Copied from the detail response and sent in the after-sales request body. It stays null
     * until a successful response arrives.
     */
    private String memberUsername;
    /**
     * Order status from the detail response (0 to 4, see the mapping in `getOrderDetail`). It
     * drives the status text, the bottom buttons and the row footer visibility. It is 0 until a
     * response arrives.
     */
    private int status;
    /**
     * Raw response amount turned into a string. It is handed unformatted to `PayActivity`, unlike
     * the formatted amount displayed on screen.
     */
    private String payAmount;

    @Override
    public void initView() {
        ImmersionBar.with(OrderDetailActivity.this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_f640401)
                .init();
        tvTopTitle.setText("商品详情");
        relTopBack.setOnClickListener((v) -> finish());
        orderId = getIntent().getStringExtra("orderId");
        orderDetailAdapter = new OrderDetailAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(orderDetailAdapter);
        getOrderDetail();
        // The left button has no fixed action. Status 0 labels it for cancelling and status 2 for
        // logistics. Any other text, such as the layout default before the response arrives, makes
        // a click do nothing.
        tvOrderCzdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling asks for confirmation first. Only the positive button sends the
                // request.
                if (tvOrderCzdd.getText().toString().equals("取消订单")) {
                    CommonDialogView dialog = new CommonDialogView(OrderDetailActivity.this);
                    dialog.setMessage("确定取消订单？").setTitle("提示").setPositive("确定").setNegtive("取消").setSingle(false).setOnClickBottomListener(new CommonDialogView.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();
                            orderCancle(orderId);
                        }

                        @Override
                        public void onNegtiveClick() {
                            dialog.dismiss();
                        }
                    }).show();
                } else if (tvOrderCzdd.getText().toString().equals("查看物流")) {
                    Intent intent = new Intent(OrderDetailActivity.this, LogisticsInfoActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }

            }
        });
        // The right button's label is set per status: delete for status 3 or 4, pay for 0, remind
        // for 1, confirm receipt for 2. Each branch here matches one of those labels.
        tvOrderPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvOrderPay.getText().toString().equals("删除订单")) {
                    CommonDialogView dialog = new CommonDialogView(OrderDetailActivity.this);
                    dialog.setMessage("确定删除订单？").setTitle("提示").setPositive("确定").setNegtive("取消").setSingle(false).setOnClickBottomListener(new CommonDialogView.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();
                            orderDelete(orderId);
                        }

                        @Override
                        public void onNegtiveClick() {
                            dialog.dismiss();
                        }
                    }).show();
                } else if (tvOrderPay.getText().toString().equals("立即支付")) {
                    // Both extras are strings. `payAmount` is the unformatted value saved from the
                    // last detail response.
                    Intent intent = new Intent(OrderDetailActivity.this, PayActivity.class);
                    intent.putExtra("payAmount", payAmount);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                } else if (tvOrderPay.getText().toString().equals("催一下")) {
                    // Reminding the seller only shows a toast. No request is sent.
                    ToastUtils.show("商家已收到你的催单，请等待发货！！");
                } else if (tvOrderPay.getText().toString().equals("确认收货")) {
                    // Confirming receipt asks for confirmation first. Only the positive button
                    // calls `confirmReceiveOrder`.
                    CommonDialogView dialog = new CommonDialogView(OrderDetailActivity.this);
                    dialog.setMessage("确认订单收货？").setTitle("提示").setPositive("确定").setNegtive("取消").setSingle(false).setOnClickBottomListener(new CommonDialogView.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();
                            confirmReceiveOrder(orderId);
                        }

                        @Override
                        public void onNegtiveClick() {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });

    }

    /**
     * Fetches the detail for `orderId`. The result is handled on the main thread because it
     * updates views. A code of 200 fills the screen, any other code shows the server message, and
     * a stream error is only logged.
     */
    private void getOrderDetail() {
        addDisposable(Api.getInstanceGson().orderDetail(orderId).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            if (bean.code == 200) {
                memberUsername = bean.data.memberUsername;
                status = bean.data.status;
                // Maps status codes 0 to 4 to status text. Any other value leaves the previous
                // text in place.
                if (status == 0) {
                    tvOdStatus.setText("待付款");
                } else if (status == 4) {
                    tvOdStatus.setText("已取消");
                } else if (status == 1) {
                    tvOdStatus.setText("待发货");
                } else if (status == 2) {
                    tvOdStatus.setText("已发货");
                } else if (status == 3) {
                    tvOdStatus.setText("已完成");
                }
                // The name and phone are separated by four spaces. The address parts are joined
                // with no separator, in the order province, city, region, detail.
                tvOdName.setText("收货人：" + bean.data.receiverName + "    " + bean.data.receiverPhone);
                tvOdAddress.setText("收货地址：" + bean.data.receiverProvince + bean.data.receiverCity + bean.data.receiverRegion + bean.data.receiverDetailAddress);
                // `setList` appends, so the list is cleared first. Without this, a repeated detail
                // load would show every item twice.
                orderDetailAdapter.remove();
                orderDetailAdapter.setList(bean.data.orderItemList);
                orderDetailAdapter.notifyDataSetChanged();

                // All amounts go through `AppUtils.getMoney`. Coupon, integration and promotion
                // amounts get a minus prefix because they are deductions from the total.
                tvCoSpzj.setText("￥" + AppUtils.getMoney(bean.data.totalAmount));
                tvCoYf.setText("￥" + AppUtils.getMoney(bean.data.freightAmount));
                tvCoYhq.setText("-￥" + AppUtils.getMoney(bean.data.couponAmount));
                tvCoCcb.setText("-￥" + AppUtils.getMoney(bean.data.integrationAmount));
                tvCoTjsp.setText("-￥" + AppUtils.getMoney(bean.data.promotionAmount));
                tvOrderDdbh.setText(bean.data.orderSn);
                tvOrderTjsj.setText(AppUtils.GTMToLocal(bean.data.createTime));
                if (bean.data.payType == 0) {// 支付类型：0-未支付 1-支付宝 其他-微信
                    tvOrderZffs.setText("未支付");
                    // An unpaid order has no payment time, so the field is blanked rather than
                    // formatting an absent value.
                    tvOrderFksj.setText("");
                } else if (bean.data.payType == 1) {
                    tvOrderZffs.setText("支付宝");
                    tvOrderFksj.setText(AppUtils.GTMToLocal(bean.data.paymentTime));
                } else {
                    tvOrderZffs.setText("微信");
                    tvOrderFksj.setText(AppUtils.GTMToLocal(bean.data.paymentTime));
                }

                // String concatenation of the raw value. The formatted text is only used for
                // display on the next line.
                payAmount = bean.data.payAmount + "";
                tvOrderSfjg.setText("￥" + AppUtils.getMoney(bean.data.payAmount));
                if (status == 0) {//status 订单状态：0->待付款；1->待发货；2->已发货；3->已完成；4->已取消
                    // The primary action uses the red background and text, and the secondary
                    // action uses the grey pair. The same pairing is used in the other branches.
                    tvOrderPay.setText("立即支付");
                    tvOrderCzdd.setText("取消订单");
                    tvOrderPay.setBackgroundResource(R.drawable.bg_order_f64040_15);
                    tvOrderPay.setTextColor(getResources().getColor(R.color.color_f64040));
                    tvOrderCzdd.setBackgroundResource(R.drawable.bg_order_aeaeae_15);
                    tvOrderCzdd.setTextColor(getResources().getColor(R.color.color_555555));
                } else if (status == 4 || status == 3) {
                    tvOrderCzdd.setVisibility(View.GONE);//已取消||已完成
                    tvOrderPay.setText("删除订单");
                    tvOrderPay.setBackgroundResource(R.drawable.bg_order_aeaeae_15);
                    tvOrderPay.setTextColor(getResources().getColor(R.color.color_555555));
                } else if (status == 1) {
                    tvOrderCzdd.setVisibility(View.GONE);//待发货
                    tvOrderPay.setText("催一下");
                    tvOrderPay.setBackgroundResource(R.drawable.bg_order_f64040_15);
                    tvOrderPay.setTextColor(getResources().getColor(R.color.color_f64040));
                } else if (status == 2) {
                    tvOrderCzdd.setText("查看物流");
                    tvOrderCzdd.setBackgroundResource(R.drawable.bg_order_aeaeae_15);
                    tvOrderCzdd.setTextColor(getResources().getColor(R.color.color_555555));
                    tvOrderPay.setText("确认收货");
                    tvOrderPay.setBackgroundResource(R.drawable.bg_order_f64040_15);
                    tvOrderPay.setTextColor(getResources().getColor(R.color.color_f64040));
                }
            } else {
                ToastUtils.show(bean.message);
            }
        }, e -> Log.e("error", String.valueOf(e.getMessage()))));


    }

    //取消订单
    private void orderCancle(String orderId) {
        // Sends the cancel request. On code 200 it shows the server message and closes the screen.
        // Any other code shows the message and keeps the screen open.
        addDisposable(Api.getInstanceGson().cancelUserOrder(orderId).observeOn(AndroidSchedulers.mainThread()).
                subscribe(entity -> {
                    if (entity.getCode() == 200) {
                        ToastUtils.show(entity.getMessage());
                        finish();
                    } else {
                        ToastUtils.show(entity.getMessage());
                    }
                }, e -> Log.e("error", String.valueOf(e.getMessage()))));

    }

    //删除订单
    private void orderDelete(String orderId) {
        // Same flow as cancelling, but calls the delete endpoint.
        addDisposable(Api.getInstanceGson().deleteOrder(orderId).observeOn(AndroidSchedulers.mainThread()).
                subscribe(entity -> {
                    if (entity.getCode() == 200) {
                        ToastUtils.show(entity.getMessage());
                        finish();
                    } else {
                        ToastUtils.show(entity.getMessage());
                    }
                }, e -> Log.e("error", String.valueOf(e.getMessage()))));

    }

    //确认收货
    private void confirmReceiveOrder(String orderId) {
        // Same flow as cancelling, but calls the confirm-receipt endpoint.
        addDisposable(Api.getInstanceGson().confirmReceiveOrder(orderId).observeOn(AndroidSchedulers.mainThread()).
                subscribe(entity -> {
                    if (entity.getCode() == 200) {
                        ToastUtils.show(entity.getMessage());
                        finish();
                    } else {
                        ToastUtils.show(entity.getMessage());
                    }
                }, e -> Log.e("error", String.valueOf(e.getMessage()))));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the `@BindView` fields from this activity's view hierarchy. Those fields are null
        // until this call has run.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        // Layout id supplied to the base activity.
        return R.layout.activity_orderdetail;
    }

    /**
     * Displays the order's items. Its data lives in `alist`, but binding also reads the enclosing
     * activity's `status`, and the after-sales request reads `orderId` and `memberUsername`.
     */
    public class OrderDetailAdapter extends RecyclerView.Adapter {
        private List<OrderDetailBean.Data.OrderItemList> alist = new ArrayList<>();

        /**
         * Appends rather than replaces, so callers clear with `remove` first.
         * `notifyDataSetChanged` is left to the caller.
         */
        void setList(List<OrderDetailBean.Data.OrderItemList> list) {
            alist.addAll(list);
        }

        void remove() {
            alist.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view is inflated without a parent, so the root layout's own size attributes are
            // not applied. The next line sets full width and content height explicitly.
            View view = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.item_orderdetail_product, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;

            ImageUtils.displayImage(8, alist.get(position).productPic, viewHolder.ivGoods);
            viewHolder.tvNameShopTitle.setText(alist.get(position).productName);
            viewHolder.tv_product_skuname.setText(alist.get(position).productAttr);
            viewHolder.tvShopPrice.setText(AppUtils.spannableString(10, alist.get(position).productPrice));
            // Shows the quantity with an "x" prefix, e.g. a quantity of 2 displays as "x2".
            viewHolder.tvCarReduce.setText("x" + alist.get(position).productQuantity);
            // For statuses 4 and 0 this footer layout is hidden on every row.
            if (status == 4 || status == 0) {//已取消||未付款
                viewHolder.relativelayout.setVisibility(View.GONE);
            }

            // The position is read when the click happens rather than captured at bind time. Rows
            // that have moved still map to the right item, and a click on a row that is leaving
            // the list (`NO_POSITION`) is ignored.
            viewHolder.tvOrderCzdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int mposition = viewHolder.getAdapterPosition();
                    if (mposition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The after-sales request is only sent from the positive button of this
                    // confirmation dialog.
                    CommonDialogView dialog = new CommonDialogView(OrderDetailActivity.this);
                    dialog.setMessage("确定申请退换/售后？").setTitle("提示").setPositive("确定").setNegtive("取消").setSingle(false).setOnClickBottomListener(new CommonDialogView.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();
                            // The body combines the clicked item's fields with this order's id and
                            // the member name from the detail response. If a put throws, the request is still sent
                            // with the fields added so far.
                            JSONObject object = new JSONObject();
                            try {
                                object.put("description", "退换货");
                                object.put("memberUsername", memberUsername);
                                object.put("orderId", orderId);
                                object.put("orderSn", alist.get(mposition).orderSn);
                                object.put("productId", alist.get(mposition).productId);
                                object.put("productCount", alist.get(mposition).productQuantity);
                                object.put("productPrice", alist.get(mposition).productPrice);
                                object.put("productRealPrice", alist.get(mposition).realAmount);
                            } catch (Exception e) {
                                e.getMessage();
                            }
                            // The JSON object is sent as the raw request body with a UTF-8 JSON
                            // media type.
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                            // On code 200 the whole detail screen closes after the toast. Other
                            // codes only show the server message.
                            addDisposable(Api.getInstanceGson().applyOrder(body).observeOn(AndroidSchedulers.mainThread()).
                                    subscribe(entity -> {
                                        if (entity.getCode() == 200) {
                                            ToastUtils.show(entity.getMessage());
                                            finish();
                                        } else {
                                            ToastUtils.show(entity.getMessage());
                                        }
                                    }, e -> Log.e("error", String.valueOf(e.getMessage()))));
                        }

                        @Override
                        public void onNegtiveClick() {
                            dialog.dismiss();
                        }
                    }).show();
                }
            });
            // Tapping the row opens the product page. The product id is converted to a string for
            // `ProductDetailActivity.open`.
            viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Uses the position read at click time, for the same reason as the after-sales
                    // button.
                    ProductDetailActivity.open(OrderDetailActivity.this, alist.get(adapterPosition).productId + "");
                }
            });

        }

        @Override
        public int getItemCount() {
            // Equals the number of items from the last detail response.
            return alist.size();
        }

        /**
         * Holds one item row's views. Its fields are filled by `ButterKnife.bind(this, view)` in
         * the constructor, so they can be used as soon as the holder exists.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ivGoods)
            ImageView ivGoods;
            @BindView(R.id.fl_good)
            LinearLayout flGood;
            @BindView(R.id.tv_name_shop_title)
            AppCompatTextView tvNameShopTitle;
            @BindView(R.id.tv_shop_price)
            TextView tvShopPrice;
            @BindView(R.id.tv_shop_price2)
            TextView tvShopPrice2;
            @BindView(R.id.tv_car_reduce)
            TextView tvCarReduce;
            @BindView(R.id.lin_sku_money_text)
            LinearLayout linSkuMoneyText;
            @BindView(R.id.llGoodInfo)
            RelativeLayout llGoodInfo;
            @BindView(R.id.ll_item)
            LinearLayout llItem;
            @BindView(R.id.tv_order_czdd)
            TextView tvOrderCzdd;
            @BindView(R.id.relativelayout)
            RelativeLayout relativelayout;
            @BindView(R.id.tv_product_skuname)
            TextView tv_product_skuname;

            public ViewHolder(View view) {
                super(view);
                // Binds against the row view passed in, not the activity, so each holder gets the
                // views of its own row.
                ButterKnife.bind(this, view);
            }

        }
    }
}
