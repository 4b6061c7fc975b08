// Stand-in for Boxing's BoxingCrop singleton, under the app's short names.
package com.bilibili.boxing;

import com.bilibili.boxing.O000000o.O00000Oo_2;

public class O00000o0_2 {
    private static final O00000o0_2 INSTANCE = new O00000o0_2();
    private volatile O00000Oo_2 presenter;

    /** getInstance */
    public static O00000o0_2 O000000o() { return INSTANCE; }
    /** init(cropPresenter) */
    public void O000000o(O00000Oo_2 presenter) { this.presenter = presenter; }
    public O00000Oo_2 getPresenter() { return presenter; }
}
