// Stand-in for Glide 3's BitmapRequestBuilder, under the app's short names.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.O00000oo.O000000o.O00000o0_2;
import com.bumptech.glide.O00000oo.O00000Oo.O0000o0;
import com.bumptech.glide.O00000oo.O000O0OO;

public class O00000Oo_2<T> {
    private final T model;
    private int width, height;
    private O000O0OO<T, Bitmap> listener;

    O00000Oo_2(T model, int width, int height) { this.model = model; this.width = width; this.height = height; }

    /** override(width, height) */
    public O00000Oo_2<T> O000000o(int w, int h) { width = w; height = h; return this; }
    /** listener */
    public O00000Oo_2<T> O000000o(O000O0OO<T, Bitmap> l) { listener = l; return this; }

    /** into(imageView); a listener returning false leaves the default (bitmap shown / nothing on failure) */
    public void O000000o(final ImageView view) {
        final O0000o0<Bitmap> target = new O0000o0<Bitmap>() {
            @Override
            public void O000000o(Bitmap resource, O00000o0_2<? super Bitmap> animation) { view.setImageBitmap(resource); }

            @Override
            public void O000000o(Exception e, Drawable errorDrawable) { }
        };
        Glide.load(String.valueOf(model), width, height, false, view, (b, e) -> {
            if (b != null) {
                if (listener == null || !listener.O000000o(b, model, target, false, true)) target.O000000o(b, null);
            } else if (listener != null) {
                listener.O000000o(e, model, target, true);
            }
        });
    }
}
