/*
 * Covers the order path from cart to confirmation, payment, the order list and order detail, all
 * run against the in-process test server. Each test starts the server, signs in a seeded member
 * and builds the main page as a context for intents. Cart lines and orders are created through the
 * app's own Api, and the screens under test are built straight from intents. The helpers find the
 * coupon sheet, find a view by its exact text, find an order row, and confirm a dialog. Results
 * are asserted mostly by reading the order back through Api.orderDetail.
 */
package com.lorriria.ui.activity;

import static com.lorriria.TestApp.await;
import static com.lorriria.TestApp.awaitReplies;
import static com.lorriria.TestApp.next;
import static com.lorriria.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriria.R;
import com.lorriria.TestApp;
import com.lorriria.TestServer;
import com.lorriria.bean.LoginBean;
import com.lorriria.common.Api;
import com.lorriria.server.ShopServer;
import com.lorriria.ui.activity.fragment.CouponOrderFragment;
import com.lorriria.ui.activity.fragment.OrderFragment;
import com.lorriria.ui.activity.mine.LogisticsInfoActivity;
import com.lorriria.utils.FastDataUtils;
import com.lorriria.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayResp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {
    @Rule
    public final TestRule settled = TestApp.settled();

    private MainActivity main;
    private ShopServer server;

    @Before
    public void signInMember() {
        server = TestServer.start();
        // Signs in the member that the order tests rely on.
        signIn("13800138000", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Puts a SKU into the cart through the app's own call, as the product page does. */
    private static String addToCart(int productId, int skuId, int quantity) {
        // The ids are sent as JSON strings and the quantity as a number. An isDel of 0 marks the
        // line as not deleted.
        String json = "{\"isDel\":0,\"productId\":\"" + productId + "\",\"productSkuId\":\"" + skuId + "\",\"quantity\":" + quantity + "}";
        Object id = Api.getInstanceGson().addCart(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).blockingFirst().getData();
        // Drops the last two characters of the returned id's text; for example, "42.0" becomes
        // "42". The result is the form the "ids" extra carries.
        return id.toString().substring(0, id.toString().length() - 2);
    }

    private ConfirmOrderActivity confirm(String... cartIds) {
        ArrayList<String> ids = new ArrayList<>();
        Collections.addAll(ids, cartIds);
        // The confirm page reads the cart line ids from the "ids" string-list extra.
        Intent intent = new Intent(main, ConfirmOrderActivity.class).putStringArrayListExtra("ids", ids);
        return Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
    }

    @Test
    public void orderFromCartLinesTakesTheChosenCoupon() {
        // Two SKUs of product 1001, with quantities 2 and 1, make up the order.
        ConfirmOrderActivity confirm = confirm(addToCart(1001, 2101, 2), addToCart(1001, 2102, 1));
        TextView pay = confirm.findViewById(R.id.tv_co_price);
        // The goods total reaching ￥228.80 shows that both lines have loaded. Only then is the
        // payable amount read as the baseline.
        await(() -> ((TextView) confirm.findViewById(R.id.tv_co_spzj)).getText().toString().equals("￥228.80"));
        String before = pay.getText().toString();

        confirm.findViewById(R.id.rei_order_yhq).performClick();
        await(() -> sheet(confirm) != null);
        // The coupon sheet's dismiss button reads "暂不使用", meaning this is the order's coupon sheet
        // and not the product's.
        assertEquals("暂不使用", ((TextView) sheet(confirm).findViewById(R.id.rel_sku_addcart).findViewById(R.id.tv_dialog_dis)).getText().toString());
        RecyclerView coupons = sheet(confirm).findViewById(R.id.recycle_sku);
        await(() -> coupons.getChildCount() > 0);
        coupons.getChildAt(0).findViewById(R.id.rel_coupon_get).performClick();
        await(() -> !pay.getText().toString().equals(before));
        // Picking the first coupon is expected to take exactly 15 off the payable amount, within
        // 0.001.
        assertEquals(Double.parseDouble(before) - 15, Double.parseDouble(pay.getText().toString()), 0.001);

        confirm.findViewById(R.id.tv_co_ok).performClick();
        await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(confirm).getNextStartedActivity();
        // The pay page must receive the same amount the confirm page showed, passed as the
        // "payAmount" string extra.
        assertEquals(Double.parseDouble(pay.getText().toString()), Double.parseDouble(payIntent.getStringExtra("payAmount")), 0.001);
        // A freshly submitted order is expected to be at status 0, unpaid.
        assertEquals(0, Api.getInstanceGson().orderDetail(payIntent.getStringExtra("orderId")).blockingFirst().data.status);
    }

    /**
     * Returns the dialog of the first CouponOrderFragment in the manager. It returns null when no
     * such fragment exists, and may also return null while that fragment has no dialog.
     */
    private static Dialog sheet(ConfirmOrderActivity confirm) {
        for (Fragment fragment : confirm.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CouponOrderFragment) {
                return ((DialogFragment) fragment).getDialog();
            }
        }
        return null;
    }

    @Test
    public void submitWithoutAddressIsRefused() {
        // a member who registers now has no address yet
        Api.getInstanceGson().getCode("13700001234").blockingFirst();
        // Logs a new number in with the code that the server recorded. That signs in a member with
        // no address on file.
        LoginBean bean = Api.getInstanceGson().loginByCode("13700001234", server.lastSmsCode("13700001234")).blockingFirst();
        // The stored token is the head and the token joined together, the same form the app sends.
        FastDataUtils.setToken(bean.data.tokenHead + bean.data.token);
        ConfirmOrderActivity confirm = confirm(addToCart(1002, 2103, 1));
        // Waits for the single product row, so that the submit runs after the order data has
        // loaded.
        await(() -> ((RecyclerView) confirm.findViewById(R.id.product_recycleview)).getAdapter().getItemCount() == 1);

        confirm.findViewById(R.id.tv_co_ok).performClick();

        await(() -> "请先添加收货地址在提交订单哦！".equals(ShadowToast.getTextOfLatestToast()));
        // A refused submit starts no page.
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    /**
     * Searches depth first and returns the first TextView whose text equals the given text
     * exactly, or null. The search covers only views attached under the given root.
     */
    private static android.view.View withText(android.view.View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private PayActivity payFor(String orderId, String amount) {
        Intent intent = new Intent(main, PayActivity.class).putExtra("orderId", orderId).putExtra("payAmount", amount);
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    @Test
    public void paymentsEndUnpaidWithoutTheApps() {
        // Opens the pay page for seeded order 5002 with an amount of 80.00.
        PayActivity pay = payFor("5002", "80.00");

        withText(pay.getWindow().getDecorView(), "支付宝支付").performClick();
        // Without the payment apps, Alipay reports "支付失败". The WeChat option is tried after that,
        // and its replies are drained.
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        withText(pay.getWindow().getDecorView(), "微信支付").performClick();
        awaitReplies();

        assertNull(shadowOf(pay).getNextStartedActivity());
        // Neither attempt changes the order, which stays at status 0.
        assertEquals(0, Api.getInstanceGson().orderDetail("5002").blockingFirst().data.status);
    }

    @Test
    public void weChatPaidAnswerMovesTheOrderToShipping() {
        PayActivity pay = payFor("5002", "80.00");
        // The WeChat result page is built on top of the pay page so that it can hand the answer
        // back to it.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent(pay, WXPayEntryActivity.class)).setup().get();
        PayResp paid = new PayResp();
        // An errCode of 0 is the SDK's success code.
        paid.errCode = 0;

        entry.onResp(paid);

        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        next(pay, MyOrderActivity.class);
        // After a successful answer the order is expected to move from 0 to 1, and the pay page to
        // open the order list.
        assertEquals(1, Api.getInstanceGson().orderDetail("5002").blockingFirst().data.status);
    }

    @Test
    public void weChatPaidAnswerThatCannotBeConfirmedSaysSo() {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent(main, WXPayEntryActivity.class)).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // Points the API address property at port 1 on the loopback address, so the test expects
        // the payment check made after onResp to fail.
        System.setProperty("lorriria.api.url", "http://127.0.0.1:1/");

        entry.onResp(paid);

        await(entry::isFinishing);
        // The failure is reported with the "出错了" toast, and the result page closes.
        assertEquals("出错了", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the orders screen on a status tab and waits for the order's row. */
    private RecyclerView.ViewHolder orderRow(int tab, String orderSn) {
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(main, MyOrderActivity.class).putExtra("status", tab)).setup().get();
        // A one-slot array, because the lambda can only assign through an effectively final
        // reference.
        RecyclerView[] list = new RecyclerView[1];
        await(() -> {
            for (Fragment page : orders.getSupportFragmentManager().getFragments()) {
                // Only the visible page's list is taken. The tab that is shown depends on the
                // "status" extra.
                if (page.isVisible()) {
                    list[0] = page.getView().findViewById(R.id.order_recycleview);
                }
            }
            return list[0] != null && withText(list[0], "订单编号：" + orderSn) != null;
        });
        // Looks only at attached children. A row that is not laid out ends in the AssertionError
        // carrying the order number.
        for (int i = 0; i < list[0].getChildCount(); i++) {
            if (withText(list[0].getChildAt(i), "订单编号：" + orderSn) != null) {
                return list[0].getChildViewHolder(list[0].getChildAt(i));
            }
        }
        throw new AssertionError(orderSn);
    }

    @Test
    public void ordersScreenKeepsOneTabWhenRecreated() {
        // Opens the list on tab 1 and lets its replies arrive before the recreate.
        ActivityController<MyOrderActivity> orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(main, MyOrderActivity.class).putExtra("status", 1)).setup();
        awaitReplies();

        orders.recreate();
        awaitReplies();

        List<Fragment> tabs = new ArrayList<>();
        for (Fragment fragment : orders.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderFragment) {
                tabs.add(fragment);
            }
        }
        // After the recreate exactly one OrderFragment is expected, and it is the one shown.
        assertEquals(1, tabs.size());
        assertTrue(tabs.get(0).isVisible());
    }

    /**
     * Expects the click to have shown a dialog already. getLatestDialog is read right away, with
     * no wait.
     */
    private static void clickAndConfirm(android.view.View button) {
        button.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
    }

    @Test
    public void ordersAreCancelledReceivedAndDeleted() {
        // Cancelling 5002 from tab 1 is expected to bring it to status 4.
        clickAndConfirm(orderRow(1, "20261215005002").itemView.findViewById(R.id.tv_order_czdd));
        await(() -> Api.getInstanceGson().orderDetail("5002").blockingFirst().data.status == 4);

        // On tab 3, the tv_order_pay button of 5001 confirms receipt, which is expected to set
        // status 3.
        clickAndConfirm(orderRow(3, "20261201005001").itemView.findViewById(R.id.tv_order_pay));
        await(() -> Api.getInstanceGson().orderDetail("5001").blockingFirst().data.status == 3);

        // On tab 0 the same button of the received order reads "删除订单".
        TextView delete = orderRow(0, "20261201005001").itemView.findViewById(R.id.tv_order_pay);
        assertEquals("删除订单", delete.getText().toString());
        clickAndConfirm(delete);
        // Once the order is deleted, its detail no longer answers with code 200.
        await(() -> Api.getInstanceGson().orderDetail("5001").blockingFirst().code != 200);
    }

    @Test
    public void afterSaleRequestCarriesTheOrderId() {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(main, OrderDetailActivity.class).putExtra("orderId", "5001")).setup().get();
        RecyclerView items = detail.findViewById(R.id.recycleview);
        await(() -> items.getChildCount() > 0);

        // The first item's tv_order_czdd starts the after-sale request. The page is expected to
        // finish once the request is accepted.
        clickAndConfirm(items.getChildAt(0).findViewById(R.id.tv_order_czdd));

        await(detail::isFinishing);
    }

    @Test
    public void logisticsOpenForTheShippedOrder() {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(main, OrderDetailActivity.class).putExtra("orderId", "5001")).setup().get();
        // Reads the page's own tvOrderCzdd field. For the shipped order 5001 its text is expected
        // to become "查看物流".
        TextView logistics = detail.tvOrderCzdd;
        await(() -> "查看物流".equals(logistics.getText().toString()));

        logistics.performClick();

        // No wait is needed here, because the click starts the logistics page synchronously with
        // the order id.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(LogisticsInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5001", intent.getStringExtra("orderId"));
    }

    /** A finger's tap, which a disabled row ignores (performClick would not). */
    @Test
    public void couponRowTappedBeforeTheOrderDataOpensNothing() {
        // The cart line is added before the address is broken, because addToCart needs the server.
        String cartId = addToCart(1001, 2102, 1);
        System.setProperty("lorriria.api.url", "http://127.0.0.1:1/"); // the order's data never comes
        ConfirmOrderActivity confirm = confirm(cartId);
        View row = confirm.findViewById(R.id.rei_order_yhq);
        long now = SystemClock.uptimeMillis();
        // Sends a down and an up at (10, 10), 50 ms apart, as a real tap. A disabled row consumes
        // the tap without clicking.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        awaitReplies();
        assertNull(sheet(confirm));
    }

    @Test
    public void orderCouponSheetKeepsItsRowsWhenRecreated() {
        ArrayList<String> ids = new ArrayList<>(Collections.singletonList(addToCart(1001, 2102, 1)));
        ActivityController<ConfirmOrderActivity> controller = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent(main, ConfirmOrderActivity.class).putStringArrayListExtra("ids", ids)).setup();
        // The row becomes enabled once the order data has arrived. Only then is the sheet opened.
        await(() -> controller.get().findViewById(R.id.rei_order_yhq).isEnabled());
        controller.get().findViewById(R.id.rei_order_yhq).performClick();
        await(() -> sheet(controller.get()) != null);

        controller.recreate();

        await(() -> sheet(controller.get()) != null);
        RecyclerView coupons = sheet(controller.get()).findViewById(R.id.recycle_sku);
        // After the recreate, the restored sheet is expected to show the single coupon row again.
        await(() -> coupons.getChildCount() == 1);
    }

    /**
     * The orders page declares no header or footer, and the layout starts a pull only through
     * them: the test hands the pull to the listener that the page set, as the layout would.
     */
    private static void pull(SmartRefreshLayout refresh, String listener) throws ReflectiveOperationException {
        // getDeclaredField finds only the fields declared on the exact class it is called on, so
        // the lookup uses the class that declares the listener fields.
        Field field = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField(listener);
        field.setAccessible(true);
        Object pulled = field.get(refresh);
        // The load-more field holds an OnLoadMoreListener. Any other field is treated as the
        // refresh listener.
        if (pulled instanceof OnLoadMoreListener) {
            ((OnLoadMoreListener) pulled).onLoadMore(refresh);
        } else {
            ((OnRefreshListener) pulled).onRefresh(refresh);
        }
        // Lets the page's request finish before the caller counts rows.
        awaitReplies();
    }

    @Test
    public void pullToRefreshAfterLoadMoreShowsTheFirstPageOnce() throws Exception {
        for (int i = 0; i < 9; i++) { // with the seed's two, 11 orders: two pages of 10
            // Each order uses address 101 and payType 0, and is built from one new cart line.
            String json = "{\"cartIds\":[\"" + addToCart(1001, 2101, 1) + "\"],\"memberReceiveAddressId\":\"101\",\"payType\":0}";
            Api.getInstanceGson().generateOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).blockingFirst();
        }
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(main, MyOrderActivity.class).putExtra("status", 0)).setup().get();
        View[] page = new View[1];
        await(() -> {
            for (Fragment tab : orders.getSupportFragmentManager().getFragments()) {
                // Keeps the view of the last visible tab seen, and keeps the previous one when a
                // tab is not visible.
                page[0] = tab.isVisible() ? tab.getView() : page[0];
            }
            return page[0] != null;
        });
        RecyclerView list = page[0].findViewById(R.id.order_recycleview);
        SmartRefreshLayout refresh = page[0].findViewById(R.id.refreshLayout);
        // The first page holds 10 orders.
        await(() -> list.getAdapter().getItemCount() == 10);

        pull(refresh, "mLoadMoreListener");
        // Loading more appends the eleventh order.
        assertEquals(11, list.getAdapter().getItemCount());
        pull(refresh, "mRefreshListener");
        // A refresh after a load-more must replace the rows with the first page alone, not add
        // them to the 11 already shown.
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
