/*
 * Stand-in for yzq's zxing scanner library (JitPack only, not served here): the scanner's
 * settings, passed to CaptureActivity as the extra "zxingConfig".
 */
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    /** Kept for the caller; the stand-in has no viewfinder, so it changes nothing. */
    private boolean fullScreenScan = true;

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }
}
