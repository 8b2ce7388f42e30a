/*
 * Shows a paged list of the user's orders, filtered by one status, and lets the user act on each
 * order. onStart maps the tab label from the arguments to a status code and reloads page 1.
 * getData fetches a page through Api and either replaces or appends the rows in OrderAdapter.
 * Pull-to-refresh, load-more and each order action (cancel, delete, confirm receipt) all lead back
 * into getData through the shared pageNum, pageTotal and status fields. OrderAdapter draws each
 * order with buttons chosen by its status and nests an OrderProductAdapter listing the order's
 * items.
 */
package com.lorriria.ui.activity.fragment;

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
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorriria.R;
import com.lorriria.bean.OrderBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterFragment;
import com.lorriria.ui.activity.OrderDetailActivity;
import com.lorriria.ui.activity.PayActivity;
import com.lorriria.utils.AppUtils;
import com.lorriria.utils.ImageUtils;
import com.lorriria.utils.ToastUtils;
import com.lorriria.views.CommonDialogView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单fragment
 */
public class OrderFragment extends BasePresenterFragment {

    /**
     * Argument key holding the tab label that onStart turns into the status filter.
     */
    public static final String EXTRA_TEXT = "extra_text";
    /**
     * Handle returned by ButterKnife.bind in onCreateView for the view fields bound below.
     */
    Unbinder unbinder;
    @BindView(R.id.order_recycleview)
    RecyclerView orderRecycleview;
    @BindView(R.id.relativelayout_null)
    RelativeLayout relativelayoutNull;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created once in initView; onStart and getData clear and refill it rather than replacing it.
     */
    private OrderAdapter orderAdapter;
    /**
     * Total page count from the last successful reply. It starts at 0, so until a reply arrives a
     * load-more finds pageNum 1 not below 0 and reports no more data.
     */
    private int pageTotal;
    /**
     * Filter sent with every list request. It stays empty until onStart matches a known label, and
     * it keeps its old value if the label matches none.
     */
    private String status = "";
    /**
     * Pages are 1-based. Every full reload (onStart, pull-to-refresh, a successful cancel, delete
     * or confirm) resets pageNum to 1 first.
     */
    private int pageNum = 1, pageSize = 10;

