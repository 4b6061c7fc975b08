// Stand-in for the toast library's style interface under the names the app was built against.
package com.O000000o.O000000o;

/** Toast style. Offsets, radius, z and paddings are in dp. */
public interface O000000o_2 {
    /** Gravity. */ int O000000o();
    /** X offset. */ int O00000Oo();
    /** Y offset. */ int O00000o0();
    /** Corner radius. */ int O00000o();
    /** Z (elevation). */ int O00000oO();
    /** Background colour. */ int O00000oo();
    /** Text colour. */ int O0000O0o();
    /** Text size in sp. */ float O0000OOo();
    /** Max lines. */ int O0000Oo0();
    /** Padding left. */ int O0000Oo();
    /** Padding top. */ int O0000OoO();
    /** Padding right. */ int O0000Ooo();
    /** Padding bottom. */ int O0000o00();
}
