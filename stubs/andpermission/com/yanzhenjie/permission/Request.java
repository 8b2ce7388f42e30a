/*
 * Replacement for AndPermission 2.0.0-rc4 (its served builds name the old support library or a
 * changed API): one runtime permission request.
 */
package com.yanzhenjie.permission;

public interface Request {
    Request permission(String... permissions);

    Request onGranted(Action granted);

    Request onDenied(Action denied);

    /** Asks Android for the permissions not held yet, then calls onGranted or onDenied. */
    void start();
}
