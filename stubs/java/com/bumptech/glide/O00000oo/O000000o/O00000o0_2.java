// Stand-in for Glide 3's GlideAnimation interface, under the app's short names.
package com.bumptech.glide.O00000oo.O000000o;

/** Transition animation; the stand-in never animates and passes null. */
public interface O00000o0_2<R> {
}
