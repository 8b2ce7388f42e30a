/*
 * Drives the login page against the in-process test server, covering both the SMS code path and
 * the password path. Each test starts the server, opens the login page from the main page and
 * fills in the same phone number. The test then checks what FastDataUtils holds afterwards: the
 * token, login name, phone and user id.
 */
package com.lorriria.ui.activity;

import static com.lorriria.TestApp.await;
import static com.lorriria.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.lorriria.R;
import com.lorriria.TestApp;
import com.lorriria.TestServer;
import com.lorriria.server.ShopServer;
import com.lorriria.utils.FastDataUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final TestRule settled = TestApp.settled();

    /**
     * The same number is used as the login name and the phone, so both stored fields are expected
     * to equal it.
     */
    private static final String PHONE = "13800138000";
    private ShopServer server;
    private LoginActivity login;

    @Before
    public void openLogin() {
        // Starts the server before any page is built, because the login page's requests go to it.
        server = TestServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity.open(main);
        // next takes the activity that main started and builds it as a LoginActivity.
        login = next(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
    }

    @Test
    public void codeLoginKeepsSessionAndClosesLogin() {
        login.findViewById(R.id.tv_login).performClick();
        // Waits for the server to record a code for this phone. The code is read back from the
        // server, so the test never has to know it in advance.
        await(() -> server.lastSmsCode(PHONE) != null);
        // The code page is only started after the SMS request returns. The test waits for that
        // start before next takes it.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        VerificatyCodeActivity code = next(login, VerificatyCodeActivity.class);

        ((EditText) code.findViewById(R.id.et_code)).setText(server.lastSmsCode(PHONE));
        code.findViewById(R.id.tv_code_login).performClick();

        // Finishing the login page marks the end of the flow. The code page is expected to be
        // finishing already by then.
        await(login::isFinishing);
        assertTrue(code.isFinishing());
        // The stored token is expected to carry the "Bearer " scheme in front.
        assertTrue(FastDataUtils.getToken().startsWith("Bearer "));
        assertEquals(PHONE, FastDataUtils.getUserLoginName());
        assertEquals(PHONE, FastDataUtils.getUserPhone());
        // The server's account for this phone is expected to have id "1".
        assertEquals("1", FastDataUtils.getUserId());
    }

    @Test
    public void passwordLoginRefusesWrongPasswordThenSignsIn() throws InterruptedException {
        // Switches the page to password mode so that et_pwd is the field that gets submitted.
        login.findViewById(R.id.tv_pwd_code).performClick();
        EditText password = login.findViewById(R.id.et_pwd);
        password.setText("wrong-pass");
        login.findViewById(R.id.tv_login).performClick();
        // Waits for any toast, which is the refusal, and then checks that no token was stored.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("", FastDataUtils.getToken());

        password.setText("123456");
        Thread.sleep(2100); // the login button takes one tap per two seconds
        login.findViewById(R.id.tv_login).performClick();

        await(login::isFinishing);
        assertEquals(PHONE, FastDataUtils.getUserLoginName());
        assertEquals("1", FastDataUtils.getUserId());
    }
}
