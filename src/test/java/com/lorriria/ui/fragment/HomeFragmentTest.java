/*
 * Robolectric tests of the home tab in MainActivity and of the copy of that page in
 * SplashActivity, each against a local shop server. Most tests build the main screen through
 * openHome, which waits for the recommended list. They then tap views and check the started intent
 * through opens, which takes the next started activity from the shadow's queue. Location is faked
 * in two places: locateIn sets the last known GPS location, and it also sets the static city that
 * the CityGeocoder shadow answers with; startShop resets that city. The paging tests start extra
 * servers and point the lorriria.api.url property at them.
 */
package com.lorriria.ui.fragment;

import static com.lorriria.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorriria.R;
import com.lorriria.TestApp;
import com.lorriria.TestServer;
import com.lorriria.server.ShopServer;
import com.lorriria.ui.activity.LoginActivity;
import com.lorriria.ui.activity.MainActivity;
import com.lorriria.ui.activity.ProductDetailActivity;
import com.lorriria.ui.activity.ShopDetailActivity;
import com.lorriria.ui.activity.SplashActivity;
import com.lorriria.ui.activity.WebActivity;
import com.lorriria.ui.activity.home.BandMoreActivity;
import com.lorriria.ui.activity.home.NewproductActivity;
import com.lorriria.ui.activity.home.PopularityActivity;
import com.lorriria.ui.activity.home.SearchActivity;
import com.lorriria.ui.activity.home.SpecialActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;
import com.youth.banner.Banner;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/** The home tab: the page from the shop, its links, the city and weather line, scan and paging. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeFragmentTest.CityGeocoder.class)
public class HomeFragmentTest {
    @Rule
    public final TestRule settled = TestApp.settled();

    private MainActivity main;

    /** The device's geocoder: it names the same city for any place, or none. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Shared by every Geocoder through the shadow and read on each call, so a test sets it
         * before the home page asks; null makes the lookup find nothing.
         */
        static String city;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // An empty list, not null, is how this shadow reports that no place was found.
            if (city == null) {
                return Collections.emptyList();
            }
            // Only the locality is set, and the coordinates and maxResults are ignored, so any
            // location yields this one address.
            Address address = new Address(Locale.CHINA);
            address.setLocality(city);
            return Collections.singletonList(address);
        }
    }

    @Before
    public void startShop() {
        TestServer.start();
        // The field is static, so it is reset here or one test's city would carry over into the
        // next.
        CityGeocoder.city = null;
    }

    /** Opens the main screen, whose first tab is the home page, and waits for its recommended list. */
    private void openHome(int recommended) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The count is the recommended list's first page, which depends on the server in use: 5 by
        // default and 50 in the paging test.
        await(() -> list(R.id.recycleview_recommend).getAdapter().getItemCount() == recommended);
    }

    private RecyclerView list(int id) {
        return main.findViewById(id);
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the screen it started, checking its class. */
    private Intent opens(View view, Class<? extends Activity> type) {
        view.performClick();
        // Each call removes the next started intent from the shadow's queue, so consecutive calls
        // check consecutive taps.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The device is at a place whose city the geocoder names (null: none). */
    private static void locateIn(String city) {
        // The coordinates only need to exist, since CityGeocoder gives the same city for any
        // place.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.16);
        // The time is set to now along with the position.
        here.setTime(System.currentTimeMillis());
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Installed as the last known GPS location on the application's LocationManager shadow.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        CityGeocoder.city = city;
    }

    @Test
    public void homePageFillsFromTheShop() {
        openHome(5);
        // The special offers strip and the brand list come from separate requests, so both are
        // awaited before the other views are checked.
        await(() -> list(R.id.recycleview_tj).getAdapter().getItemCount() == 3
                && list(R.id.recycleview_band).getAdapter().getItemCount() == 3);
        // The banner holds 3 pictures.
        assertEquals(3, ((Banner) main.findViewById(R.id.banner)).getRealCount());
        assertEquals(5, list(R.id.toprecycleview).getAdapter().getItemCount());
        // The icon grid holds 10 cells.
        assertEquals(10, ((GridView) main.findViewById(R.id.gv_three)).getAdapter().getCount());
        assertEquals("每日坚果", text(main, R.id.tv_pk_namea));
        assertEquals("手撕面包", text(main, R.id.tv_pk_nameb));
        assertEquals("每日坚果", text(main, R.id.tv_xp_namea));
        assertEquals("碧螺春绿茶", text(main, R.id.tv_xp_nameb));
    }

    @Test
    public void homePageLinksOpenTheirScreens() {
        openHome(5);
        RecyclerView strip = list(R.id.recycleview_tj);
        RecyclerView brands = list(R.id.recycleview_band);
        await(() -> strip.getChildCount() == 3 && brands.getChildCount() == 3);

        // The second recommended card (index 1) must carry product 1003 in the extra named id.
        View second = list(R.id.recycleview_recommend).getChildAt(1);
        assertEquals("1003", opens(second.findViewById(R.id.linearlayout), ProductDetailActivity.class).getStringExtra("id"));
        assertEquals("1004", opens(strip.getChildAt(1).findViewById(R.id.lin_band), ProductDetailActivity.class).getStringExtra("id"));
        assertEquals("1002", opens(main.findViewById(R.id.iamge_pk_b), ProductDetailActivity.class).getStringExtra("id"));
        assertEquals("1003", opens(main.findViewById(R.id.image_xp_b), ProductDetailActivity.class).getStringExtra("id"));
        // Brand cells and the first icon cell open ShopDetailActivity with shopId 88; 0 is read as
        // the default, so a missing extra fails the assertion.
        assertEquals(88, opens(brands.getChildAt(0).findViewById(R.id.image_band), ShopDetailActivity.class).getIntExtra("shopId", 0));
        opens(main.findViewById(R.id.tv_pk_more), PopularityActivity.class);
        opens(main.findViewById(R.id.tv_xp_more), NewproductActivity.class);
        opens(main.findViewById(R.id.tv_home_tjzq), SpecialActivity.class);
        opens(main.findViewById(R.id.tv_home_band), BandMoreActivity.class);
        opens(main.findViewById(R.id.tv_gotoSearch), SearchActivity.class);
        opens(main.findViewById(R.id.tv_gotoSearch1), SearchActivity.class);
        // Here no member has signed in, and rel_home_new leads to LoginActivity.
        opens(main.findViewById(R.id.rel_home_new), LoginActivity.class);

        GridView icons = main.findViewById(R.id.gv_three);
        assertEquals(88, opens(icons.getChildAt(0).findViewById(R.id.product), ShopDetailActivity.class).getIntExtra("shopId", 0));
        // The second icon is tapped directly rather than through opens, because the test expects a
        // toast from it instead of an intent.
        icons.getChildAt(1).findViewById(R.id.product).performClick();
        await(() -> "功能开发中……".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bannerOpensItsLink() {
        openHome(5);
        Banner banner = main.findViewById(R.id.banner);
        // The banner's pages live in its ViewPager2, whose first child is the RecyclerView holding
        // the page views.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The shown page is found by the banner's current item rather than by position 0, and the
        // test waits until its view holder is laid out.
        await(() -> pages.findViewHolderForAdapterPosition(banner.getCurrentItem()) != null);
        View first = pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView;
        // The first banner's link reaches WebActivity in the url extra.
        assertEquals("https://www.lorriria.example/promo/nuts", opens(first, WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void locatedCityAndItsWeatherShow() {
        // Set before openHome so the city is in place when the page first asks for it.
        locateIn("杭州市");
        openHome(5);
        // The geocoder's locality 杭州市 is expected to show as 杭州, and the weather line is awaited
        // on its own, with its exact spacing.
        await(() -> "杭州".equals(text(main, R.id.tv_home_city)));
        await(() -> "阴   8°C".equals(text(main, R.id.tv_home_temp)));
    }

    /** Both copies of the home page, where the device names no city. */
    @Test
    public void withoutACityTheHomePagesKeepWorking() {
        locateIn(null);
        openHome(5);
        // With no city found, the city line shows 666, and the weather line stays empty, while the
        // recommended list still fills, as openHome waited for its 5 items.
        await(() -> "666".equals(text(main, R.id.tv_home_city)));
        assertEquals("", text(main, R.id.tv_home_temp));

        // SplashActivity carries the same page and must show the same 666 city and its own
        // recommended list of 5.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> "666".equals(text(splash, R.id.tv_home_city)));
        RecyclerView products = splash.findViewById(R.id.recycleview_recommend);
        await(() -> products.getAdapter().getItemCount() == 5);
    }

    /**
     * Native graphics mode lets Android bitmaps hold real pixels, so the saved PNG can be decoded.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanShowsTheDecodedText() throws Exception {
        // Camera and storage permissions are granted up front, before any tap asks for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A 240 by 240 QR code of a known link, with one module per pixel: set bits become black
        // and clear bits white.
        BitMatrix code = new QRCodeWriter().encode("https://www.lorriria.example/qr/1001", BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage frame = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                frame.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // Saved under CaptureActivity.FRAME_FILE in the application's cache dir before the scanner
        // is opened, where the test expects the scanner to read it.
        ImageIO.write(frame, "png", new File(RuntimeEnvironment.getApplication().getCacheDir(), CaptureActivity.FRAME_FILE));
        openHome(5);

        main.findViewById(R.id.rel_home_scan).performClick();
        // The scanner is started for a result, so its intent is taken from the for-result queue
        // rather than from getNextStartedActivity.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Built from that same intent; it must already be finishing after setup, with its result
        // set.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        assertTrue(scanner.isFinishing());
        // Passing the scanner's result code and intent back to main stands for the return to the
        // home page, which must then toast the decoded text.
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        await(() -> "https://www.lorriria.example/qr/1001".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The recommended list (50 a page) in a shop with 65 new products, while the special offers
     * strip's reply comes after it: loading more still brings the second page.
     */
    @Test
    public void recommendedListPagesOnItsOwn() throws Exception {
        // With this server, the first recommended page holds 50 products and the second holds the
        // remaining 15.
        ShopServer shop = TestServer.withCopies("products", 2, 60);
        // The proxy sits in front of the shop and delays only the special offers reply.
        HttpServer slowStrip = slowStrip(shop);
        try {
            // Set before openHome so the main screen's first requests already pass through the
            // proxy.
            System.setProperty("lorriria.api.url", "http://127.0.0.1:" + slowStrip.getAddress().getPort() + "/");
            openHome(50);
            // The strip's 3 items are awaited so that its late reply has been handled before
            // loading more.
            await(() -> list(R.id.recycleview_tj).getAdapter().getItemCount() == 3);

            SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
            refresh.autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // 50 + 15 = 65, meaning the second page was added after the first.
            await(() -> list(R.id.recycleview_recommend).getAdapter().getItemCount() == 65);
        } finally {
            // The proxy is stopped with no delay, before the shop it forwards to.
            slowStrip.stop(0);
            shop.stop();
        }
    }

    /** The home page's copy: a refresh after loading more shows the first page alone again. */
    @Test
    public void splashRefreshStartsAgainFromTheFirstPage() throws Exception {
        // Here the splash list's first page holds 10, and a load-more brings it to 15.
        ShopServer shop = TestServer.withCopies("products", 2, 10);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            RecyclerView recommended = splash.findViewById(R.id.recycleview_recommend);
            await(() -> recommended.getAdapter().getItemCount() == 10);
            SmartRefreshLayout refresh = splash.findViewById(R.id.refreshLayout);
            refresh.autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            await(() -> recommended.getAdapter().getItemCount() == 15);

            // The refresh must drop the added page rather than put the first page on top: the
            // count must be 10, not 15 or 25.
            refresh.autoRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Replies to the refresh are awaited, so the count below is the one left after they
            // are handled.
            TestApp.awaitReplies();

            assertEquals(10, recommended.getAdapter().getItemCount());
        } finally {
            shop.stop();
        }
    }

    /** Passes calls on to the shop, holding back the special offers' reply for half a second. */
    private static HttpServer slowStrip(ShopServer shop) throws Exception {
        // Bound to the loopback address on port 0, so the system picks a free port, which the test
        // reads back through getAddress.
        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A thread pool lets other requests be served while one sleeps; on the default executor,
        // the half-second pause would hold up every request behind it.
        proxy.setExecutor(Executors.newCachedThreadPool());
        proxy.createContext("/", exchange -> {
            // Only this path is delayed; every other path passes straight through.
            if (exchange.getRequestURI().getPath().equals("/product/bargain")) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // The interrupt status is restored, and the request is still forwarded.
                    Thread.currentThread().interrupt();
                }
            }
            byte[] reply;
            // The full request URI, query included, is replayed to the shop as a GET whatever the
            // incoming method, and the body is read whole.
            try (InputStream in = new URL("http://127.0.0.1:" + shop.port() + exchange.getRequestURI()).openStream()) {
                reply = in.readAllBytes();
            }
            // The reply always goes out as 200 with its exact byte length, and the shop's headers
            // are not passed on.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            // Closing ends the exchange, so the client receives the complete reply.
            exchange.close();
        });
        proxy.start();
        return proxy;
    }
}
