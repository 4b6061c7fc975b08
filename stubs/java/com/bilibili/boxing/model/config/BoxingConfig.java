// Stand-in for Boxing's BoxingConfig, under the app's short names.
package com.bilibili.boxing.model.config;

import java.io.Serializable;

/** Picker settings; travels as a Serializable Intent extra. */
public class BoxingConfig implements Serializable {
    public enum O000000o_2 { SINGLE_IMG }

    private final O000000o_2 mode;
    private int cameraRes, placeholderRes;
    private BoxingCropOption cropOption;

    public BoxingConfig(O000000o_2 mode) { this.mode = mode; }

    /** needCamera(iconRes) */
    public BoxingConfig O000000o(int cameraIconRes) { cameraRes = cameraIconRes; return this; }
    /** withCropOption */
    public BoxingConfig O000000o(BoxingCropOption option) { cropOption = option; return this; }
    /** withMediaPlaceHolderRes */
    public BoxingConfig O00000Oo(int res) { placeholderRes = res; return this; }

    public int getPlaceholderRes() { return placeholderRes; }
    public BoxingCropOption getCropOption() { return cropOption; }
}
