// Stand-in for QMUI's QMUIDeviceHelper under the names the app was built against.
package com.qmuiteam.qmui.util;

import android.os.Build;

import java.util.Locale;

public final class QMUIDeviceHelper {
    private QMUIDeviceHelper() { }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase(Locale.ROOT).contains("flyme");
    }

    public static boolean isMIUI() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
