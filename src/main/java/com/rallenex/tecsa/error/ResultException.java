/*
 * Unchecked exception that carries a final result code alongside its message; getMsg returns the
 * same text as getMessage.
 */
package com.rallenex.tecsa.error;

/**
 * 服务器返回的非成功结果
 */
public class ResultException extends RuntimeException {

    private final int code;

    public ResultException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return getMessage();
    }
}
