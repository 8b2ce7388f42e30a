/*
 * Robolectric tests of the member tab and the screens it opens: counters, avatar upload from
 * camera and gallery, coupons, collected products and followed stores. Before each test a local
 * shop is started, a member signs in and the main screen is shown on its mine tab. Expected values
 * are often read from the server itself through Api.getInstanceGson() and blockingFirst, so the
 * screen is compared with what the shop holds. Failure cases switch the lorriria.api.url property
 * to an address that fails. ActivityController stop and restart act out leaving a screen and
 * coming back.
 */
package com.lorriria.ui.fragment;

import static com.lorriria.TestApp.await;
import static com.lorriria.TestApp.awaitReplies;
import static com.lorriria.TestApp.next;
import static com.lorriria.TestApp.signIn;
import static com.lorriria.TestApp.takePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorriria.R;
import com.lorriria.TestApp;
import com.lorriria.TestApp.PathlessPictures;
import com.lorriria.TestServer;
import com.lorriria.bean.RemindBean;
import com.lorriria.common.Api;
import com.lorriria.server.ShopServer;
import com.lorriria.ui.activity.MainActivity;
import com.lorriria.ui.activity.ShopDetailActivity;
import com.lorriria.ui.activity.mine.CollectProductActivity;
import com.lorriria.ui.activity.mine.CollectStoreActivity;
import com.lorriria.ui.activity.mine.CouponActivity;
import com.lorriria.ui.activity.mine.SettingActivity;
import com.lorriria.utils.FastDataUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public final TestRule settled = TestApp.settled();

    private MainActivity main;

    @Before
    public void openMineTab() {
        TestServer.start();
        // The sign-in comes before the main screen is built, so the mine tab opens for this
        // member.
        signIn("13800138000", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        // The name view is checked for null first, since the tab's views may not exist yet right
        // after the tap.
        await(() -> main.findViewById(R.id.tv_mine_name) != null
                && "13800138000".equals(((TextView) main.findViewById(R.id.tv_mine_name)).getText().toString()));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheCountersAndRowsOpenTheirScreens() {
        // The counters are fetched straight from the shop, so the screen is compared with the
        // server's own numbers rather than fixed values.
        RemindBean.Data remind = Api.getInstanceGson().remind().blockingFirst().data;
        // The first counter is awaited, and the rest are then read as they stand.
        await(() -> text(R.id.tv_mine_dp_num).equals(remind.memberAttention + ""));
        assertEquals(remind.memberProductCollection + "", text(R.id.tv_mine_sp_num));
        assertEquals(remind.couponQuantity + "", text(R.id.tv_mine_yhq_num));
        assertEquals(remind.preparePayment + "", text(R.id.tv_num_after_sale2));
        // the two labels fade, and only they: a white sheet shown later stays opaque
        assertTrue(main.findViewById(R.id.tv_my_xyf).getBackground().getAlpha() < 255);
        assertEquals(255, LayoutInflater.from(main).inflate(R.layout.layout_pickview_options, null).getBackground().getAlpha());

        // The settings row must start SettingActivity.
        main.findViewById(R.id.rel_mine_set).performClick();
        next(main, SettingActivity.class);
    }

    @Test
    public void avatarIsUploadedAndSaved() {
        // The icon stored on the server before the upload; the test then waits for it to change.
        String before = Api.getInstanceGson().getUseInfo("13800138000").blockingFirst().data.icon;
        main.findViewById(R.id.image_mine_avatar).performClick();

        // takePhoto answers the avatar tap's photo request with a picture from the test helper.
        takePhoto(main, 0x3366CC);

        // The server's icon changing shows that the upload reached the shop and was saved there.
        await(() -> !before.equals(Api.getInstanceGson().getUseInfo("13800138000").blockingFirst().data.icon));
        String icon = Api.getInstanceGson().getUseInfo("13800138000").blockingFirst().data.icon;
        // The new icon must be served from the local shop.
        assertTrue(icon.startsWith("http://127.0.0.1:"));
        // The same link must also end up in the locally kept head image.
        await(() -> icon.equals(FastDataUtils.getHead_image()));
    }

    @Test
    public void couponsAreListedByUseStatus() {
        main.findViewById(R.id.lin_mine_hbkq).performClick();
        CouponActivity coupons = next(main, CouponActivity.class);
        String[] expected = {"满100减15", "满20减2", "满200减30"};
        int[] tabs = {R.id.tv_coupon_tab0, R.id.tv_coupon_tab1, R.id.tv_coupon_tab2};
        for (int i = 0; i < tabs.length; i++) {
            // Each tab in turn must show one coupon whose status text contains that tab's expected
            // label, in tab order 0, 1, 2.
            coupons.findViewById(tabs[i]).performClick();
            // Runs the queued tasks so that the tab's page is shown before it is searched for.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = visibleList(coupons.findViewById(R.id.coupon_container));
            await(() -> list.getChildCount() == 1);
            assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_coupon_status)).getText().toString().contains(expected[i]));
        }
    }

    /**
     * Returns the list of the first visible child of the container, and fails the test if no page
     * is visible.
     */
    private static RecyclerView visibleList(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) {
                return container.getChildAt(i).findViewById(R.id.coupon_recycleview);
            }
        }
        throw new AssertionError("no coupon page shown");
    }

    @Test
    public void collectedProductIsDeleted() {
        main.findViewById(R.id.lin_mine_spsc).performClick();
        CollectProductActivity collected = next(main, CollectProductActivity.class);
        RecyclerView list = collected.findViewById(R.id.recycleview);
        // The member starts with one collected product.
        await(() -> list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();

        // After the delete, the empty view must appear, and the shop's collection list must be
        // empty too.
        await(() -> collected.findViewById(R.id.relativelayout_null).getVisibility() == View.VISIBLE);
        assertEquals(0, Api.getInstanceGson().productList(1, 10).blockingFirst().data.list.size());
    }

    @Test
    public void followedStoresListAShopFollowedOnItsPage() {
        ShopDetailActivity shop = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent(main, ShopDetailActivity.class).putExtra("shopId", 88)).setup().get();
        TextView follow = shop.findViewById(R.id.tv_collect_store);
        RecyclerView products = shop.findViewById(R.id.recycleview);
        // Both the shop's products and its name are awaited before the follow is tapped, so the
        // tap acts on a loaded shop.
        await(() -> products.getAdapter().getItemCount() > 0 && ((TextView) shop.findViewById(R.id.tv_pd_sd_name)).length() > 0);
        follow.performClick();
        // The button's text changing to 取消关注 shows that the follow was accepted.
        await(() -> "取消关注".equals(follow.getText().toString()));

        main.findViewById(R.id.lin_mine_dpsc).performClick();
        CollectStoreActivity stores = next(main, CollectStoreActivity.class);
        RecyclerView list = stores.findViewById(R.id.recycleview_store);
        // The followed shop makes two stores in the list.
        await(() -> list.getChildCount() == 2);
        View followed = null;
        // The rows are matched by store name, because their order is not relied on.
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("山野良品".equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_store_name)).getText().toString())) {
                followed = list.getChildAt(i);
            }
        }
        followed.performClick();
        // A tap on the followed row must open that shop, with shopId 88.
        assertEquals(88, shadowOf(stores).getNextStartedActivity().getIntExtra("shopId", 0));
    }

    /** Picks a picture for the avatar from the gallery (the photo menu's 相册), which answers uri. */
    private void pick(Uri uri) {
        main.findViewById(R.id.image_mine_avatar).performClick();
        TestApp.pickFromGallery(main, uri);
    }

    /** A picture from Downloads whose id names its file ("raw:" and the path) becomes the avatar. */
    @Test
    public void avatarFromDownloadsIsUploaded() throws Exception {
        String before = Api.getInstanceGson().getUseInfo("13800138000").blockingFirst().data.icon;

        pick(TestApp.downloadedPicture(main));

        await(() -> !before.equals(Api.getInstanceGson().getUseInfo("13800138000").blockingFirst().data.icon));
    }

    /** Pictures whose provider gives no file path say so, and the provider's cursor is closed. */
    @Test
    public void pictureWithoutAFilePathSaysSo() {
        // Registers PathlessPictures for the cloud authority used by the first pick.
        Robolectric.setupContentProvider(PathlessPictures.class, "com.example.cloud");
        // download builds a Downloads picture whose id is msf:123, which names no file.
        Uri download = TestApp.download(main, "msf:123");
        // Its authority is then served by PathlessPictures as well, so both picks meet a provider
        // that gives no path.
        Robolectric.setupContentProvider(PathlessPictures.class, download.getAuthority());

        pick(Uri.parse("content://com.example.cloud/pictures/7"));
        await(() -> "获取图片失败".equals(ShadowToast.getTextOfLatestToast()));
        // The provider's last cursor must be closed, even though no path came back.
        assertTrue(PathlessPictures.last.isClosed());

        pick(download);
        // The second toast is counted, because its text is the same as the first one's.
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("获取图片失败", ShadowToast.getTextOfLatestToast());
        assertTrue(PathlessPictures.last.isClosed());
    }

    private ActivityController<CollectProductActivity> openCollections() {
        main.findViewById(R.id.lin_mine_spsc).performClick();
        // Built through a controller from the started intent, so tests can stop and restart the
        // screen.
        return Robolectric.buildActivity(CollectProductActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    @Test
    public void collectionsSayWhenTheServerCannotBeReached() {
        ActivityController<CollectProductActivity> controller = openCollections();
        RecyclerView list = controller.get().findViewById(R.id.recycleview);
        // The list must first load its one product from the working shop.
        await(() -> list.getChildCount() == 1);
        // From here on, every request goes to a loopback port that nothing answers on.
        System.setProperty("lorriria.api.url", "http://127.0.0.1:1/");

        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        await(() -> "出错了".equals(ShadowToast.getTextOfLatestToast()));
        // The toast count is noted, so the next wait can tell a new toast from the one shown by
        // the delete.
        int toasts = ShadowToast.shownToastCount();
        // Stopping and restarting reloads the list, which must fail again with a fresh toast and
        // leave the list empty.
        controller.stop().restart();

        await(() -> ShadowToast.shownToastCount() > toasts && "出错了".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> list.getChildCount() == 0);
    }

    /** Twelve collected products, 10 a page. */
    @Test
    public void collectionsListFromTheFirstPageAfterAReturn() throws Exception {
        ShopServer shop = shopCollectingTwelve();
        try {
            // Signs in again, this time against the shop just started.
            signIn("13800138000", "123456");
            ActivityController<CollectProductActivity> controller = openCollections();
            RecyclerView list = controller.get().findViewById(R.id.recycleview);
            await(() -> list.getAdapter().getItemCount() == 10);
            // the layout names no footer, and the served refresh layout makes none by itself
            SmartRefreshLayout refresh = controller.get().findViewById(R.id.refreshLayout);
            // The footer must be supplied by the test, because the layout declares none; see the
            // note above.
            refresh.setRefreshFooter(new ClassicsFooter(controller.get()));
            refresh.autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // 10 + 2 = 12, meaning the second page was added.
            await(() -> list.getAdapter().getItemCount() == 12);

            // Returning to the screen must reload from page one, leaving 10 rather than 12 or 22.
            controller.stop().restart();

            awaitReplies();
            assertEquals(10, list.getAdapter().getItemCount());
        } finally {
            shop.stop();
        }
    }

    /** A second shop stand-in with three more products, all twelve collected by the first member. */
    private static ShopServer shopCollectingTwelve() throws Exception {
        return TestServer.startWith(seed -> {
            JsonArray products = seed.getAsJsonArray("products");
            for (int i = 0; i < 3; i++) {
                // deepCopy gives each added product its own object, so changing its id leaves the
                // first product untouched.
                JsonObject product = products.get(0).getAsJsonObject().deepCopy();
                // The ids run 6000, 6001 and 6002.
                product.addProperty("id", 6000 + i);
                products.add(product);
            }
            JsonArray collected = new JsonArray();
            // Collects the id of every product, the three added ones included.
            products.forEach(product -> collected.add(product.getAsJsonObject().get("id")));
            // The whole list is set as the first member's collected products.
            seed.getAsJsonArray("members").get(0).getAsJsonObject().add("collected", collected);
        });
    }
}
