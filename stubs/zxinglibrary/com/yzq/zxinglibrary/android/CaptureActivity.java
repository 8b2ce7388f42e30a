/*
 * Stand-in for yzq's zxing scanner library (JitPack only, not served here). The camera is a
 * device: its frame is the image file camera_frame.png in the app's cache folder
 * (getCacheDir()), which the host puts there. The frame is decoded with the served zxing core;
 * a code found ends the screen with RESULT_OK and its text in the extra "codedContent", else the
 * screen says none was found and is left with the back key.
 */
package com.yzq.zxinglibrary.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CaptureActivity extends AppCompatActivity {
    public static final String FRAME_FILE = "camera_frame.png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("将二维码放入框内，即可自动扫描");
        setContentView(message);

        String text = decode(new File(getCacheDir(), FRAME_FILE));
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
            finish();
        } else {
            message.setText("未发现二维码");
        }
    }

    private static String decode(File frame) {
        Bitmap bitmap = null;
        try (InputStream in = new FileInputStream(frame)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // no frame: nothing in view
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(image).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
