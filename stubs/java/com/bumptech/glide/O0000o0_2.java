// Stand-in for Glide 3's RequestManager, under the app's short names.
package com.bumptech.glide;

import android.content.Context;

public class O0000o0_2 {
    private final Context context;

    O0000o0_2(Context context) { this.context = context; }

    /** load(http(s) url, file:// url or path) */
    public O00000o0_2<String> O000000o(String model) { return new O00000o0_2<>(context, model); }
}
