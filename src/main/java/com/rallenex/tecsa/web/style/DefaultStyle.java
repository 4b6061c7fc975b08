/*
 * Supplies fixed style values for the O000000o_2 interface and is registered at startup by App
 * through O0000O0o.O000000o. It returns PADDING (16), RADIUS (30), two color-like ints,
 * Gravity.CENTER and several zeros. O0000Ooo and O0000o00 delegate to O0000Oo and O0000OoO, so
 * changing PADDING changes their results too.
 */
package com.rallenex.tecsa.web.style;

import android.view.Gravity;

import com.O000000o.O000000o.O000000o_2;

/**
 * 样式默认设置
 */
public class DefaultStyle implements O000000o_2 {
    private static final int PADDING = 16;
    private static final int RADIUS = 30;

    @Override
    public int O00000Oo() {
        return 0;
    }

    @Override
    public int O00000o0() {
        return 0;
    }

    @Override
    public int O0000OoO() {
        return PADDING;
    }

    @Override
    public float O0000OOo() {
        // Returns PADDING widened to float, 16.0f.
        return PADDING;
    }

    @Override
    public int O00000o() {
        return RADIUS;
    }

    @Override
    public int O00000oO() {
        return 10;
    }

    @Override
    public int O0000O0o() {
        return 0xeeffffff;
    }

    @Override
    public int O00000oo() {
        return 0x88000000;
    }

    @Override
    public int O0000Oo0() {
        return 3;
    }

    @Override
    public int O0000Ooo() {
        return O0000Oo();
    }

    @Override
    public int O0000o00() {
        return O0000OoO();
    }

    @Override
    public int O000000o() {
        return Gravity.CENTER;
    }

    @Override
    public int O0000Oo() {
        return PADDING;
    }
}
