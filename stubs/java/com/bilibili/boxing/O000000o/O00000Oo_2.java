// Stand-in for Boxing's IBoxingCrop interface, under the app's short names.
package com.bilibili.boxing.O000000o;

import android.content.*;
import android.net.Uri;
import android.support.v4.app.Fragment;
import com.bilibili.boxing.model.config.BoxingCropOption;

public interface O00000Oo_2 {
    /** onStartCrop */
    void O000000o(Context context, Fragment fragment, BoxingCropOption cropOption, String absPath, int requestCode);
    /** onCropFinish: the cropped image's Uri, or null */
    Uri O000000o(int requestCode, Intent data);
}
