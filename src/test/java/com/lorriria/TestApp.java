package com.lorriria;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.lorriria.bean.LoginBean;
import com.lorriria.common.Api;
import com.lorriria.utils.FastDataUtils;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Test helpers: wait for the server's answers to reach the screen, end a test with none of the
 * app's work left, follow a started screen, sign a member in, and take a photo.
 */
public final class TestApp {
    /** Tasks of the app's I/O scheduler (its server calls and uploads) not yet run to their end. */
    private static final AtomicInteger IO_TASKS = new AtomicInteger();
    /** The app's timers (RxJava's computation scheduler: countdowns, the login button's pause). */
    private static ScheduledExecutorService timers;

    // the app's I/O and computation schedulers run on pools that the tests can wait for and stop
    static {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                new SynchronousQueue<>(), daemon("app-io")) {
            @Override
            public void execute(Runnable task) {
                IO_TASKS.incrementAndGet();
                super.execute(task);
            }

            @Override
            protected void afterExecute(Runnable task, Throwable failure) {
                IO_TASKS.decrementAndGet();
            }
        };
        Scheduler io = Schedulers.from(pool);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.from(timers()));
    }

    private TestApp() {
    }

    private static ThreadFactory daemon(String name) {
        return task -> {
            Thread thread = new Thread(task, name);
            thread.setDaemon(true);
            return thread;
        };
    }

    private static synchronized ScheduledExecutorService timers() {
        if (timers == null) {
            timers = Executors.newScheduledThreadPool(2, daemon("app-timer"));
        }
        return timers;
    }

    /** Stops the timers, if any ran; a tick under way has handed the main thread its work on return. */
    private static synchronized boolean stopTimers() {
        if (timers == null) {
            return false;
        }
        timers.shutdownNow();
        try {
            timers.awaitTermination(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        timers = null;
        return true;
    }

    /** A rule for every test that runs the app: the test ends settled (see settle). */
    public static TestRule settled() {
        return new ExternalResource() {
            @Override
            protected void after() {
                settle();
            }
        };
    }

    /**
     * Ends what the test left running, as closing its screens would on a device (the host never
     * destroys them), so that none of it reaches the main thread in the next test's setup: waits
     * for the server calls and uploads in flight, then stops Glide's loads and the timers, and
     * runs the main looper over what they hand it until nothing is left.
     */
    private static void settle() {
        await(() -> {
            if (!repliesIn()) {
                return false;
            }
            boolean loading = Glide.isInitialized();
            Glide.tearDown(); // returns when its loads have ended
            boolean timed = stopTimers();
            return !loading && !timed;
        });
    }

    /** Runs the main looper until no server call or upload is in flight and nothing is due. */
    public static void awaitReplies() {
        await(TestApp::repliesIn);
    }

    private static boolean repliesIn() {
        return IO_TASKS.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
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

    /** Answers the open photo menu with the gallery, which gives the picked picture's uri. */
    public static void pickFromGallery(Activity activity, Uri picked) {
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "Gallery";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), gallery);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo_gallery).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** A document of Downloads, as newer Android's Downloads documents provider names it. */
    public static Uri download(Activity activity, String documentId) {
        String authority = "com.android.providers.downloads.documents";
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName downloads = new ComponentName("com.android.providers.downloads", "DownloadStorageProvider");
        ProviderInfo provider = packages.addProviderIfNotPresent(downloads);
        provider.authority = authority;
        packages.addOrUpdateProvider(provider);
        packages.addIntentFilterForProvider(downloads, new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        return DocumentsContract.buildDocumentUri(authority, documentId);
    }

    /** A picture in Downloads whose id names its file ("raw:" and its path). */
    public static Uri downloadedPicture(Activity activity) throws IOException {
        File file = new File(activity.getExternalCacheDir(), "download.png");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", file);
        return download(activity, "raw:" + file.getPath());
    }

    /** A picture app whose rows have a name but no file path (no DATA column); it keeps its last cursor. */
    public static class PathlessPictures extends ContentProvider {
        public static Cursor last;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name"});
            cursor.addRow(new Object[]{"photo.png"});
            last = cursor;
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
