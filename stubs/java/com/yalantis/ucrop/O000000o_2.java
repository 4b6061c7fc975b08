// Stand-in for uCrop's UCrop request builder, under the app's short names.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import java.io.Serializable;

public class O000000o_2 {
    public static final String EXTRA_INPUT_URI = "ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "ucrop.OutputUri";
    public static final String EXTRA_OPTIONS = "ucrop.Options";
    public static final String EXTRA_ERROR = "ucrop.Error";
    /** result code of a failed crop (the Throwable is in EXTRA_ERROR) */
    public static final int RESULT_ERROR = 96;

    private final Intent intent = new Intent();

    /** of(source, destination) */
    public static O000000o_2 O000000o(Uri source, Uri destination) {
        O000000o_2 u = new O000000o_2();
        u.intent.putExtra(EXTRA_INPUT_URI, source).putExtra(EXTRA_OUTPUT_URI, destination);
        return u;
    }

    /** withOptions */
    public O000000o_2 O000000o(O000000o_3 options) { intent.putExtra(EXTRA_OPTIONS, options); return this; }

    /** start for result: from the fragment when given, else from the context as an Activity */
    public void O000000o(Context context, Fragment fragment, int requestCode) {
        intent.setClass(context != null ? context : fragment.getActivity(), UCropActivity.class);
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /** getOutput */
    public static Uri O000000o(Intent result) { return result == null ? null : (Uri) result.getParcelableExtra(EXTRA_OUTPUT_URI); }
    /** getError */
    public static Throwable O00000Oo(Intent result) { return result == null ? null : (Throwable) result.getSerializableExtra(EXTRA_ERROR); }

    /** Crop options. */
    public static class O000000o_3 implements Serializable {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        int maxWidth, maxHeight;
        float aspectX, aspectY;

        /** setCompressionFormat */
        public void O000000o(Bitmap.CompressFormat f) { format = f; }
        /** withMaxResultSize (0 = no limit) */
        public void O000000o(int maxW, int maxH) { maxWidth = maxW; maxHeight = maxH; }
        /** withAspectRatio (0 = whole image) */
        public void O000000o(float x, float y) { aspectX = x; aspectY = y; }
        /** setFreeStyleCropEnabled: the crop is always centred, so no effect */
        public void O000000o(boolean enabled) { }
    }
}
