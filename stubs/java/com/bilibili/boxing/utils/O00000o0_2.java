// Stand-in for Boxing's BoxingFileHelper, under the app's short names.
package com.bilibili.boxing.utils;

import android.content.Context;
import android.os.Environment;
import java.io.File;

public final class O00000o0_2 {
    private O00000o0_2() { }

    /** getCacheDir: external cache dir + "/boxing" (created), or "" when unavailable */
    public static String O000000o(Context context) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) return "";
        File base = context.getExternalCacheDir();
        File dir = base == null ? null : new File(base, "boxing");
        return dir != null && (dir.isDirectory() || dir.mkdirs()) ? dir.getAbsolutePath() : "";
    }
}
