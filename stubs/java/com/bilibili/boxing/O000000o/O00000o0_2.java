// Stand-in for Boxing's IBoxingMediaLoader interface, under the app's short names.
package com.bilibili.boxing.O000000o;

import android.support.annotation.NonNull;
import android.widget.ImageView;

public interface O00000o0_2 {
    /** displayThumbnail */
    void O000000o(@NonNull ImageView imageView, @NonNull String absPath, int size, int mResize);
    /** displayRaw */
    void O000000o(@NonNull ImageView imageView, @NonNull String absPath, int mWidth, int mHeight, O000000o_2 callback);
}
