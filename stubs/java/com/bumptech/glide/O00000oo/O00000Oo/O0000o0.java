// Stand-in for Glide 3's Target interface, under the app's short names.
package com.bumptech.glide.O00000oo.O00000Oo;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.O00000oo.O000000o.O00000o0_2;

public interface O0000o0<R> {
    /** onResourceReady */
    void O000000o(R resource, O00000o0_2<? super R> animation);
    /** onLoadFailed */
    void O000000o(Exception e, Drawable errorDrawable);
}
