/*
 * Static logging and toast helper: log tags name the calling class, method and line, errors are
 * split into chunks, and toasts need a context given once through init.
 */
package com.rallenex.tecsa.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

public class Logger {
    private static String tagFilter = ".*";
    /**
     * True by default, so logging works before init is called.
     */
    private static boolean enabled = true;
    private static Context appContext;

    public static void logDebug(Object obj) {
        if (isEnabled()) {
            // Index 1 is the caller of this method, so the tag reads e.g. "Y->Foo.bar  line: 42".
            StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            String className = stackTraceElement.getClassName();
            String tag = "Y->" + className.substring(className.lastIndexOf(".") + 1) + "." + stackTraceElement.getMethodName() + "  line: " + stackTraceElement.getLineNumber();
            if (obj == null) {
                Log.d(tag, "null");
                return;
            }
            Log.d(tag, obj.toString() + " ");
        }
    }

    public static void logError(Object obj) {
        if (isEnabled()) {
            StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            String className = stackTraceElement.getClassName();
            String tag = "Y->" + className.substring(className.lastIndexOf(".") + 1) + "." + stackTraceElement.getMethodName() + "  line: " + stackTraceElement.getLineNumber();
            if (obj == null) {
                Log.e(tag, "null");
            } else {
                // Long messages are logged in chunks
                int length = 2001 - tag.length();
                String text = obj.toString();
                // Each chunk is 2001 minus the tag length; with a 31-character tag, 5000
                // characters log as 1970, 1970 and 1060.
                while (text.length() > length) {
                    Log.e(tag, text.substring(0, length));
                    text = text.substring(length);
                }
                Log.e(tag, text);
            }
        }
    }

    public static void showToast(String message) {
        // Without a context no toast is shown; an exception is logged instead, so the missing init
        // is visible.
        if (appContext == null) {
            try {
                throw new Exception("得先初始化context！");
            } catch (Exception e) {
                logError(e);
            }
        } else if (!TextUtils.isEmpty(message)) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void init(Context context, boolean enabled) {
        // Only the first non-null context is kept; later calls change nothing, including the
        // enabled flag.
        if (context == null || appContext != null) {
            return;
        }
        appContext = context;
        Logger.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
