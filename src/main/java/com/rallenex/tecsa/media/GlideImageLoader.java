package com.rallenex.tecsa.media;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bilibili.boxing.O000000o.O000000o_2;
import com.bilibili.boxing.O000000o.O00000o0_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.O00000oo.O00000Oo.O0000o0;
import com.bumptech.glide.O00000oo.O000O0OO;
import com.rallenex.tecsa.R;

/**
 * 图片加载util
 */

public class GlideImageLoader implements O00000o0_2 {
    @Override
    public void O000000o(@NonNull ImageView imageView, @NonNull String absPath, int width, int height) {
        String path = "file://" + absPath;
        try {
            Glide.O00000Oo(imageView.getContext()).O000000o(path).O000000o(R.mipmap.ic_boxing_default_image).O00000o0().
                    O000000o().O000000o(width, height).O000000o(imageView);
        } catch (IllegalArgumentException e) {

        }
    }

    @Override
    public void O000000o(@NonNull final ImageView imageView, @NonNull String absPath, int width, int height, final O000000o_2 callback) {
        String path = "file://" + absPath;
        com.bumptech.glide.O00000Oo_2<String> loader =
                Glide.O00000Oo(imageView.getContext()).O000000o(path).O0000OOo();
        // A zero or negative width or height leaves the loader's size unset.
        if (width > 0 && height > 0) {
            loader.O000000o(width, height);
        }
        loader.O000000o(new O000O0OO<String, Bitmap>() {
            @Override
            public boolean O000000o(Exception e, String model, O0000o0<Bitmap> target, boolean isFirstResource) {
                // With a callback the error is passed to it and true is returned; without one,
                // false is returned.
                if (callback != null) {
                    callback.O000000o(e);
                    return true;
                }
                return false;
            }

            @Override
            public boolean O000000o(Bitmap resource, String model, O0000o0<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // The bitmap is set here only when both it and a callback are present; otherwise
                // false is returned and the view is left to the final load into imageView.
                if (resource != null && callback != null) {
                    imageView.setImageBitmap(resource);
                    callback.O000000o();
                    return true;
                }
                return false;
            }
        }).O000000o(imageView);
    }
}
