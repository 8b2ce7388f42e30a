/*
 * Checks that the chat screen shows the shop name passed at launch and lists a sent message under
 * the sender's account. The test logs in through the chat SDK, starts the chat page from the main
 * page, types and sends a line, and then reads the list adapter.
 */
package com.lorriria.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lorriria.R;
import com.lorriria.TestApp;
import com.lorriria.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Rule
    public final TestRule settled = TestApp.settled();

    @Test
    public void showsShopNameAndSentMessage() {
        // The callbacks are empty, so the test never waits on the login result. The expected list
        // line is prefixed with this account's number.
        EMClient.getInstance().login("13800000001", "secret", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChatActivity.actionStart(main, "示例商户", "13800000000", 1);
        // Takes the Intent that actionStart fired from the main page, so the chat page is built
        // with exactly the extras the app put on it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Runs the tasks posted to the main looper during setup before the title is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("示例商户", ((TextView) activity.findViewById(R.id.tv_top_title)).getText().toString());
        ((EditText) activity.findViewById(R.id.chat_input)).setText("你好");
        activity.findViewById(R.id.chat_send).performClick();
        // The send may post its list update to the main looper, so the looper is drained before
        // the adapter is counted.
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.chat_list);
        assertEquals(1, list.getAdapter().getCount());
        // Expects exactly one adapter item, built as the sender account, a full-width colon, and
        // the typed text.
        assertEquals("13800000001：你好", list.getAdapter().getItem(0));
    }
}
