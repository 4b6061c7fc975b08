// Stand-in for Boxing's BoxingCropOption, under the app's short names.
package com.bilibili.boxing.model.config;

import android.net.Uri;
import java.io.Serializable;

/** Crop settings; the destination is kept as a string so the option stays Serializable. */
public class BoxingCropOption implements Serializable {
    private final String destination;
    private float aspectX, aspectY;
    private int maxWidth, maxHeight;

    private BoxingCropOption(Uri destination) { this.destination = destination == null ? null : destination.toString(); }

    /** with(destination) */
    public static BoxingCropOption O000000o(Uri destination) { return new BoxingCropOption(destination); }
    /** aspectRatio(x, y) */
    public BoxingCropOption O000000o(float x, float y) { aspectX = x; aspectY = y; return this; }
    /** aspect x */
    public float O000000o() { return aspectX; }
    /** aspect y */
    public float O00000Oo() { return aspectY; }
    /** max width (0 = no limit) */
    public int O00000o() { return maxWidth; }
    /** max height (0 = no limit) */
    public int O00000o0() { return maxHeight; }
    /** destination */
    public Uri O00000oO() { return destination == null ? null : Uri.parse(destination); }
}
