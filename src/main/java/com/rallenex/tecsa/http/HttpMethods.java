/*
 * Single gateway for server calls: a lazily created instance builds a GovApi from BASE_URL and its
 * own client, and each call runs through applyHttpTransform, which unwraps the Result and maps
 * failures, so callers get either the bare body or an ApiException.
 */
package com.rallenex.tecsa.http;

import O00000Oo.O000000o.O00000o.O0000O0o;
import O00000Oo.O000000o.O0000Oo0_2;

import O00000o0.O000o;
import O00000o0.O00O0Oo;

import O00000oO.O000000o.O000000o.O0000Oo;
import O00000oO.O000O0OO;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.rallenex.tecsa.bean.HttpBean;
import com.rallenex.tecsa.bean.LoginBgBean;
import com.rallenex.tecsa.bean.Result;
import com.rallenex.tecsa.error.ApiException;
import com.rallenex.tecsa.error.ErrorMapper;
import com.rallenex.tecsa.utils.Constants;

public class HttpMethods {

    public static final String TAG = "HttpMethods";
    public static final String BASE_URL = Constants.serverUrl + "/";

    private GovApi apiService;

    /**
     * Private so only Holder creates it; the builder chain takes BASE_URL, two factory-made
     * components and the client from buildLogInterceptor, and its last call yields the GovApi
     * implementation.
     */
    private HttpMethods() {
        Log.e(TAG, " 创建 HttpMethods  ");
        apiService = new O000O0OO.O000000o_2()
                .O000000o(BASE_URL)
                .O000000o(O00000oO.O00000Oo.O000000o.O000000o_2.O000000o()).O000000o(O0000Oo.O000000o())
                .O000000o(buildLogInterceptor())
                .O000000o()
                .O000000o(GovApi.class);
    }

    public static HttpMethods getInstance() {
        return Holder.instance;
    }

    /**
     * The logging interceptor on this client is set to level NONE, unlike the BODY level that
     * HttpClientInit uses.
     */
    private O00O0Oo buildLogInterceptor() {
        O00000o0.O00000Oo.O000000o_2 loggingInterceptor = new O00000o0.O00000Oo.O000000o_2();
        loggingInterceptor.O000000o(O00000o0.O00000Oo.O000000o_2.O000000o_3.NONE);
        O00O0Oo.O000000o_2 clientBuilder = new O00O0Oo.O000000o_2();
        clientBuilder.O000000o(loggingInterceptor);
        return clientBuilder.O000000o();
    }

    /**
     * Holder is loaded only when getInstance first reads it, so the instance is made lazily and
     * once, with class initialisation giving the thread safety.
     */
    private static class Holder {
        private static final HttpMethods instance = new HttpMethods();
    }

    @NonNull
    public <T extends HttpBean> O0000Oo0_2<T> applyHttpTransform(@NonNull O0000Oo0_2<Result<T>> upstream) {
        // ServerResultFunc runs first so that its ApiException also reaches HttpErrorFunc, which
        // swaps every error for the one ErrorMapper produces.
        return upstream.O00000Oo(new ServerResultFunc<T>()).O00000o0(
                new HttpErrorFunc<T>()).O00000Oo(O00000Oo.O000000o.O0000OOo.O000000o_2.O000000o()).O00000o0(
                O00000Oo.O000000o.O0000OOo.O000000o_2.O000000o()).O000000o(O00000Oo.O000000o.O000000o.O00000Oo.O000000o_2.O000000o());
    }


    private class ServerResultFunc<T extends HttpBean> implements O0000O0o {

        @Override
        public T apply(Object o) {
            return extractBody((Result<T>) o);
        }

        public T extractBody(Result<T> result) {
            // A non-zero code is thrown as an ApiException carrying that code and the error text,
            // so no body is returned.
            if (result.getCode() != 0) {
                Log.e(TAG, "ServerResultFunc");
                throw new ApiException(result.getCode(),result.getError());
            }
            Log.e(TAG, "httpResult.data:" + new Gson().toJson(result.getBody()));
            // An empty body is replaced by a LoginBgBean carrying the result's status fields
            if (result.getBody() == null) {
                // Detail also takes the error text; e.g. code 0 with no body returns a LoginBgBean
                // with code 0 plus the result's error, backimg and index, stored through a raw
                // cast since T is generic.
                result.setDetail(result.getError());
                LoginBgBean bgBean = new LoginBgBean();
                bgBean.setError(result.getError());
                bgBean.setCode(result.getCode());
                bgBean.setBackimg(result.getBackimg());
                bgBean.setIndex(result.getIndex());
                ((Result) result).setBody(bgBean);
            }
            return result.getBody();
        }
    }

    private class HttpErrorFunc<T> implements O0000O0o {
        @Override
        public O0000Oo0_2<T> apply(Object o) {
            return handle((Throwable) o);
        }

        public O0000Oo0_2<T> handle(Throwable th) {
            Log.e(TAG, "HttpResultFunc" + th.getMessage());
            // Downstream sees the mapped ApiException, not the raw throwable.
            return O0000Oo0_2.O000000o(ErrorMapper.toApiException(th));
        }
    }


    public O0000Oo0_2<LoginBgBean> login(O000o requestParams) {
        return applyHttpTransform(this.apiService.login(requestParams));
    }

}
