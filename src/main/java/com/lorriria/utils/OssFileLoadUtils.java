/*
 * Uploads local image, portrait and audio files to Alibaba Cloud OSS and returns a presigned
 * public URL for each. Object keys combine a type prefix, the current date and the file's MD5, so
 * the same content uploaded on the same day maps to the same key. Each upload builds a new client
 * from plain-text credentials and the configured endpoint, runs on the calling thread, and returns
 * null on failure. uploadPortraitAsync moves the portrait upload onto the RxJava I/O scheduler.
 */
package com.lorriria.utils;

import android.text.format.DateFormat;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.lorriria.MyApplication;
import com.lorriria.R;

import java.io.File;
import java.util.Date;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class OssFileLoadUtils {

    private static final String BUCKET_NAME = "scc-oss-master";

    /**
     * A new client is built on every upload; it uses the application context, so it works without
     * an activity.
     */
    private static OSS getOSSClient() {
        String accessKeyId = "YOUR_ACCESS_KEY_ID";
        String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        return new OSSClient(MyApplication.getInstanse(), getEndpoint(), credentialProvider);
    }

    /**
     * The object storage: the setting oss_endpoint, which the system property lorriria.oss.endpoint
     * overrides.
     */
    private static String getEndpoint() {
        return System.getProperty("lorriria.oss.endpoint", MyApplication.getInstanse().getString(R.string.oss_endpoint));
    }

    /**
     * putObject is the synchronous SDK call, so uploadImage, uploadPortrait and uploadAudio block
     * their calling thread until the transfer ends.
     */
    private static String upload(String objectKey, String localFilePath) {
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, localFilePath);
        try {
            OSS oss = getOSSClient();
            oss.putObject(put);
            // The URL is produced only after the put succeeds; any exception, including one from
            // building the client, is printed and leads to the null below.
            return oss.presignPublicObjectURL(BUCKET_NAME, objectKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String uploadImage(String imagePath) {
        String objectKey = getObjectImageKey(imagePath);
        return upload(objectKey, imagePath);
    }

    public static String uploadPortrait(String portraitPath) {
        String objectKey = getObjectPortraitKey(portraitPath);
        return upload(objectKey, portraitPath);
    }

    /**
     * uploadPortrait on the I/O scheduler. It gives the URL, or "" if the upload failed; observe it
     * on the main thread to show it.
     */
    public static Observable<String> uploadPortraitAsync(String portraitPath) {
        // RxJava 2 treats a null from fromCallable as an error, so a failed upload is mapped to ""
        // to reach onNext instead.
        return Observable.fromCallable(() -> {
            String url = uploadPortrait(portraitPath);
            return url == null ? "" : url;
        }).subscribeOn(Schedulers.io());
    }

    public static String uploadAudio(String audioPath) {
        String objectKey = getObjectAudioKey(audioPath);
        return upload(objectKey, audioPath);
    }

    private static String getDateString() {
        // Eight digits, year then month then day, in the device's local time zone, which forms the
        // middle folder of every key.
        return DateFormat.format("yyyyMMdd", new Date()).toString();
    }

    private static String getObjectImageKey(String imagePath) {
        // If hashing fails, getMD5String returns null and String.format writes the text "null" in
        // its place, so such files share one key per day.
        String imageMd5 = HashUtils.getMD5String(new File(imagePath));
        return String.format("image/%s/%s.jpg", getDateString(), imageMd5);
    }

    private static String getObjectPortraitKey(String imagePath) {
        String imageMd5 = HashUtils.getMD5String(new File(imagePath));
        return String.format("portrait/%s/%s.jpg", getDateString(), imageMd5);
    }

    private static String getObjectAudioKey(String audioPath) {
        String audioMd5 = HashUtils.getMD5String(new File(audioPath));
        // The extension is fixed by type, .mp3 here and .jpg for images and portraits, whatever
        // the source file's format.
        return String.format("audio/%s/%s.mp3", getDateString(), audioMd5);
    }

}
