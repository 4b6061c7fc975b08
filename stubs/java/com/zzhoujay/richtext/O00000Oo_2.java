// Stand-in for RichText's cache set-up under the names the app was built against.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

public final class O00000Oo_2 {
    private O00000Oo_2() { }

    /** Creates the "richText" cache folder under the app's cache dir. */
    public static void O000000o(Context context) {
        new File(context.getCacheDir(), "richText").mkdirs();
    }
}
