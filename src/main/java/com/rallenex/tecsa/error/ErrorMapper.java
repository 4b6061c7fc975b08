/*
 * Maps any throwable to an ApiException with a numeric code and a user-facing message. Types are
 * checked in this order: O0000Oo gets 1003, ResultException keeps its own code and message, JSON
 * and parse errors get 1001, connection, unknown-host and timeout errors get 1002, and anything
 * else gets 1000.
 */
package com.rallenex.tecsa.error;

import O00000oO.O0000Oo;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.rallenex.tecsa.R;
import com.rallenex.tecsa.utils.AppInfo;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

/**
 * 异常类型转换
 */
public class ErrorMapper {
    /**
     * 异常类型转换
     */
    public static ApiException toApiException(Throwable throwable) {
        ApiException apiException = null;
        if (throwable instanceof O0000Oo) {

            O0000Oo httpException = (O0000Oo) throwable;
            apiException = new ApiException(throwable, 1003);

            // The HTTP code and message are only logged; the user sees the fixed network-error
            // text whatever the status is.
            Log.e("code  ",httpException.code()+"  "+httpException.getMessage());
            apiException.setDisplayMessage("网络错误");

        } else if (throwable instanceof ResultException) {
            ResultException resultException = (ResultException) throwable;
            // The server's own code passes through unchanged, so it can equal one of the fixed
            // codes below; for example, a server code 1001 matches the parse-error code.
            apiException = new ApiException(resultException, resultException.getCode());
            apiException.setDisplayMessage(resultException.getMsg());
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            apiException = new ApiException(throwable, 1001);
            apiException.setDisplayMessage("解析错误");
        } else if (throwable instanceof ConnectException
                || throwable instanceof UnknownHostException
                || throwable instanceof SocketTimeoutException) {
            apiException = new ApiException(throwable, 1002);
            // Unlike the other branches, this message comes from a string resource read through
            // AppInfo.
            apiException.setDisplayMessage(AppInfo.getStringRes(R.string.net_error_tip));
        } else {
            apiException = new ApiException(throwable, 1000);
            apiException.setDisplayMessage("未知错误");
        }
        return apiException;
    }
}
