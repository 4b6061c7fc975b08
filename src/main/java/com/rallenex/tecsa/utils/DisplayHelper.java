/*
 * Lazily created holder of a Context that reports screen density and pixel size from its display
 * metrics; init must run before any getter, since the getters read the context without a null
 * check.
 */
package com.rallenex.tecsa.utils;

import android.content.Context;

public class DisplayHelper {


    public static DisplayHelper instance;
    private Context context;

    public DisplayHelper() {
        super();
    }

    /**
     * Checks once without the lock and again inside it, so the common path avoids synchronisation.
     */
    public static DisplayHelper getInstance() {
        if (instance == null) {
            synchronized (DisplayHelper.class) {
                if (instance == null) {
                    instance = new DisplayHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public float getDensity() {
        return this.context.getResources().getDisplayMetrics().density;
    }

    public int getScreenHeight() {
        return this.context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth() {
        return this.context.getResources().getDisplayMetrics().widthPixels;
    }

}
