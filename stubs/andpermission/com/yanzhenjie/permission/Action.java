/*
 * Replacement for AndPermission 2.0.0-rc4 (its served builds name the old support library or a
 * changed API): what a request tells when it is answered.
 */
package com.yanzhenjie.permission;

import java.util.List;

public interface Action {
    /** The permissions granted (onGranted) or refused (onDenied). */
    void onAction(List<String> permissions);
}
