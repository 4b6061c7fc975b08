// Stand-in for Boxing's BoxingConfig, under the app's short names.
package com.bilibili.boxing.model.config;

import java.io.Serializable;

/** Picker settings; travels as a Serializable Intent extra. */
public class BoxingConfig implements Serializable {
    /**
     * Only SINGLE_IMG here; Boxing's mode enum also has multi-image and video modes.
     */
    public enum O000000o_2 { SINGLE_IMG }

    private int placeholderRes;
    private BoxingCropOption cropOption;

    /** Only single-image picking is offered. */
    public BoxingConfig(O000000o_2 mode) { }

    /** needCamera(iconRes): the picker has no camera entry */
    public BoxingConfig O000000o(int cameraIconRes) { return this; }
    /** withCropOption */
    public BoxingConfig O000000o(BoxingCropOption option) { cropOption = option; return this; }
    /** withMediaPlaceHolderRes */
    public BoxingConfig O00000Oo(int res) { placeholderRes = res; return this; }

    public int getPlaceholderRes() { return placeholderRes; }
    public BoxingCropOption getCropOption() { return cropOption; }
}
