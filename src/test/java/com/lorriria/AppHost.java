/*
 * Starts MainActivity in a Robolectric sandbox with native graphics, lets the main looper run what
 * it has queued, and prints the decor view's tree, one indented line per view. It then draws the
 * decor view into an ARGB bitmap and writes it as a PNG to the path in the system property
 * lorriria.screen, or target/screen.png.
 */
package com.lorriria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorriria.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Not a test (no *Test suffix, so surefire skips it): HostMain runs it to start the launcher in a
 * Robolectric sandbox, print its view tree and write a picture of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void run() throws IOException {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during setup, so the tree and the picture show the screen after it
        // has settled.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        // The bitmap takes the decor view's laid-out size, so the picture matches the screen that
        // setup produced.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("lorriria.screen", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png);
    }

    private static void dump(View v, String indent) {
        // ids that views make for themselves (View.generateViewId) name no resource
        boolean named = v.getId() != View.NO_ID && (v.getId() >>> 24) != 0;
        String id = named ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String state = v.isSelected() ? " (selected)" : "";
        // Each line holds the class name, the resource id, any text, a selected mark and the
        // laid-out size.
        System.out.println(indent + v.getClass().getSimpleName() + id + text + state
                + " [" + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Depth-first, two more spaces of indent per level.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
