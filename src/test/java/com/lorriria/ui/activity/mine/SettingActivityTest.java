/*
 * Tests the settings screen for a signed-in member: logging out through a confirmation dialog, and
 * a phone change refused for a wrong SMS code. openSettings starts the server, signs in PHONE and
 * builds SettingActivity from MainActivity. The stored session is read back through FastDataUtils,
 * and the server is queried directly to confirm the account is unchanged.
 */
package com.lorriria.ui.activity.mine;

import static com.lorriria.TestApp.await;
import static com.lorriria.TestApp.next;
import static com.lorriria.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.lorriria.R;
import com.lorriria.TestApp;
import com.lorriria.TestServer;
import com.lorriria.common.Api;
import com.lorriria.server.ShopServer;
import com.lorriria.ui.activity.LoginActivity;
import com.lorriria.ui.activity.MainActivity;
import com.lorriria.utils.FastDataUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public final TestRule settled = TestApp.settled();

    private static final String PHONE = "13800138000";
    private ShopServer server;
    private SettingActivity settings;

    @Before
    public void openSettings() {
        server = TestServer.start();
        signIn(PHONE, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings = Robolectric.buildActivity(SettingActivity.class, new Intent(main, SettingActivity.class)).setup().get();
    }

    @Test
    public void logoutClearsSessionAndOpensLogin() {
        // Logout asks for confirmation; the positive button of the latest dialog accepts it.
        settings.findViewById(R.id.tv_set_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_positive).performClick();

        // All three stored session values become empty strings.
        assertEquals("", FastDataUtils.getToken());
        assertEquals("", FastDataUtils.getUserId());
        assertEquals("", FastDataUtils.getUserLoginName());
        // next fails unless settings went on to start LoginActivity.
        next(settings, LoginActivity.class);
    }

    @Test
    public void modifyPhoneWithWrongCodeKeepsThePhone() {
        settings.findViewById(R.id.rel_set_phone).performClick();
        ModifyPhoneActivity modify = next(settings, ModifyPhoneActivity.class);
        ((EditText) modify.findViewById(R.id.et_mp_phone)).setText("13900001111");
        modify.findViewById(R.id.tv_mp_code).performClick();
        await(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        // A code sure to differ from the one sent: 000000, or 111111 if 000000 was the real code.
        String wrong = "000000".equals(server.lastSmsCode("13900001111")) ? "111111" : "000000";
        ((EditText) modify.findViewById(R.id.et_mp_code)).setText(wrong);
        // Counting toasts lets the wait below notice a new one even if its text repeats an earlier
        // toast.
        int toasts = ShadowToast.shownToastCount();
        String token = FastDataUtils.getToken();

        modify.findViewById(R.id.tv_mp_ok).performClick();

        await(() -> ShadowToast.shownToastCount() > toasts);
        // The original phone and password still log in with code 200, so the server kept the old
        // phone.
        assertEquals(200, Api.getInstanceGson().login(PHONE, "123456").blockingFirst().code);
        assertEquals(token, FastDataUtils.getToken());
        assertEquals(PHONE, FastDataUtils.getUserLoginName());
        // The rejected change starts no other screen.
        assertNull(shadowOf(modify).getNextStartedActivity());
    }
}
