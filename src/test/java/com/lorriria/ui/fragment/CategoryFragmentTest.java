/*
 * Robolectric tests of the category tab and of the product list it leads to, each run against a
 * local shop server started before the test. The first test walks from a parent category to a
 * child section's grid and into ClassProductActivity, then checks the title and first product
 * there. The second test opens ClassProductActivity directly on a two-page category. It makes a
 * load-more fail by pointing the lorriria.api.url property at an address that does not answer,
 * restores the property, and checks that the missing page still arrives on the next load-more.
 */
package com.lorriria.ui.fragment;

import static com.lorriria.TestApp.await;
import static com.lorriria.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriria.R;
import com.lorriria.TestApp;
import com.lorriria.TestServer;
import com.lorriria.server.ShopServer;
import com.lorriria.ui.activity.ClassProductActivity;
import com.lorriria.ui.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {
    @Rule
    public final TestRule settled = TestApp.settled();

    private MainActivity main;

    @Before
    public void openMain() {
        // The shop is started first so that it is already running for any request made while
        // setup() brings the main screen up.
        TestServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void categoryCellOpensItsProducts() {
        main.findViewById(R.id.tab_category).performClick();
        // Runs the looper's queued tasks so the tab switch has taken effect before the two lists
        // are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView parents = main.findViewById(R.id.recycleview_parent);
        RecyclerView children = main.findViewById(R.id.recycleview_child);
        // Three parent categories must be laid out before the second one (index 1) is tapped.
        await(() -> parents.getChildCount() == 3);
        parents.getChildAt(1).performClick();
        // The title is checked as well as the count, because the child list shown before the tap
        // could also hold one section.
        await(() -> children.getChildCount() == 1
                && "新鲜水果".equals(((TextView) children.getChildAt(0).findViewById(R.id.tv_title)).getText().toString()));
        // The section holds a grid of two cells, and the first cell's ll_child is the view that is
        // tapped.
        ViewGroup grid = children.getChildAt(0).findViewById(R.id.gv_three);
        await(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).findViewById(R.id.ll_child).performClick();

        // next gives back the screen that this tap started, as a ClassProductActivity; its top
        // title must be the tapped cell's name.
        ClassProductActivity products = next(main, ClassProductActivity.class);
        assertEquals("苹果梨", ((TextView) products.findViewById(R.id.tv_top_title)).getText().toString());
        RecyclerView list = products.findViewById(R.id.recycleview);
        await(() -> list.getChildCount() == 1);
        assertEquals("烟台红富士苹果", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_name)).getText().toString());
    }

    /** A category of 16 products (two pages): a load-more that failed is asked for again. */
    @Test
    public void failedLoadMoreIsAskedForAgain() throws Exception {
        // This shop serves the 16-product category and is stopped in finally, so a failed
        // assertion does not leave it running.
        ShopServer shop = TestServer.withCopies("products", 2, 15);
        try {
            // Kept so the property can be restored after the failing attempt.
            String url = "http://127.0.0.1:" + shop.port() + "/";
            // Built straight from an intent with the id and name extras rather than reached
            // through taps.
            ClassProductActivity products = Robolectric.buildActivity(ClassProductActivity.class,
                    new Intent(main, ClassProductActivity.class).putExtra("id", "121").putExtra("name", "茶叶")).setup().get();
            RecyclerView list = products.findViewById(R.id.recycleview);
            // The first page brings 10 of the 16 products.
            await(() -> list.getAdapter().getItemCount() == 10);
            SmartRefreshLayout refresh = products.findViewById(R.id.refreshLayout);

            // From here the API points at a loopback port that nothing answers on, so this
            // load-more fails.
            System.setProperty("lorriria.api.url", "http://127.0.0.1:1/");
            refresh.autoLoadMore();
            // Advancing the looper clock two seconds lets the refresh layout's delayed load-more
            // work run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Outstanding replies are awaited while the failing address is still set, so the
            // failure is handled before the address changes back.
            TestApp.awaitReplies();
            System.setProperty("lorriria.api.url", url);
            // Second load-more, now against the working shop.
            refresh.autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            // 10 + 6 = 16 only if the retry asks for page two again; if the page counter had moved
            // on past the failure, the retry would fetch page three and the count would stay at
            // 10.
            await(() -> list.getAdapter().getItemCount() == 16);
        } finally {
            shop.stop();
        }
    }
}
