/*
 * Exercises the product page against the in-process test server for a signed-in member. The page
 * covers choosing a SKU, adding to the cart, buying now, collecting, claiming coupons, opening the
 * shop, checking the quantity and restoring its sheets after a recreate. Setup opens product 1001
 * from the main page and waits for its name. The helpers find a shown DialogFragment of a given
 * class through the fragment manager and return its dialog.
 */
package com.lorriria.ui.activity;

import static com.lorriria.TestApp.await;
import static com.lorriria.TestApp.awaitReplies;
import static com.lorriria.TestApp.next;
import static com.lorriria.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriria.R;
import com.lorriria.TestApp;
import com.lorriria.TestServer;
import com.lorriria.bean.ShopCarDetailBean;
import com.lorriria.common.Api;
import com.lorriria.ui.activity.fragment.CouponDialogFragment;
import com.lorriria.ui.activity.fragment.GoodSkuDialogFragment;
import com.lorriria.ui.activity.fragment.ProductParametersDialogFragment;
import com.lorriria.utils.FastDataUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    @Rule
    public final TestRule settled = TestApp.settled();

    private ProductDetailActivity product;

    @Before
    public void openProduct() {
        TestServer.start();
        // Clears the static skuStrs, so that a SKU chosen in another test does not carry over into
        // this page.
        ProductDetailActivity.skuStrs = null;
        signIn("13800138000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProductDetailActivity.open(main, "1001");
        product = next(main, ProductDetailActivity.class);
        TextView name = product.findViewById(R.id.tv_good_name);
        // The product's name appearing shows that its detail has loaded.
        await(() -> "每日坚果".equals(name.getText().toString()));
    }

    /**
     * Waits until a fragment of the type has a dialog, then returns that dialog.
     */
    private <T extends DialogFragment> Dialog sheet(Class<T> type) {
        await(() -> shown(type) != null);
        return shown(type).getDialog();
    }

    /**
     * Returns the first fragment of the given type whose dialog exists, or null. A fragment of
     * that type with no dialog is skipped.
     */
    private DialogFragment shown(Class<? extends DialogFragment> type) {
        for (Fragment fragment : product.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /** Opens the SKU sheet and picks the first value of the first attribute row. */
    private Dialog chooseFirstSku() {
        product.findViewById(R.id.rel_pd_sku).performClick();
        Dialog sheet = sheet(GoodSkuDialogFragment.class);
        await(() -> ((ViewGroup) sheet.findViewById(R.id.myviewgroup)) != null);
        ((ViewGroup) sheet.findViewById(R.id.myviewgroup)).getChildAt(0).performClick();
        // The summary switches to text starting with "已选" once a SKU is fully chosen.
        await(() -> ((TextView) product.findViewById(R.id.tv_pd_sku)).getText().toString().startsWith("已选"));
        return sheet;
    }

    @Test
    public void chosenSkuGoesIntoTheCart() {
        Dialog sheet = chooseFirstSku();
        sheet.findViewById(R.id.rel_sku_addcart).performClick();

        await(() -> "已加入进货单".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the first line of the first cart group. The cart starts empty, so that line is the
        // one just added.
        ShopCarDetailBean.CartItems line = Api.getInstanceGson().cartList().blockingFirst().getData().get(0).getCartItems().get(0);
        assertEquals(1001, line.getProductId());
        assertEquals(1, line.getQuantity());
    }

    @Test
    public void buyNowOpensConfirmOrderWithTheNewLine() {
        chooseFirstSku().findViewById(R.id.rel_sku_buynow).performClick();

        await(() -> shadowOf(product).peekNextStartedActivity() != null);
        Intent intent = shadowOf(product).peekNextStartedActivity();
        // Buy now is expected to add a single cart line and pass only its id.
        assertEquals(1, intent.getStringArrayListExtra("ids").size());
        ConfirmOrderActivity confirm = next(product, ConfirmOrderActivity.class);
        RecyclerView lines = confirm.findViewById(R.id.product_recycleview);
        await(() -> lines.getAdapter().getItemCount() == 1);
    }

    @Test
    public void buyRefusedByTheShopShowsItsMessage() {
        // Clears the token, so the shop refuses the buy and answers "请先登录".
        FastDataUtils.setToken("");
        chooseFirstSku().findViewById(R.id.rel_sku_buynow).performClick();

        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(product).getNextStartedActivity());
    }

    /** Opens another product on top of this one; it becomes the page the test works on. */
    private void openOnTop(String id) {
        ProductDetailActivity.open(product, id);
        // The page that was started replaces product as the target of later calls.
        product = next(product, ProductDetailActivity.class);
    }

    @Test
    public void nextProductStartsWithoutTheSpecChosenBefore() {
        chooseFirstSku();
        openOnTop("1002");
        await(() -> "手撕面包".equals(((TextView) product.findViewById(R.id.tv_good_name)).getText().toString()));

        // The SKU chosen on 1001 must not carry over. Purchase on 1002 is expected to open the SKU
        // sheet rather than start a page.
        product.findViewById(R.id.bt_purchase).performClick();

        assertNotNull(sheet(GoodSkuDialogFragment.class));
        assertNull(shadowOf(product).getNextStartedActivity());
    }

    @Test
    public void specAndBuyWaitForTheProductDetail() {
        // Points the API address property at port 1 on the loopback address, so the test expects
        // the detail of 1003 never to load.
        System.setProperty("lorriria.api.url", "http://127.0.0.1:1/");
        openOnTop("1003");
        TestApp.awaitReplies();

        product.findViewById(R.id.rel_pd_sku).performClick();
        product.findViewById(R.id.bt_purchase).performClick();
        TestApp.awaitReplies();

        // Without the detail, neither the spec row nor purchase is expected to open the SKU sheet.
        assertNull(shown(GoodSkuDialogFragment.class));
    }

    @Test
    public void collectThenUncollect() {
        // The toast count before the clicks. Collecting and uncollecting should each add one
        // toast.
        int toasts = ShadowToast.shownToastCount();
        product.findViewById(R.id.rel_pd_collect).performClick();
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertNotNull(Api.getInstanceGson().CollectDetail("1001").blockingFirst().getData());

        product.findViewById(R.id.rel_pd_collect).performClick();
        await(() -> ShadowToast.shownToastCount() > toasts + 1);
        // After the second click, the collect detail for 1001 is expected to be null again.
        assertNull(Api.getInstanceGson().CollectDetail("1001").blockingFirst().getData());
    }

    @Test
    public void couponIsReceivedOnce() {
        TextView coupon = product.findViewById(R.id.tv_pd_coupon);
        // The coupon row is shown only once the product has coupons.
        await(() -> coupon.getVisibility() == android.view.View.VISIBLE);
        coupon.performClick();
        Dialog sheet = sheet(CouponDialogFragment.class);
        assertEquals("关闭", ((TextView) sheet.findViewById(R.id.tv_dialog_dis)).getText().toString());
        RecyclerView list = sheet.findViewById(R.id.recycle_sku);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.rel_coupon_get).performClick();
        await(() -> "已领取".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_coupon_sflq)).getText().toString()));

        // Claiming again after "已领取" is expected to give the "已领取优惠券！" toast.
        list.getChildAt(0).findViewById(R.id.rel_coupon_get).performClick();
        await(() -> "已领取优惠券！".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(Api.getInstanceGson().couponList("0").blockingFirst().data);
    }

    @Test
    public void shopRowOpensTheShopWhichCanBeFollowed() {
        product.findViewById(R.id.rel_dianpu).performClick();
        ShopDetailActivity shop = next(product, ShopDetailActivity.class);
        TextView follow = shop.findViewById(R.id.tv_collect_store);
        RecyclerView products = shop.findViewById(R.id.recycleview);
        // Waits for the shop's products to load and its follow button to read "关注" before the
        // button is tapped.
        await(() -> products.getAdapter().getItemCount() > 0 && "关注".equals(follow.getText().toString()));

        follow.performClick();

        await(() -> "取消关注".equals(follow.getText().toString()));
        // Shop 88 is the shop behind product 1001. It is expected to return detail data once the
        // member follows it.
        assertNotNull(Api.getInstanceGson().storeDetail("88").blockingFirst().getData());
    }

    @Test
    public void quantityUnderOneIsNotSent() {
        Dialog sheet = chooseFirstSku();
        EditText count = sheet.findViewById(R.id.et_count);
        // An empty quantity is refused with "购买数量不能小于1".
        count.setText("");
        sheet.findViewById(R.id.rel_sku_addcart).performClick();
        await(() -> "购买数量不能小于1".equals(ShadowToast.getTextOfLatestToast()));
        // Plus on an empty field is expected to give 1.
        sheet.findViewById(R.id.tv_add).performClick();
        assertEquals("1", count.getText().toString());

        count.setText("0");
        // Minus at 0 leaves the field at 0, so buy now sees a quantity under 1.
        sheet.findViewById(R.id.tv_subtract).performClick();
        assertEquals("0", count.getText().toString());
        awaitReplies();
        int toasts = ShadowToast.shownToastCount();
        sheet.findViewById(R.id.rel_sku_buynow).performClick();

        awaitReplies();
        // Exactly one new toast, the refusal, with no page started and nothing added to the cart.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("购买数量不能小于1", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(product).peekNextStartedActivity());
        assertTrue(Api.getInstanceGson().cartList().blockingFirst().getData().isEmpty());
    }

    @Test
    public void eachTappedCouponIsMarkedWhenTwoClaimsCross() {
        TextView coupon = product.findViewById(R.id.tv_pd_coupon);
        await(() -> coupon.getVisibility() == android.view.View.VISIBLE);
        coupon.performClick();
        RecyclerView list = sheet(CouponDialogFragment.class).findViewById(R.id.recycle_sku);
        await(() -> list.getChildCount() > 1);

        // the second tap comes before the first claim's reply
        list.getChildAt(0).findViewById(R.id.rel_coupon_get).performClick();
        list.getChildAt(1).findViewById(R.id.rel_coupon_get).performClick();

        awaitReplies();
        // Both rows must show "已领取" after both replies, even though the two claims overlapped.
        assertEquals("已领取", ((TextView) list.getChildAt(0).findViewById(R.id.tv_coupon_sflq)).getText().toString());
        assertEquals("已领取", ((TextView) list.getChildAt(1).findViewById(R.id.tv_coupon_sflq)).getText().toString());
    }

    @Test
    public void sheetsKeepTheirRowsWhenThePageIsRecreated() {
        // Builds a page through a controller, so that the test can recreate it later.
        ActivityController<ProductDetailActivity> controller = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(product, ProductDetailActivity.class).putExtra("id", "1001")).setup();
        product = controller.get();
        TextView coupon = product.findViewById(R.id.tv_pd_coupon);
        await(() -> coupon.getVisibility() == android.view.View.VISIBLE);
        coupon.performClick();
        product.findViewById(R.id.rel_canshu).performClick();
        // Opens the coupon, parameters and SKU sheets, and waits only for the SKU sheet before the
        // recreate.
        product.findViewById(R.id.rel_pd_sku).performClick();
        sheet(GoodSkuDialogFragment.class);

        controller.recreate();
        product = controller.get();

        RecyclerView coupons = sheet(CouponDialogFragment.class).findViewById(R.id.recycle_sku);
        RecyclerView parameters = sheet(ProductParametersDialogFragment.class).findViewById(R.id.recycle_sku);
        Dialog sku = sheet(GoodSkuDialogFragment.class);
        // After the recreate, the parameter list is expected to restore 3 rows and the SKU sheet
        // its attribute group, which holds 2 children.
        await(() -> coupons.getChildCount() > 0 && parameters.getChildCount() == 3
                && ((ViewGroup) sku.findViewById(R.id.myviewgroup)) != null);
        assertEquals(2, ((ViewGroup) sku.findViewById(R.id.myviewgroup)).getChildCount());
    }
}
