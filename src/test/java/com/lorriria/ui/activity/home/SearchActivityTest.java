/*
 * Exercises the search screen against the test server: keyword results and row taps, hot tags,
 * saved search history, the empty-result notice, sort tabs and paging. Before each test the server
 * is started, MainActivity is built and open() builds a SearchActivity, storing its result list in
 * the list field. The helpers searchFor, firstName and history read the search and list fields, so
 * a test that reopens the screen has to go through open() and assign search itself. Sort-tab
 * checks get the expected first product by calling the Api directly with the same sort code, so
 * they follow whatever order the server returns.
 */
package com.lorriria.ui.activity.home;

import static com.lorriria.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriria.R;
import com.lorriria.TestApp;
import com.lorriria.TestServer;
import com.lorriria.common.Api;
import com.lorriria.ui.activity.MainActivity;
import com.lorriria.server.ShopServer;
import com.lorriria.ui.activity.ProductDetailActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public final TestRule settled = TestApp.settled();

    private MainActivity main;
    private SearchActivity search;
    /**
     * Reassigned by every open(), so it refers to the newest screen even when search still holds
     * an older one.
     */
    private RecyclerView list;

    @Before
    public void openSearch() {
        TestServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        search = open();
    }

    /**
     * Builds and resumes a fresh SearchActivity and points list at its RecyclerView; reopening is
     * how tests check what was persisted rather than what an old screen holds in memory.
     */
    private SearchActivity open() {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, new Intent(main, SearchActivity.class)).setup().get();
        list = screen.findViewById(R.id.recycleview);
        return screen;
    }

    /**
     * Types the keyword, taps search, then waits for exactly found results and at least one
     * laid-out row; a wrong count never satisfies the wait.
     */
    private void searchFor(String keyword, int found) {
        ((EditText) search.findViewById(R.id.et_input)).setText(keyword);
        search.findViewById(R.id.btn_search).performClick();
        await(() -> list.getAdapter().getItemCount() == found && list.getChildCount() > 0);
    }

    /**
     * Before any row is laid out getChildAt(0) is null and this throws.
     */
    private String firstName() {
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_home_name)).getText().toString();
    }

    private ViewGroup history() {
        return search.findViewById(R.id.flowlayout1);
    }

    @Test
    public void keywordFindsProductsAndARowOpensOne() {
        // Two seeded products match; the first row must open product 1001.
        searchFor("坚果", 2);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1001", intent.getStringExtra("id"));
    }

    @Test
    public void hotTagSearchesItsWord() {
        ((ViewGroup) search.findViewById(R.id.flowlayout)).getChildAt(0).performClick();
        assertEquals("零食", ((EditText) search.findViewById(R.id.et_input)).getText().toString());
        // A hot tag both fills the input and runs the search, which yields three results.
        await(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void historyIsSavedKeptAndCleared() {
        // The history section stays hidden while nothing has been saved.
        assertEquals(View.GONE, search.findViewById(R.id.search_history_ll).getVisibility());
        searchFor("苹果", 1);
        searchFor("坚果", 2);
        ((EditText) search.findViewById(R.id.et_input)).setText("   ");
        search.findViewById(R.id.btn_search).performClick();
        search = open();
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_history_ll).getVisibility());
        // The latest keyword comes first, since 坚果 was searched after 苹果.
        assertEquals("坚果", ((TextView) history().getChildAt(0)).getText().toString());
        assertEquals(2, history().getChildCount());

        // Clearing hides the section, empties the "input" preferences file and leaves a new screen
        // with no history tags.
        search.findViewById(R.id.contentTextView).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.search_history_ll).getVisibility());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("input", Context.MODE_PRIVATE).getAll().isEmpty());
        // open() rebinds list, while search still points at the screen built above.
        assertEquals(0, open().<ViewGroup>findViewById(R.id.flowlayout1).getChildCount());
    }

    @Test
    public void emptyResultShowsTheNotice() {
        ((EditText) search.findViewById(R.id.et_input)).setText("火锅");
        search.findViewById(R.id.btn_search).performClick();
        await(() -> search.findViewById(R.id.layout_notice).getVisibility() == View.VISIBLE);
        // The notice and the goods layout are shown one at a time.
        assertEquals(View.GONE, search.findViewById(R.id.layout_goods).getVisibility());
    }

    /** Each tap must show the order the server gives for its sort code. */
    private void tap(int tab, int sort) {
        String expected = Api.getInstanceGson().search("", 1, 20, sort).blockingFirst().data.list.get(0).name;
        search.findViewById(tab).performClick();
        await(() -> expected.equals(firstName()));
    }

    @Test
    public void eachSortTabSendsItsSortCode() {
        // An empty keyword lists all nine seeded products, giving the sort taps rows to reorder.
        searchFor("", 9);
        tap(R.id.tv_synthesize, 1);
        // The sales and price tabs are each tapped twice, and the second tap must send the other
        // code of the pair: 3 then 4, 5 then 6.
        tap(R.id.ll_sales_volume, 3);
        tap(R.id.ll_sales_volume, 4);
        tap(R.id.ll_price, 5);
        tap(R.id.ll_price, 6);
        // Returning to synthesize from another tab sends 1; tapping it again while it is selected
        // sends 2.
        tap(R.id.tv_synthesize, 1);
        tap(R.id.tv_synthesize, 2);
    }

    /**
     * Pull to refresh, or a new search, after the last page starts again at page one, and more
     * pages load again.
     */
    @Test
    public void refreshAfterLoadingMoreStartsAtPageOne() throws Exception {
        // Copies make an empty search span two pages: 20 rows on the first, 24 in all.
        ShopServer shop = TestServer.withCopies("products", 2, 15);
        try {
            searchFor("", 20);
            SmartRefreshLayout refresh = search.findViewById(R.id.refreshLayout);
            refresh.autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // 20 plus the remaining 4.
            await(() -> list.getAdapter().getItemCount() == 24);
            refresh.autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // After the last page the layout is idle, and autoLoadMore returns false because it
            // refuses to start another load.
            assertTrue(refresh.getState() == RefreshState.None && !refresh.autoLoadMore());

            // Refreshing must restart at page one: the count drops back to 20 and loading more
            // works again.
            refresh.autoRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            await(() -> list.getAdapter().getItemCount() == 20);
            refresh.autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            await(() -> list.getAdapter().getItemCount() == 24);
            // Loads past the end once more, so the new search below starts from a finished list.
            refresh.autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            // A new search also restarts paging: the next load-more brings the list to 24 again
            // and no further.
            searchFor("", 20);
            refresh.autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            await(() -> list.getAdapter().getItemCount() == 24);
        } finally {
            shop.stop();
        }
    }
}
