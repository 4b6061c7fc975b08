/*
 * Generic reply from the server: a numeric code (0 means success, per the class comment), an error
 * text, a typed body and extra string fields, most of them read-only.
 */
package com.rallenex.tecsa.bean;

/**
 * 服务器返回的结果, code 为 0 表示成功
 */
public class Result<T> {

    private int code;
    private String error;
    private T body;
    /**
     * detail is write-only here: it has a setter but no getter.
     */
    private String detail;
    private String backimg;
    private String index;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getBackimg() {
        return backimg;
    }

    public String getIndex() {
        return index;
    }
}
