package com.lorriria;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lorriria.bean.LoginBean;
import com.lorriria.common.Api;
import com.lorriria.utils.FastDataUtils;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * Test helpers: wait for the server's answers to reach the screen, follow a started screen, and
 * sign a member in.
 */
public final class TestApp {
    private TestApp() {
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    /** Builds the screen that `from` started last, checking that it is of the given class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Logs a seed member in through the app's own service and keeps the session as login does. */
    public static void signIn(String phone, String password) {
        LoginBean bean = Api.getInstanceGson().login(phone, password).blockingFirst();
        FastDataUtils.setToken(bean.data.tokenHead + bean.data.token);
        FastDataUtils.setUserLoginName(phone);
        FastDataUtils.setUserPhone(phone);
        FastDataUtils.setUserId(Api.getInstanceGson().getUseInfo(phone).blockingFirst().data.id + "");
    }
}