    /**
     * Does nothing; this fragment starts loading its list from onStart.
     */
    @Override
    protected void onLazyLoadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.simple_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        // With nested scrolling off, the RecyclerView does not dispatch nested scroll events to
        // its parents.
        orderRecycleview.setNestedScrollingEnabled(false);
        orderAdapter = new OrderAdapter();
        orderRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRecycleview.setAdapter(orderAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts again from page 1, with load-more open again.
                pageNum = 1;
                refreshlayout.setNoMoreData(false);
                getData();
                // Stops the spinner at once; the page itself arrives later, through getData's
                // asynchronous reply.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: pageNum 2 with pageTotal 3 requests page 3; pageNum 3 with pageTotal 3
                // closes load-more instead.
                if (pageNum < pageTotal) {
                    pageNum++;
                    getData();
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                }
                // Runs on both branches, so the load-more indicator is dismissed without waiting
                // for the reply.
                refreshlayout.finishLoadMore();
            }

        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the fragment, for example after PayActivity or
        // OrderDetailActivity closes, so each time the list is cleared and page 1 is fetched
        // again.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Maps the tab label to the status code sent to the server: 全部 becomes -1, 待付款 0, 待发货
            // 1, 待收货 2 and 已完成 3.
            if (bundle.getString(EXTRA_TEXT).equals("全部")) {
                status = "-1";
            } else if (bundle.getString(EXTRA_TEXT).equals("待付款")) {
                status = "0";
            } else if (bundle.getString(EXTRA_TEXT).equals("待发货")) {
                status = "1";
            } else if (bundle.getString(EXTRA_TEXT).equals("待收货")) {
                status = "2";
            } else if (bundle.getString(EXTRA_TEXT).equals("已完成")) {
                status = "3";
            }
            // Clearing here empties the screen right away; getData clears again when the page-1
            // reply arrives.
            orderAdapter.remove();
            orderAdapter.notifyDataSetChanged();
            // getData reads pageNum when it is called, so pageNum must be set to 1 before the
            // call.
            pageNum = 1;
            getData();
        }
    }

    /**
     * 我的订单列表
     */
    private void getData() {
        // Shared by the first load, pull-to-refresh, load-more and the reload after each order
        // action. It uses whatever pageNum and status hold when it is called.
        // The requested page decides below whether the rows are replaced, whatever pageNum holds
        // by the time the reply arrives.
        int page = pageNum;
        // observeOn delivers both callbacks on the main thread, where the views and adapter may be
        // touched; the subscription is handed to addDisposable.
        addDisposable(Api.getInstanceGson().orderList(pageNum, pageSize, status).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            if (bean.code == 200) {
                // Only a null list switches to the empty view; an empty non-null list keeps
                // refreshLayout visible with no rows.
                if (bean.data.list != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    relativelayoutNull.setVisibility(View.GONE);
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    relativelayoutNull.setVisibility(View.VISIBLE);
                }
                // Page 1 replaces the rows and any later page is appended by setList below.
                // Example: a refresh returns page 1 with 10 orders, leaving 10 rows; the next
                // load-more appends page 2, giving 20.
                if (page == 1) {
                    orderAdapter.remove();
                    orderAdapter.notifyDataSetChanged();
                }
                // The server's pageNum and totalPage become the paging state that onLoadMore
                // compares on its next call.
                pageNum = bean.data.pageNum;
                pageTotal = bean.data.totalPage;
                orderAdapter.setList(bean.data.list);
                orderAdapter.notifyDataSetChanged();
            } else {
                // A non-200 code leaves the rows and paging state as they were and only shows the
                // server message.
                ToastUtils.show(bean.message);
            }
        }, throwable -> {
            // A failed load-more steps the page back, so the next load-more asks for it again.
            if (pageNum > 1) pageNum--;
            // String.valueOf turns a missing message into the text "null" before logging.
            Log.e("error", String.valueOf(throwable.getMessage()));
            ToastUtils.show("出错了");
        }));
    }

    /**
     * Confirms receipt of one order. On a 200 reply it resets to page 1 and reloads, so the list
     * shows the server's new state; the server message is shown either way.
     */
    private void confirmReceiveOrder(String orderId) {
        addDisposable(Api.getInstanceGson().confirmReceiveOrder(orderId).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            if (entity.getCode() == 200) {
                pageNum = 1;
                getData();
                ToastUtils.show(entity.getMessage());
            } else {
                ToastUtils.show(entity.getMessage());
            }
        }, throwable -> {
            Log.e("error", String.valueOf(throwable.getMessage()));
            ToastUtils.show("出错了");
        }));
    }

    /**
     * Cancels one order; on a 200 reply it reloads from page 1, as confirmReceiveOrder does.
     */
    private void orderCancle(String orderId) {
        addDisposable(Api.getInstanceGson().cancelUserOrder(orderId).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            if (entity.getCode() == 200) {
                pageNum = 1;
                getData();
                ToastUtils.show(entity.getMessage());
            } else {
                ToastUtils.show(entity.getMessage());
            }
        }, throwable -> {
            Log.e("error", String.valueOf(throwable.getMessage()));
            ToastUtils.show("出错了");
        }));
    }

    /**
     * Deletes one order, using the same reload-from-page-1-on-200 steps as the other two actions.
     */
    private void orderDelete(String orderId) {
        addDisposable(Api.getInstanceGson().deleteOrder(orderId).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            if (entity.getCode() == 200) {
                pageNum = 1;
                getData();
                ToastUtils.show(entity.getMessage());
            } else {
                ToastUtils.show(entity.getMessage());
            }
        }, throwable -> {
            Log.e("error", String.valueOf(throwable.getMessage()));
            ToastUtils.show("出错了");
        }));
    }

    /**
     * One row per order. Rows live in alist, which only setList and remove change, and callers
     * notify the adapter themselves after either.
     */
    public class OrderAdapter extends RecyclerView.Adapter {

        private List<OrderBean.Data.Lists> alist = new ArrayList<>();

        /**
         * Appends rather than replaces. A null list is ignored, so a reply without a list leaves
         * the rows as they were.
         */
        void setList(List<OrderBean.Data.Lists> list) {
            if (list != null) {
                alist.addAll(list);
            }
        }

        void remove() {
            alist.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating without a parent drops the XML root's layout params, so the next line sets
            // full width and content height instead.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // A fresh manager is set on every bind, with vertical scrolling off, so the nested
            // product list does not scroll on its own inside the outer list.
            viewHolder.itemRecycleview.setLayoutManager(new LinearLayoutManager(viewHolder.itemRecycleview.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            viewHolder.tvOrderNo.setText("订单编号：" + alist.get(position).orderSn);
            viewHolder.tvOrderPrice.setText("实付款：￥" + AppUtils.getMoney(alist.get(position).payAmount));
            int status = alist.get(position).status;
            // Reset to visible first, because a recycled holder may have been hidden by the status
            // 1, 3 or 4 branch below.
            viewHolder.tvOrderCzdd.setVisibility(View.VISIBLE);
            // Each branch sets the buttons' labels, and the click listeners below choose their
            // action by comparing those labels, so a label changed here must also change in the
            // matching comparison.
            if (status == 0) {//待付款
                viewHolder.tvOrderStatus.setText("待付款");
                viewHolder.tvOrderPay.setText("立即支付");
                viewHolder.tvOrderCzdd.setText("取消订单");
                viewHolder.tvOrderPay.setBackgroundResource(R.drawable.bg_order_f64040_15);
                viewHolder.tvOrderPay.setTextColor(getResources().getColor(R.color.color_f64040));
                viewHolder.tvOrderCzdd.setBackgroundResource(R.drawable.bg_order_aeaeae_15);
                viewHolder.tvOrderCzdd.setTextColor(getResources().getColor(R.color.color_555555));
            } else if (status == 3 || status == 4) {
                if (status == 4) {
                    viewHolder.tvOrderStatus.setText("已取消");
                } else {
                    viewHolder.tvOrderStatus.setText("已完成");
                }
                viewHolder.tvOrderStatus.setTextColor(getResources().getColor(R.color.color_333333));
                viewHolder.tvOrderCzdd.setVisibility(View.GONE);
                viewHolder.tvOrderPay.setText("删除订单");
                viewHolder.tvOrderPay.setBackgroundResource(R.drawable.bg_order_aeaeae_15);
                viewHolder.tvOrderPay.setTextColor(getResources().getColor(R.color.color_555555));
            } else if (status == 1) {//待发货
                viewHolder.tvOrderStatus.setText("待发货");
                viewHolder.tvOrderStatus.setTextColor(getResources().getColor(R.color.color_333333));
                viewHolder.tvOrderCzdd.setVisibility(View.GONE);
                viewHolder.tvOrderPay.setText("催一下");
                viewHolder.tvOrderPay.setBackgroundResource(R.drawable.bg_order_f64040_15);
                viewHolder.tvOrderPay.setTextColor(getResources().getColor(R.color.color_f64040));
            } else if (status == 2) {//待收货
                viewHolder.tvOrderStatus.setText("已发货");
                viewHolder.tvOrderStatus.setTextColor(getResources().getColor(R.color.color_333333));
                viewHolder.tvOrderCzdd.setText("查看物流");
                viewHolder.tvOrderCzdd.setBackgroundResource(R.drawable.bg_order_aeaeae_15);
                viewHolder.tvOrderCzdd.setTextColor(getResources().getColor(R.color.color_555555));
                viewHolder.tvOrderPay.setText("确认收货");
                viewHolder.tvOrderPay.setBackgroundResource(R.drawable.bg_order_f64040_15);
                viewHolder.tvOrderPay.setTextColor(getResources().getColor(R.color.color_f64040));
            }
            // A new product adapter on each bind, showing this order's orderItemList.
            OrderProductAdapter orderProductAdapter = new OrderProductAdapter(alist.get(position).orderItemList);
            viewHolder.itemRecycleview.setAdapter(orderProductAdapter);
            orderProductAdapter.notifyDataSetChanged();
            viewHolder.tvOrderCzdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.tvOrderCzdd.getText().toString().equals("取消订单")) {
                        // The position is read at click time because the bound position can be
                        // stale once rows shift; NO_POSITION means the row is no longer laid out,
                        // so the click is dropped.
                        int mposition = viewHolder.getAdapterPosition();
                        if (mposition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        final CommonDialogView dialog = new CommonDialogView(getActivity());
                        dialog.setMessage("确定取消订单？").setTitle("提示").setPositive("确定").setNegtive("取消").setSingle(false).setOnClickBottomListener(new CommonDialogView.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                                // The row is looked up by mposition only when the dialog is
                                // confirmed, and id + "" turns the id into the String the API call
                                // takes.
                                orderCancle(alist.get(mposition).id + "");
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }
                        }).show();
                    } else if (viewHolder.tvOrderCzdd.getText().toString().equals("查看物流")) {
                        ToastUtils.show("物流正在对接中……");
                    }
                }
            });
            viewHolder.tvOrderPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.tvOrderPay.getText().toString().equals("删除订单")) {
                        int mposition = viewHolder.getAdapterPosition();
                        if (mposition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        final CommonDialogView dialog = new CommonDialogView(getActivity());
                        dialog.setMessage("确定删除订单？").setTitle("提示").setPositive("确定").setNegtive("取消").setSingle(false).setOnClickBottomListener(new CommonDialogView.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                                orderDelete(alist.get(mposition).id + "");
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }
                        }).show();
                    } else if (viewHolder.tvOrderPay.getText().toString().equals("立即支付")) {
                        int mposition = viewHolder.getAdapterPosition();
                        if (mposition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // PayActivity receives the amount and the order id as strings under the
                        // keys payAmount and orderId.
                        Intent intent = new Intent(getActivity(), PayActivity.class);
                        intent.putExtra("payAmount", alist.get(mposition).payAmount + "");
                        intent.putExtra("orderId", alist.get(mposition).id + "");
                        startActivity(intent);
                    } else if (viewHolder.tvOrderPay.getText().toString().equals("催一下")) {
                        // Only shows a toast; no request is sent.
                        ToastUtils.show("商家已收到你的催单，请等待发货！！");
                    } else if (viewHolder.tvOrderPay.getText().toString().equals("确认收货")) {
                        final int mposition = viewHolder.getAdapterPosition();
                        if (mposition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        final CommonDialogView dialog = new CommonDialogView(getActivity());
                        dialog.setMessage("确认订单收货？").setTitle("提示").setPositive("确定").setNegtive("取消").setSingle(false).setOnClickBottomListener(new CommonDialogView.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                                confirmReceiveOrder(alist.get(mposition).id + "");
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                }
            });
            // Tapping the row body opens the order's details, passing its id as a string.
            viewHolder.linearlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int mposition = viewHolder.getAdapterPosition();
                    if (mposition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("orderId", alist.get(mposition).id + "");
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return alist.size();
        }

        /**
         * Views of one order row; ButterKnife.bind fills these fields through
         * OrderFragment$OrderAdapter$ViewHolder_ViewBinding.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.view)
            View view;
            @BindView(R.id.tv_order_no)
            TextView tvOrderNo;
            @BindView(R.id.tv_order_status)
            TextView tvOrderStatus;
            @BindView(R.id.item_recycleview)
            RecyclerView itemRecycleview;
            @BindView(R.id.tv_order_pay)
            TextView tvOrderPay;
            @BindView(R.id.tv_order_czdd)
            TextView tvOrderCzdd;
            @BindView(R.id.rel_ddcz)
            RelativeLayout relDdcz;
            @BindView(R.id.linearlayout)
            LinearLayout linearlayout;
            @BindView(R.id.tv_order_price)
            TextView tvOrderPrice;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Lists the products of one order inside that order's row.
         */
        public class OrderProductAdapter extends RecyclerView.Adapter {

            private List<OrderBean.Data.Lists.OrderItemList> productList = new ArrayList<>();

            public OrderProductAdapter(List<OrderBean.Data.Lists.OrderItemList> productList) {
                // Keeps the caller's list object itself, so remove would clear the order's own
                // orderItemList held in alist.
                this.productList = productList;
            }

            void remove() {
                productList.clear();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflates with the activity as context and no parent; the layout params are then
                // set as in the outer adapter.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_confirmorder_product, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                final ViewHolder viewHolder = (ViewHolder) holder;
                ImageUtils.displayImage(8, productList.get(position).productPic, viewHolder.ivGoods);
                viewHolder.tvNameShopTitle.setText(productList.get(position).productName);
                viewHolder.tvProductSkuname.setText(productList.get(position).productAttr);
                viewHolder.tvShopPrice.setText(AppUtils.spannableString(10, productList.get(position).productPrice));
                // The quantity is shown with an x prefix; for example, 2 becomes x2.
                viewHolder.tvCarReduce.setText("x" + productList.get(position).productQuantity);
            }

            @Override
            public int getItemCount() {
                return productList.size();
            }

            /**
             * Views of one product row. onBindViewHolder writes only ivGoods, tvNameShopTitle,
             * tvProductSkuname, tvShopPrice and tvCarReduce; the rest are bound but left
             * untouched.
             */
            public class ViewHolder extends RecyclerView.ViewHolder {
                @BindView(R.id.ll_item)
                LinearLayout llItem;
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

                public ViewHolder(View itemView) {
                    super(itemView);
                    ButterKnife.bind(this, itemView);
                }

            }
        }
    }
}
