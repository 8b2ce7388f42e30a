/*
 * Checks the main page's tab bar. The page is expected to open on tab 0, and a SetCheckTabEvent
 * posted on the default EventBus is expected to move the selection to the given index. Selection
 * is read from each tab view's selected state and from getCurrentTab.
 */
package com.lorriria.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.lorriria.R;
import com.lorriria.TestApp;
import com.lorriria.event.SetCheckTabEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final TestRule settled = TestApp.settled();

    @Test
    public void startsOnHomeTabAndSetCheckTabEventSelectsTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the main looper so that work posted during setup, such as the first tab
        // selection, has run.
        shadowOf(Looper.getMainLooper()).idle();
        TextView home = activity.findViewById(R.id.tab_home);
        TextView cart = activity.findViewById(R.id.tab_cart);
        assertEquals("首页", home.getText().toString());
        assertEquals(0, activity.getCurrentTab());
        assertTrue(home.isSelected());

        // The event is built with index 2, which the test expects to select the cart tab.
        SetCheckTabEvent event = new SetCheckTabEvent();
        event.setIndex(2);
        EventBus.getDefault().post(event);
        // Delivery to the page may be posted to the main thread, so the looper is drained before
        // the result is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, activity.getCurrentTab());
        assertTrue(cart.isSelected());
        assertFalse(home.isSelected());
    }
}
