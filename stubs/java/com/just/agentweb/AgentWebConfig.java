// Stand-in for AgentWeb's AgentWebConfig under the names the app was built against.
package com.just.agentweb;

import android.content.Context;
import android.webkit.CookieManager;

import java.io.File;

public final class AgentWebConfig {
    private AgentWebConfig() { }

    public static void syncCookie(String url, String cookie) {
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        cm.setCookie(url, cookie);
        cm.flush();
    }

    /** Deletes the WebView cache folders under the app's cache dir; never throws. */
    public static void clearDiskCache(Context context) {
        try {
            File cache = context.getCacheDir();
            delete(new File(cache, "org.chromium.android_webview"));
            delete(new File(cache, "WebView"));
        } catch (RuntimeException ignored) {
        }
    }

    private static void delete(File f) {
        File[] kids = f.listFiles();
        if (kids != null) for (File k : kids) delete(k);
        f.delete();
    }
}
