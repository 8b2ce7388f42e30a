/*
 * Robolectric tests of the cart tab of MainActivity, run against TestServer. Each test signs in,
 * fills the server cart with add() through the same Api call the app uses, and opens the tab with
 * openCart(). It then clicks views and checks the shown total, toasts, started activities and the
 * server's cart as read back by serverCart(). openCart() sets main and cart, so shop(), line() and
 * total() work only after it.
 */
package com.lorriria.ui.fragment;

import static com.lorriria.TestApp.await;
import static com.lorriria.TestApp.awaitReplies;
import static com.lorriria.TestApp.next;
import static com.lorriria.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriria.R;
import com.lorriria.TestApp;
import com.lorriria.TestServer;
import com.lorriria.bean.ShopCarDetailBean;
import com.lorriria.common.Api;
import com.lorriria.ui.activity.ConfirmOrderActivity;
import com.lorriria.ui.activity.MainActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopCarFragmentTest {
    @Rule
    public final TestRule settled = TestApp.settled();

    /**
     * Both fields are set only by openCart(); until then they are null.
     */
    private MainActivity main;
    private View cart;

    /**
     * Runs before each test, so every add() and serverCart() call is made after the server has
     * started and the account has signed in.
     */
    @Before
    public void signInToServer() {
        TestServer.start();
        signIn("13800138000", "123456");
    }

    /** Puts a line into the cart as the product page does. */
    private static void add(int productId, int skuId, int quantity) throws Exception {
        JSONObject jo = new JSONObject();
        jo.put("isDel", 0);
        jo.put("productId", productId);
        jo.put("productSkuId", skuId);
        jo.put("quantity", quantity);
        // blockingFirst() holds the test until the server has answered, so the line is in the cart
        // before openCart() loads it.
        Api.getInstanceGson().addCart(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jo.toString())).blockingFirst();
    }

    private static List<ShopCarDetailBean> serverCart() {
        // The server's cart, grouped by shop, read apart from the screen to prove that a click
        // reached the server.
        return Api.getInstanceGson().cartList().blockingFirst().getData();
    }

    /** Opens the main screen on tab 2 and waits for the cart to show the given number of shops. */
    private void openCart(int shops) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_cart).performClick();
        await(() -> main.findViewById(R.id.fragment_shop_cart_rel) != null);
        cart = main.findViewById(R.id.fragment_shop_cart_rel);
        RecyclerView list = cart.findViewById(R.id.expandableListView);
        View empty = cart.findViewById(R.id.relativelayout_null);
        // With zero shops, only the empty view can show, so the wait is on it; otherwise the wait
        // is on one list child per shop row.
        await(() -> shops == 0 ? empty.getVisibility() == View.VISIBLE : list.getChildCount() == shops);
        // the page loads the cart twice when first shown (first show, then resume): let the
        // second reply land before the checks begin
        awaitReplies();
        await(() -> shops == 0 ? empty.getVisibility() == View.VISIBLE : list.getChildCount() == shops);
    }

    private View shop(int index) {
        // getChildAt works by on-screen order over the laid-out rows and gives null past the last
        // one.
        return ((RecyclerView) cart.findViewById(R.id.expandableListView)).getChildAt(index);
    }

    private View line(int shop, int index) {
        // Each shop row holds its own list of cart lines.
        return ((RecyclerView) shop(shop).findViewById(R.id.mRecyclerView)).getChildAt(index);
    }

    private String total() {
        return ((TextView) cart.findViewById(R.id.tv_car_money)).getText().toString();
    }

    @Test
    public void totalFollowsChecksAndQuantities() throws Exception {
        add(1001, 2101, 2);
        add(1002, 2103, 1);
        add(1003, 2105, 1);
        openCart(2);
        assertEquals("山野良品", ((TextView) shop(0).findViewById(R.id.tv_name_title)).getText().toString());
        // Nothing is checked when the page opens, so the total starts at zero.
        assertEquals("￥0.00", total());

        line(0, 0).findViewById(R.id.rel_ivCheckGood).performClick();
        assertEquals("￥79.80", total());
        shop(1).findViewById(R.id.ivSelectAll).performClick();
        // Shop 1 holds only 1003, which adds ￥88.00: 79.80 + 88.00 = 167.80.
        assertEquals("￥167.80", total());
        cart.findViewById(R.id.rel_quanxuan).performClick();
        // Select-all also checks 1002, the line still unchecked, at ￥19.90: 167.80 + 19.90 =
        // 187.70.
        assertEquals("￥187.70", total());

        line(0, 0).findViewById(R.id.tv_car_add).performClick();
        // The plus goes through the server, so the test waits: quantity 3 adds another ￥39.90,
        // giving ￥227.60.
        await(() -> "￥227.60".equals(total()));
        assertEquals(3, serverCart().get(0).getCartItems().get(0).getQuantity());
        // With everything checked, select-all toggles every line off again.
        cart.findViewById(R.id.rel_quanxuan).performClick();
        assertEquals("￥0.00", total());
    }

    @Test
    public void quantityIsTypedAndNeverGoesBelowOne() throws Exception {
        add(1001, 2101, 1);
        openCart(1);

        // At quantity 1 the minus still reports success, but the server keeps 1.
        line(0, 0).findViewById(R.id.tv_car_reduce).performClick();
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, serverCart().get(0).getCartItems().get(0).getQuantity());

        EditText count = line(0, 0).findViewById(R.id.ed_count);
        count.setText("5");
        // Typing alone sends nothing; the done action sends the typed quantity.
        count.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> serverCart().get(0).getCartItems().get(0).getQuantity() == 5);
    }

    @Test
    public void deleteRemovesOnlyTheCheckedLines() throws Exception {
        add(1001, 2101, 1);
        add(1002, 2103, 1);
        add(1003, 2105, 1);
        openCart(2);
        // Edit mode swaps the settle button for the delete button.
        cart.findViewById(R.id.rel_top_right).performClick();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.btnSettleDel).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.btnSettle).getVisibility());

        // This checks 1002 (the second line of shop 0) and the whole of shop 1 (1003), leaving
        // only 1001 unchecked.
        line(0, 1).findViewById(R.id.rel_ivCheckGood).performClick();
        shop(1).findViewById(R.id.ivSelectAll).performClick();
        cart.findViewById(R.id.btnSettleDel).performClick();

        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        List<ShopCarDetailBean> left = serverCart();
        assertEquals(1, left.size());
        assertEquals(1, left.get(0).getCartItems().size());
        assertEquals(1001, left.get(0).getCartItems().get(0).getProductId());
        // The screen reloads after the delete and drops the emptied shop.
        await(() -> ((RecyclerView) cart.findViewById(R.id.expandableListView)).getChildCount() == 1);
    }

    @Test
    public void settleOpensConfirmOrderWithTheCheckedLines() throws Exception {
        add(1001, 2101, 1);
        add(1003, 2105, 1);
        openCart(2);
        shop(1).findViewById(R.id.ivSelectAll).performClick();
        cart.findViewById(R.id.btnSettle).performClick();

        // Shop 1 holds only 1003, the one line checked, so its cart id is the only one expected.
        String id = serverCart().get(1).getCartItems().get(0).getId();
        // peekNextStartedActivity reads the intent without consuming it, so next() still finds it.
        assertEquals(List.of(id), shadowOf(main).peekNextStartedActivity().getStringArrayListExtra("ids"));
        ConfirmOrderActivity confirm = next(main, ConfirmOrderActivity.class);
        RecyclerView lines = confirm.findViewById(R.id.product_recycleview);
        await(() -> lines.getAdapter().getItemCount() == 1);
    }

    @Test
    public void settleWithNothingCheckedAsksToChoose() throws Exception {
        add(1001, 2101, 1);
        openCart(1);
        cart.findViewById(R.id.btnSettle).performClick();

        await(() -> "请选择商品".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity gives null when no activity was started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void emptyCartGoesHome() {
        openCart(0);
        // An empty cart hides the bottom bar with the total and the buttons.
        assertEquals(View.GONE, cart.findViewById(R.id.rlBottomBar).getVisibility());

        cart.findViewById(R.id.tv_tohome).performClick();
        await(() -> main.getCurrentTab() == 0);
    }
}
