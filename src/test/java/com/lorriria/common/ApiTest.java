/*
 * Calls the app's Api service directly against the seeded shop server. It checks that home returns
 * the seeded hot and new products, by id and in order, with the first hot product's name and
 * price. It also checks that the cart list, asked with no member signed in, answers with a code
 * other than 200 and a non-empty message.
 */
package com.lorriria.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.lorriria.TestApp;
import com.lorriria.TestServer;
import com.lorriria.bean.HomeBean;
import com.lorriria.bean.ShopCarDetailBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    /**
     * After each test, waits for the app's server calls, loads and timers to end, so that none of
     * them spill into the next test.
     */
    @Rule
    public final TestRule settled = TestApp.settled();

    @Before
    public void startServer() {
        // Resets the server to its seed before every test, so the expected ids and values hold
        // whatever ran before.
        TestServer.start();
    }

    @Test
    public void homeGivesSeedProductsAndCartNeedsLogin() {
        HomeBean home = Api.getInstanceGson().home().blockingFirst();
        assertEquals(200, home.code);
        assertEquals(List.of(1001, 1002, 1004, 1005),
                home.data.hotProductList.stream().map(p -> p.id).collect(Collectors.toList()));
        assertEquals("每日坚果", home.data.hotProductList.get(0).name);
        // The price is a double, so it is compared within 0.001.
        assertEquals(39.9, home.data.hotProductList.get(0).price, 0.001);
        assertEquals(List.of(1001, 1003, 1005, 1007, 1009),
                home.data.newProductList.stream().map(p -> p.id).collect(Collectors.toList()));

        BaseEntity<List<ShopCarDetailBean>> cart = Api.getInstanceGson().cartList().blockingFirst();
        // No sign-in has happened, so the server refuses the cart; the test checks only that the
        // answer is not a success and carries a message.
        assertNotEquals(200, cart.getCode());
        assertFalse(cart.getMessage().isEmpty());
    }
}
