// Stand-in for Glide 3's DrawableRequestBuilder, under the app's short names.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;
import com.bumptech.glide.O00000oo.O00000Oo.O0000o0;
import com.bumptech.glide.load.resource.O000000o.O00000Oo_2;

public class O00000o0_2<T> {
    private final Context context;
    private final T model;
    private int placeholder, width, height;
    private boolean centerCrop;

    O00000o0_2(Context context, T model) { this.context = context; this.model = model; }

    /** placeholder */
    public O00000o0_2<T> O000000o(int resId) { placeholder = resId; return this; }
    /** centerCrop */
    public O00000o0_2<T> O00000o0() { centerCrop = true; return this; }
    /** dontAnimate (no-op) */
    public O00000o0_2<T> O000000o() { return this; }
    /** override(width, height) */
    public O00000o0_2<T> O000000o(int w, int h) { width = w; height = h; return this; }
    /** asBitmap */
    public com.bumptech.glide.O00000Oo_2<T> O0000OOo() { return new com.bumptech.glide.O00000Oo_2<>(model, width, height); }

    /** into(imageView): placeholder now, image when loaded */
    public void O000000o(final ImageView view) {
        if (placeholder != 0) view.setImageResource(placeholder);
        Glide.load(String.valueOf(model), width, height, centerCrop, view, (b, e) -> {
            if (b != null) view.setImageDrawable(new O00000Oo_2(view.getResources(), b));
        });
    }

    /** into(target) */
    public void O000000o(final O0000o0<O00000Oo_2> target) {
        Glide.load(String.valueOf(model), width, height, centerCrop, null, (b, e) -> {
            if (b != null) target.O000000o(new O00000Oo_2(context.getResources(), b), null);
            else target.O000000o(e, placeholder != 0 ? context.getResources().getDrawable(placeholder) : null);
        });
    }
}
