// Stand-in for Glide 3's SimpleTarget, under the app's short names.
package com.bumptech.glide.O00000oo.O00000Oo;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.O00000oo.O000000o.O00000o0_2;

public abstract class O0000Oo0<Z> implements O0000o0<Z> {
    /** onLoadFailed (does nothing) */
    @Override
    public void O000000o(Exception e, Drawable errorDrawable) {
    }

    /** onResourceReady */
    @Override
    public abstract void O000000o(Z resource, O00000o0_2<? super Z> glideAnimation);
}
