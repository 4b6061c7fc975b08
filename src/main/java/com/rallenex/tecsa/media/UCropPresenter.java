/*
 * Crop handler implementing a boxing crop interface. The first method builds a file URI for the
 * image, sets PNG output and the crop option's values, then starts the ucrop library's flow for
 * the fragment with the given request code. The second reads the cropped image's Uri from the
 * returned intent and gives null when there is no intent or ucrop reports an error.
 */
package com.rallenex.tecsa.media;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bilibili.boxing.O000000o.O00000Oo_2;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.yalantis.ucrop.O000000o_2;

/**
 * 图片剪裁类
 */
public class UCropPresenter implements O00000Oo_2 {

    @Override
    public void O000000o(Context context, Fragment fragment, @NonNull BoxingCropOption cropOption, @NonNull String absPath, int requestCode) {
        Uri uri = new Uri.Builder().scheme("file").appendPath(absPath).build();
        O000000o_2.O000000o_3 options = new O000000o_2.O000000o_3();
        options.O000000o(Bitmap.CompressFormat.PNG);
        options.O000000o(cropOption.O00000o(), cropOption.O00000o0());
        options.O000000o(cropOption.O000000o(), cropOption.O00000Oo());
        options.O000000o(true);
        O000000o_2.O000000o(uri, cropOption.O00000oO()).O000000o(options).O000000o(context, fragment, requestCode);
    }

    @Override
    public Uri O000000o(int requestCode, Intent data) {
        if (data == null) {
            return null;
        }
        // A reported crop error is checked before the Uri is read, so a failed crop yields null
        // and never a partial result.
        final Throwable cropError = O000000o_2.O00000Oo(data);
        if (cropError != null) {
            return null;
        }
        return O000000o_2.O000000o(data);
    }
}
