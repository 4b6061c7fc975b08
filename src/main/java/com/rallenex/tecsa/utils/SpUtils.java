/*
 * Caches one wrapper per SharedPreferences name, all private to the app and opened through
 * App.instance; getDefault uses the name "spUtils", and getString returns an empty string for
 * missing keys.
 */
package com.rallenex.tecsa.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.rallenex.tecsa.App;

import java.util.HashMap;
import java.util.Map;

public class SpUtils {

    private static Map<String, SpUtils> instances = new HashMap<>();
    private SharedPreferences prefs;

    private SpUtils(String name) {
        this.prefs = App.instance.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SpUtils getDefault() {
        return getInstance("");
    }

    public static SpUtils getInstance(String name) {
        // Null or all-whitespace names map to "spUtils", so getDefault and getInstance("  ") share
        // one store.
        if (isBlank(name)) {
            name = "spUtils";
        }
        // Reusing the cached wrapper means each name opens its preferences only once.
        SpUtils spUtils = instances.get(name);
        if (spUtils != null) {
            return spUtils;
        }
        spUtils = new SpUtils(name);
        instances.put(name, spUtils);
        return spUtils;
    }

    private static boolean isBlank(String text) {
        if (text == null) {
            return true;
        }
        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }


    public String getString(@NonNull String key) {
        // RequestParams relies on this empty default to skip the signature when the account or
        // token is missing.
        return getString(key, "");
    }

    public String getString(@NonNull String key, @NonNull String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }

}
