// Stand-in for Glide 3's RequestListener, under the app's short names.
package com.bumptech.glide.O00000oo;

import com.bumptech.glide.O00000oo.O00000Oo.O0000o0;

/** Returning true means the listener handled the outcome itself. */
public interface O000O0OO<T, R> {
    /** onException */
    boolean O000000o(Exception e, T model, O0000o0<R> target, boolean isFirstResource);
    /** onResourceReady */
    boolean O000000o(R resource, T model, O0000o0<R> target, boolean isFromMemoryCache, boolean isFirstResource);
}
