/*
 * Stand-in for the Hyphenate (Easemob) IM SDK's log: writes to Android's log.
 */
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
