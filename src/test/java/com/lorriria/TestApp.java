package com.lorriria;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.lorriria.bean.LoginBean;
import com.lorriria.common.Api;
import com.lorriria.utils.FastDataUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Test helpers: wait for the server's answers to reach the screen, follow a started screen, sign a
 * member in, and take a photo.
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

    /**
     * The home tab asks for the location when the main screen opens, and the host counts the
     * request as a started screen: the tests grant the location first (TestServer.start), as a
     * device where it was granted before.
     */
    public static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Logs a seed member in through the app's own service and keeps the session as login does. */
    public static void signIn(String phone, String password) {
        LoginBean bean = Api.getInstanceGson().login(phone, password).blockingFirst();
        FastDataUtils.setToken(bean.data.tokenHead + bean.data.token);
        FastDataUtils.setUserLoginName(phone);
        FastDataUtils.setUserPhone(phone);
        FastDataUtils.setUserId(Api.getInstanceGson().getUseInfo(phone).blockingFirst().data.id + "");
    }

    /**
     * Answers the open photo menu (views.PhotoPopupWindow) with the camera: the camera's answer is
     * a small picture marked with the given colour, written where the app asked the camera to put it.
     */
    public static void takePhoto(Activity activity, int rgb) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PopupWindow menu = shadowOf(activity.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_photo_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        BufferedImage picture = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(0, 0, rgb);
        try {
            ImageIO.write(picture, "png", new File(activity.getExternalCacheDir(), "output_image.jpg"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }
}
