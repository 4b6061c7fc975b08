package com.rallenex.tecsa.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.rallenex.tecsa.App;

import java.util.HashMap;
import java.util.Map;

public class SpUtils {

    private static Map<String, SpUtils> instances = new HashMap();
    private SharedPreferences prefs;

    private SpUtils(String str) {
        this.prefs = App.instance.getSharedPreferences(str, Context.MODE_PRIVATE);
    }

    public static SpUtils getDefault() {
        return getInstance("");
    }

    public static SpUtils getInstance(String str) {
        if (isBlank(str)) {
            str = "spUtils";
        }
        SpUtils spUtils = (SpUtils) instances.get(str);
        if (spUtils != null) {
            return spUtils;
        }
        spUtils = new SpUtils(str);
        instances.put(str, spUtils);
        return spUtils;
    }

    private static boolean isBlank(String obj) {
        if (obj == null) {
            return true;
        }
        int length = obj.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(obj.charAt(i))) {
                return false;
            }
        }
        return true;
    }


    public String getString(@NonNull String str) {
        return getString(str, "");
    }

    public String getString(@NonNull String str, @NonNull String str2) {
        return this.prefs.getString(str, str2);
    }

}
