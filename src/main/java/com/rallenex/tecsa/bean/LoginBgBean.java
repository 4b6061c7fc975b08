/*
 * Response model extending HttpBean with three string fields, error, backimg and index, exposed
 * through plain getters and setters; each stays null until set.
 */
package com.rallenex.tecsa.bean;

public class LoginBgBean extends HttpBean {

    private String error;
    private String backimg;
    private String index;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getBackimg() {
        return backimg;
    }

    public void setBackimg(String backimg) {
        this.backimg = backimg;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
