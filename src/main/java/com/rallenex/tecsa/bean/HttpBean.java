/*
 * Holds a reply's numeric code, which can be set but is not read here.
 */
package com.rallenex.tecsa.bean;

/**
 * 返回数据的基类
 */
public class HttpBean {

    private int code;

    public void setCode(int code) {
        this.code = code;
    }
}
