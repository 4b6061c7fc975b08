// Stand-in for Boxing's Boxing entry class, under the app's short names.
package com.bilibili.boxing;

import android.app.Activity;
import android.content.*;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import java.io.Serializable;
import java.util.ArrayList;

public class O000000o_2 {
    /** Intent extra: the BoxingConfig (Serializable). */
    public static final String EXTRA_CONFIG = "boxing.config";
    /** Intent extra: the result, an ArrayList&lt;BaseMedia&gt; (Serializable). */
    public static final String EXTRA_RESULT = "boxing.result";

    private final BoxingConfig config;
    private Intent intent;

    private O000000o_2(BoxingConfig config) { this.config = config; }

    /** of(config) */
    public static O000000o_2 O000000o(BoxingConfig config) { return new O000000o_2(config); }

    /** withIntent(context, pickerActivity) */
    public O000000o_2 O000000o(Context context, Class<?> pickerActivity) {
        intent = new Intent(context, pickerActivity).putExtra(EXTRA_CONFIG, config);
        return this;
    }

    /** start(activity, requestCode) */
    public void O000000o(Activity activity, int requestCode) { activity.startActivityForResult(intent, requestCode); }

    /** getResult(data): the picked media, or null */
    @SuppressWarnings("unchecked")
    public static ArrayList<BaseMedia> O000000o(Intent data) {
        Serializable s = data == null ? null : data.getSerializableExtra(EXTRA_RESULT);
        return s instanceof ArrayList ? (ArrayList<BaseMedia>) s : null;
    }
}
