/*
 * Base callback whose onError hands every failure to the subclass's handleError as an
 * ApiException, except an ApiException with code 1001 and a ResultException cause, which only
 * shows the login-expired message.
 */
package com.rallenex.tecsa.error;

import O00000Oo.O000000o.O0000o0;

import com.O000000o.O000000o.O0000O0o;

/**
 * 错误常用处理
 */
public abstract class ErrorHandlingObserver<T> implements O0000o0<T> {

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException error = (ApiException) e;
            // The server's code 1001 shows the login-expired notice and skips handleError.
            if(error.getCode() == 1001 && error.getCause() instanceof ResultException) {
                O0000O0o.O000000o("您的登录状态已过期，请重新登录");
                return;
            }

            handleError(error);
        } else {
            // A throwable that is not already an ApiException is wrapped here with code 123,
            // without going through ErrorMapper, so no display message is set on it here.
            handleError(new ApiException(e, 123));
        }

    }

    protected abstract void handleError(ApiException apiException);
}
