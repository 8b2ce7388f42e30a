/*
 * Static helpers for price text, date and duration strings, local files, video thumbnails, network
 * and device checks, SHA-512 hashing, string handling and number mapping. Each method works on its
 * arguments and on Android or JDK services, and nothing must be called first. The only shared
 * state is the formatter pair that stringForTime replaces on every call. spannableString builds on
 * getMoney, and deleteSingleFile builds on fileIsExists.
 */
package com.lorriria.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Formatter;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class AppUtils {
    public static final int PRACTICE_BACK_DATA = 198;
    public static final int HOMEWORK_VIDEO_DATA = 199;

    /**
     * 重新设置价格大小样式
     *
     * @param size
     * @param text
     * @return
     */
    public static SpannableString spannableString(int size, Double text) {
        // text must not be null. Example: 12.5 gives "￥12.50" (length 6); one span covers indexes
        // 3 to 6, the ".50", and the other covers the "￥". Both are drawn at size dp, while the
        // integer digits keep the view's size.
        SpannableString str = new SpannableString("￥" + AppUtils.getMoney(text));
        // 第一个参数是字体大小（dp），第二个参数是改变大小到底是dp还是sp
        str.setSpan(new AbsoluteSizeSpan(size, true), ("￥" + AppUtils.getMoney(text)).length() - 3, ("￥" + AppUtils.getMoney(text)).length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        str.setSpan(new AbsoluteSizeSpan(size, true), 0, 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return str;
    }


    /**
     * GTM时间转换为本地时间
     */

    public static String GTMToLocal(String gtm) {
        if (gtm == null)
            return gtm;
        // gtm needs a 'T' between the date and the time, and a six-character offset at the end,
        // which is cut off; these steps come before the try, so other input throws.
        int index = gtm.indexOf("T");
        String left = gtm.substring(0, index);
        String right = gtm.substring(index + 1, gtm.length() - 6);
        String stringdata = left + " " + right;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            // The trimmed text has no offset and is parsed as GMT; switching the same formatter to
            // the device zone makes format() render that instant in local time.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
            Date d = sdf.parse(stringdata);
            sdf.setTimeZone(TimeZone.getDefault());
            return sdf.format(d.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return gtm;
        }
    }

    /**
     * 获取当前的日期yyy-MM-dd
     *
     * @return
     */
    public static String getNowTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");  //设置日期格式
        // Uses the fixed GMT+08 zone, so near midnight the date can differ from the device's own.
        df.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return df.format(new Date());
    }


    /**
     * 获取指定格式的日期字符串
     *
     * @param timeMillis 毫秒值
     * @param format     时间格式
     * @return {@link String}
     */
    public static String getDateString(long timeMillis, String format) {
        Date date = new Date(timeMillis);
        SimpleDateFormat sdf = new SimpleDateFormat(format,
                Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * double金钱转换
     *
     * @param money
     * @return
     */
    public static String getMoney(Double money) {
        // Always two decimals and at least one integer digit, with half-even rounding and no
        // grouping: 3 gives "3.00" and 0.5 gives "0.50". The decimal separator follows the default
        // locale.
        String format = "0.00";
        DecimalFormat decimalFormat = new DecimalFormat(format);
        return decimalFormat.format(money);
    }


    /**
     * Requests the storage, audio, camera and network state permissions
     *
     * @param activity
     */
    public static void verifyStoragePermissions(Context activity) {
        // activity must be a FragmentActivity or the cast throws; RxPermissions emits true only
        // when all five permissions are granted.
        new RxPermissions((FragmentActivity) activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE
                ).subscribe(aBoolean -> {
                    if (aBoolean) {
                    }
                });
    }

    /**
     * 判断文件是否存在
     *
     * @param path
     * @return
     */
    public static boolean fileIsExists(String path) {
        try {
            // Any exception, such as the NullPointerException from a null path, counts as the file
            // being missing.
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 删除本地文件
     *
     * @param path
     */
    public static void deleteSingleFile(String path) {
        if (AppUtils.fileIsExists(path)) {
            File file = new File(path);
            // Files needs API 26, so older devices keep the file. An IOException, including one
            // from the file vanishing after the check, is only printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    Files.delete(file.toPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取本地视频第一帧为封面
     *
     * @param path
     * @return
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            // release() in finally runs whether setDataSource throws or a frame is returned;
            // getFrameAtTime gives null when no frame can be read.
            media.setDataSource(path);
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除文件夹里面的文件
     */
    public static void rmoveFile(String path) {
        File pathFile = getPathFile(path);
        pathFile.delete();
    }

    /**
     * 获取下载文件夹中的文件
     */
    public static File getPathFile(String path) {
        int start = path.lastIndexOf("/");
        // path must contain '/', or substring(-1) throws. "a/b/c.mp4" gives "/c.mp4", which File
        // resolves as a child of Downloads; rmoveFile deletes that file rather than the given
        // path.
        String name = path.substring(start);
        return new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), name);
    }

    /**
     * Leftover milliseconds are dropped, and hours appear only when non-zero and are not wrapped
     * at 24. Example: 3725000 ms is 3725 s, so 1 h 2 min 5 s gives "1:02:05"; 65000 ms gives
     * "01:05".
     */
    public static String stringForTime(int timeMs) {
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    private static StringBuilder mFormatBuilder;
    private static Formatter mFormatter;

    /**
     * 单位转换 dip == dp
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive results to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28. Negative values truncate toward zero.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * list中根据值来删除数据
     *
     * @param list
     * @param target
     */
    public static void removeList(List<String> list, String target) {
        // Removing through the iterator avoids a ConcurrentModificationException. Every equal
        // element is removed, a null target removes nothing, and a null list element throws on
        // equals.
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals(target)) //比较值，而不是地址
                iterator.remove();
        }
    }

    private static boolean checkDiffrent5(List<String> source, List<String> target) {
        long t1 = System.nanoTime();
        System.out.println("消耗时间为： " + (System.nanoTime() - t1));
        // Sorts both lists in place by hash code, so callers see them reordered, then compares
        // their printed forms.
        source.sort(Comparator.comparing(p -> p.hashCode()));
        target.sort(Comparator.comparing(p -> p.hashCode()));
        return source.toString().equals(target.toString());
    }

    /**
     * Counts are not compared: [a, a, b] and [a, b, b] have equal size and each contains the
     * other, so the result is true. Two empty lists also give true.
     */
    public static boolean checkDiffrent(List<String> source, List<String> target) {
        long t1 = System.nanoTime();
        System.out.println("消耗时间为：" + (System.nanoTime() - t1));
        // Compares without changing either list; a list that holds only part of the other differs.
        return source.size() == target.size() && source.containsAll(target) && target.containsAll(source);
    }


    /**
     * str重置
     *
     * @param textStr
     * @param str
     * @return
     */
    public static String formatString(String textStr, Object... str) {
        // With no arguments the template comes back as-is, so a '%' in it is left alone. Otherwise
        // numbers use Locale.CHINESE, e.g. ("%d件", 3) gives "3件".
        if (str == null || str.length < 1) {
            return textStr;
        }
        return String.format(Locale.CHINESE, textStr, str);
    }


    /**
     * 判断是不是纯字母
     *
     * @param str
     * @return
     */
    public static boolean isChar(String str) {
        // Needs one or more ASCII letters and nothing else; a null str throws.
        boolean flag = str.matches("^[A-Za-z]+$");
        return flag;
    }

    /**
     * 空安全拼接字符串，如果全都为空，则返回码字符串  ""
     *
     * @param str
     * @param rest
     * @return
     */
    public static String concatString(CharSequence str, CharSequence... rest) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(str)) {
            builder.append(str);
        }
        // Null and empty parts are skipped: ("a", null, "", "b") gives "ab".
        for (CharSequence temp : rest) {
            if (!TextUtils.isEmpty(temp)) {
                builder.append(temp);
            }
        }
        return builder.toString();
    }


    /**
     * 电话号码的正则表达式v
     *
     * @param mobileNumber
     * @return
     */
    public static boolean isMobileNO(String mobileNumber) {
        String telRegex = "^1[3|4|5|6|7|8|9][0-9]\\d{8}$";

        // matches() needs the whole string to fit: 11 characters, made of '1', one character from
        // the bracketed class, then nine digits. A null number throws.
        return mobileNumber.matches(telRegex);
    }

    /**
     * 检测是否有网络
     * 当前wifi状态
     *
     * @param context
     * @return
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives false; otherwise the network must be connected, available and of
        // Wi-Fi type.
        return activeNetInfo != null
                && activeNetInfo.isConnected()
                && activeNetInfo.isAvailable()
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 当前手机数据状态
     *
     * @param context
     * @return
     */
    public static boolean isMobile(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo != null
                && activeNetInfo.isConnected()
                && activeNetInfo.isAvailable()
                && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }


    /**
     * 判断连接网络是否成功
     *
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context gives false. Only isAvailable is checked here, not isConnected or the
        // network type as in isWifi and isMobile.
        if (context != null) {

            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();

            if (mNetworkInfo != null) {

                return mNetworkInfo.isAvailable();

            }

        }

        return false;

    }

    /**
     * sha512加密
     *
     * @param dataStr
     * @return
     */
    public static String sha512(String dataStr) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            // getBytes uses the platform charset, which is UTF-8 on Android. A null dataStr throws
            // inside the try and yields "" like any other failure.
            byte[] digest = md.digest(dataStr.getBytes());
            BigInteger bigInt = new BigInteger(1, digest);
            StringBuilder sb = new StringBuilder(bigInt.toString(16));
            // toString(16) drops leading zeros, so the hex is padded back to 128 characters, two
            // per digest byte; a first byte below 0x10 needs at least one '0'.
            while (sb.length() < 128) {
                sb.insert(0, "0");
            }
            return sb.toString();
        } catch (Exception e) {
            Log.e("TAG", "加密" + e);
        }
        return "";
    }

    /**
     * 获取是否是平板设备
     */
    public static boolean isTablet(Context context) {
        // The size bits compare numerically, so LARGE and XLARGE both count as a tablet.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 是否是纵向屏幕
     * @param context
     * @return
     */
    public static boolean isScreenOritationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 获取当前的版本名
     * @param context
     * @return
     */
    public static String getVersionCode(Context context) {
        String vName = "";//版本名
        try {
            //获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            //getPackageName()是当前应用的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
            // Returns versionName, which is null if the package declares none. versionCode is only
            // logged, and "" comes back if the lookup throws.
            vName = packInfo.versionName;
            Log.e("TAG",  "当前版本名和版本号"+packInfo.versionName + "--" + packInfo.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "获取当前版本号出错");
        }
        return vName;
    }


    public static double clamp(double d, double min, double max) {
        // clamp(5, 0, 3) gives 3 and clamp(-1, 0, 3) gives 0. With min above max the result is
        // max, and NaN passes through.
        return Math.min(Math.max(d, min), max);
    }

    /**
     * 格式化手机号
     * @param mobile
     * @return
     */
    public static String formatPhoneNum(String mobile) {
        // "+86 123-4567" gives "1234567": the whole "+86" is removed, then every other non-digit.
        return Pattern.compile("(\\+86)|[^0-9]")
                .matcher(mobile)
                .replaceAll("");
    }



    /**
     * 查找位置是否需要增加空格
     *
     * @param pos 位置
     * @return
     */
    public static boolean isNeedSpace(int pos) {
        if (pos < 4) {
            return false;
        } else if (pos == 4) {
            return true;
        } else {
            // True at 4 and at every fifth position after it: 9 gives (9 + 1) % 5 == 0. Positions
            // 5 to 8 and anything below 4 give false.
            return (pos + 1) % 5 == 0;
        }
    }


    /**
     * 值域映射
     * @param value 要映射的值
     * @param fromStart 映射域起点
     * @param fromEnd 映射域终点
     * @param toStart 被映射域起点
     * @param toEnd 被映射域终点
     * @return
     */
    public static double mapValueFromRangeToRange(double value, double fromStart, double fromEnd, double toStart, double toEnd) {
        // Linear and unclamped: 5 mapped from [0, 10] to [100, 200] gives normal 0.5 and a result
        // of 150, while 15 gives 250. Equal fromStart and fromEnd yield infinity or NaN.
        double fromAbs = value - fromStart;
        double fromMaxAbs = fromEnd - fromStart;

        double normal = fromAbs / fromMaxAbs;

        double toMaxAbs = toEnd - toStart;
        double toAbs = toMaxAbs * normal;

        double to = toAbs + toStart;
        return to;
    }
}
