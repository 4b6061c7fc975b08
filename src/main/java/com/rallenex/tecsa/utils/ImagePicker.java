/*
 * Starts single-image selection through BoxingActivity, optionally with a crop at a given aspect
 * ratio, and turns a Bitmap into Base64 JPEG text for upload. Both pickers pass the same 10001 to
 * the final start call. The compression helpers return null on failure, and bitmapToBase64 turns
 * that into an empty string.
 */
package com.rallenex.tecsa.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.bilibili.boxing.O000000o_2;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.rallenex.tecsa.R;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

public class ImagePicker {

    public static void pickCropped(Activity activity, float aspectX, float aspectY) {
        String cacheDir = com.bilibili.boxing.utils.O00000o0_2.O000000o(activity);
        // Without a cache directory there is nowhere to write the crop, so the user is told
        // storage is denied and nothing starts.
        if (TextUtils.isEmpty(cacheDir)) {
            Toast.makeText(activity.getApplicationContext(), R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
            return;
        }
        // The crop target is a file URI in the cache directory named from the current time in
        // milliseconds, as in <millis>.png, with the given aspect ratio.
        O000000o_2.O000000o(new BoxingConfig(BoxingConfig.O000000o_2.SINGLE_IMG).O000000o(R.mipmap.ic_boxing_camera_white).O000000o(BoxingCropOption.O000000o(new Uri.Builder().scheme("file").appendPath(cacheDir).appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis())).build()).O000000o(aspectX, aspectY))).O000000o(activity, BoxingActivity.class).O000000o(activity, 10001);
    }

    public static void pickImage(Activity activity) {
        O000000o_2.O000000o(new BoxingConfig(BoxingConfig.O000000o_2.SINGLE_IMG).O000000o(R.mipmap.ic_boxing_camera_white).O00000Oo(R.mipmap.ic_boxing_default_image)).O000000o(activity, BoxingActivity.class).O000000o(activity, 10001);
    }


    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        try {
            // JPEG at quality 80 out of 100; any exception yields "", the same result as a null
            // bitmap.
            return Base64.encodeToString(compressJpeg(bitmap, 80), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static byte[] compressJpeg(Bitmap bitmap, int quality) {
        return compress(bitmap, Bitmap.CompressFormat.JPEG, quality);
    }

    public static byte[] compress(Bitmap bitmap, Bitmap.CompressFormat compressFormat, int quality) {
        if (bitmap == null) {
            return null;
        }
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(compressFormat, quality, byteArrayOutputStream);
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
