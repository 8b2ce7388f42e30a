/*
 * Stand-in for the Hyphenate (Easemob) IM SDK, whose served build needs native libraries that the
 * Robolectric host lacks. The result of a login or logout call.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
