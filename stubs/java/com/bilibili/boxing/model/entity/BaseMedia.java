// Stand-in for Boxing's BaseMedia, under the app's short names.
package com.bilibili.boxing.model.entity;

import java.io.Serializable;

/** A picked file. */
public class BaseMedia implements Serializable {
    private final String path;

    public BaseMedia(String path) { this.path = path; }

    /** getPath */
    public String O00000o0() { return path; }
}
