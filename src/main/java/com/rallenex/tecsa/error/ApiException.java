/*
 * Extends ResultException with a separate display message that starts null and is set afterwards.
 * The Throwable constructor takes the cause's message, or null when the cause is null, and records
 * that throwable as the cause.
 */
package com.rallenex.tecsa.error;

/**
 * 带错误码和提示文字的异常; 由结果码构造时即是服务器的非成功结果
 */
public class ApiException extends ResultException {

    private String displayMessage;

    public ApiException(Throwable throwable, int code) {
        super(code, throwable == null ? null : throwable.getMessage());
        initCause(throwable);
    }

    public ApiException(int code, String msg) {
        super(code, msg);
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
