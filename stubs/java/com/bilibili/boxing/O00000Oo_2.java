// Stand-in for Boxing's BoxingMediaLoader singleton, under the app's short names.
package com.bilibili.boxing;

import com.bilibili.boxing.O000000o.O00000o0_2;

public class O00000Oo_2 {
    private static final O00000Oo_2 INSTANCE = new O00000Oo_2();
    private volatile O00000o0_2 loader;

    /** getInstance */
    public static O00000Oo_2 O000000o() { return INSTANCE; }
    /** init(loader) */
    public void O000000o(O00000o0_2 loader) { this.loader = loader; }
    public O00000o0_2 getLoader() { return loader; }
}
