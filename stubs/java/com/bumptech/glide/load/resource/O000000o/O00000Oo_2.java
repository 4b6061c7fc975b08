// Stand-in for Glide 3's GlideDrawable (bitmap-backed), under the app's short names.
package com.bumptech.glide.load.resource.O000000o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class O00000Oo_2 extends BitmapDrawable {
    public O00000Oo_2(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
