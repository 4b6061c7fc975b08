/*
 * Static helpers for request metadata and resources: version name, millisecond timestamp,
 * dash-free UUID and lower-case hex MD5 feed RequestParams, while the resource getters read
 * through App.instance.
 */
package com.rallenex.tecsa.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

import com.rallenex.tecsa.App;

import java.security.MessageDigest;
import java.util.UUID;

public class AppInfo {

    public static boolean debug;

    /**
     * Returns an empty string if the package lookup fails, so callers never get null here.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String timestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * A random UUID without its four dashes is 32 hex characters.
     */
    public static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String md5(String text) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(text.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuffer buffer = new StringBuffer("");
            // Each byte widens to an int in -128..127; adding 256 to negatives gives 0..255, e.g.
            // -1 becomes 255 ("ff"), and values under 16 get a leading zero, e.g. 10 gives "0a",
            // so the digest is always 32 characters.
            for (int i : digest) {
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    buffer.append("0");
                }
                buffer.append(Integer.toHexString(i));
            }
            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null if the digest fails, unlike getVersionName, which falls back to an
            // empty string.
            return null;
        }
    }

    /**
     * Needs App.instance to be set before use, as does getColorRes.
     */
    public static String getStringRes(@StringRes int resId) {
        return App.instance.getResources().getString(resId);
    }

    public static int getColorRes(@ColorRes int resId) {
        return App.instance.getResources().getColor(resId);
    }

}
