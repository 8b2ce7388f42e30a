/*
 * Drives the home tab's list screens inside Robolectric against a local test server, checking row
 * text, which screen a tap starts and with what extra, and how paging through the pull-up footer
 * behaves. Before each test, openMain starts the server and builds MainActivity, which then serves
 * as the context for the intent that opens each screen under test. The helper rows waits until the
 * adapter holds an exact count and at least one row view exists, so child lookups never run
 * against an empty layout. Paging tests start a second server with copied seed entries, stop it in
 * finally, and one of them points the api url property at a refusing port to force a failed page.
 */
package com.lorriria.ui.activity.home;

import static com.lorriria.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriria.R;
import com.lorriria.TestApp;
import com.lorriria.TestServer;
import com.lorriria.server.ShopServer;
import com.lorriria.ui.activity.MainActivity;
import com.lorriria.ui.activity.ProductDetailActivity;
import com.lorriria.ui.activity.ShopDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The home tab's lists: special offers, popular products, new products and more brands. */
@RunWith(RobolectricTestRunner.class)
public class ProductListsTest {
    @Rule
    public final TestRule settled = TestApp.settled();

    /**
     * Built anew before every test and used only as the context for the intents that open the list
     * screens.
     */
    private MainActivity main;

    @Before
    public void openMain() {
        // Started before any activity is built, so a request sent while an activity is set up has
        // a server to reach.
        TestServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Builds the screen through create, start and resume with an intent from main, as if main had
     * started it, and returns the live activity.
     */
    private <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(main, type)).setup().get();
    }

    /**
     * Returns once the adapter reports exactly count items and a row view exists; for example,
     * rows(special, 3) returns after the three seeded offers are bound and laid out.
     */
    private static RecyclerView rows(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recycleview);
        // Both parts are needed because the adapter count can be reached before the RecyclerView
        // has laid out any child, and getChildAt would then return null.
        await(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    /** Pulls the list's footer up, as a user at the bottom of the list does. */
    private static void loadMore(Activity screen) {
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Runs the main-looper tasks due within the next two simulated seconds, so the load-more
        // queued by autoLoadMore actually starts and sends its request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next activity the screen started and fails unless it is type; the intent is
     * returned so its extras can be read, and with no started activity getComponent throws.
     */
    private static Intent started(Activity screen, Class<? extends Activity> type) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void specialOfferRowOpensItsProduct() {
        SpecialActivity special = open(SpecialActivity.class);
        assertEquals("特价专区", text(special, R.id.tv_top_title));
        // Taps the second of the three rows, which must carry product id 1004 as a String extra.
        rows(special, 3).getChildAt(1).performClick();
        assertEquals("1004", started(special, ProductDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void popularBrandNameOpensItsShop() {
        PopularityActivity popular = open(PopularityActivity.class);
        // The tap goes to the brand-name view inside the third row, not to the row itself.
        rows(popular, 4).getChildAt(2).findViewById(R.id.tv_home_shop).performClick();
        // shopId travels as an int; the default 0 makes a missing extra fail against 89.
        assertEquals(89, started(popular, ShopDetailActivity.class).getIntExtra("shopId", 0));
    }

    @Test
    public void newProductsAreListed() {
        NewproductActivity fresh = open(NewproductActivity.class);
        RecyclerView list = rows(fresh, 5);
        assertEquals("碧螺春绿茶", ((TextView) list.getChildAt(1).findViewById(R.id.tv_home_name)).getText().toString());
    }

    @Test
    public void loadMoreStopsAtTheLastPage() {
        SpecialActivity special = open(SpecialActivity.class);
        RecyclerView list = rows(special, 3);
        SmartRefreshLayout refresh = special.findViewById(R.id.refreshLayout);
        // Only three offers exist, so this asks for a page beyond the end.
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Still three: nothing was appended.
        assertEquals(3, list.getAdapter().getItemCount());
        // The footer is exposed through its interface; the cast to View reaches the classics
        // footer's title.
        TextView footer = ((View) refresh.getRefreshFooter()).findViewById(
                com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title);
        // Compared with the footer library's own no-more-data string, so the check follows
        // whatever text that resource holds.
        assertEquals(special.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing),
                footer.getText().toString());
    }

    @Test
    public void moreBrandsShowsTheBrandsUnderItsOwnTitle() {
        BandMoreActivity brands = open(BandMoreActivity.class);
        assertEquals("更多品牌", text(brands, R.id.tv_top_title));
        RecyclerView list = rows(brands, 3);
        assertEquals("山野良品", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_name)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals(88, started(brands, ShopDetailActivity.class).getIntExtra("shopId", 0));
    }

    /** More brands than a page holds: loading more brings the rest. */
    @Test
    public void moreBrandsLoadTheirNextPage() throws Exception {
        // A second server whose brand list spans two pages: ten rows on the first, thirteen in
        // all.
        ShopServer shop = TestServer.withCopies("brands", 0, 10);
        try {
            BandMoreActivity brands = open(BandMoreActivity.class);
            RecyclerView list = rows(brands, 10);
            loadMore(brands);
            await(() -> list.getAdapter().getItemCount() == 13);
        } finally {
            // Stopped in finally so a failed assertion does not leave the extra server running.
            shop.stop();
        }
    }

    /** A page that fails to come says so, and the next load-more asks for it again. */
    @Test
    public void failedLoadMoreSaysSoAndAsksForThePageAgain() throws Exception {
        ShopServer shop = TestServer.withCopies("products", 2, 10);
        try {
            // Kept so the api url can point back at this server after the forced failure.
            String url = "http://127.0.0.1:" + shop.port() + "/";
            NewproductActivity fresh = open(NewproductActivity.class);
            RecyclerView list = rows(fresh, 10);

            // Nothing listens on port 1 of the loopback address, so the next page request fails;
            // the test expects the app to read this property for that request.
            System.setProperty("lorriria.api.url", "http://127.0.0.1:1/");
            loadMore(fresh);
            await(() -> "出错了".equals(ShadowToast.getTextOfLatestToast()));
            // Restores the working server before retrying.
            System.setProperty("lorriria.api.url", url);
            loadMore(fresh);
            // Ten plus five makes fifteen, which shows the failed second page was requested again
            // rather than skipped.
            await(() -> list.getAdapter().getItemCount() == 15);
        } finally {
            shop.stop();
        }
    }
}
