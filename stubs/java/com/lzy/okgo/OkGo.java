// Stand-in for OkGo under the names the app was built against: keeps the OkHttp client and retry count
// that the app configures and posts JSON through that client.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import O00000o0.O00O0Oo;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkGo {

    private static final OkGo instance = new OkGo();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private O00O0Oo okHttpClient;
    private int retryCount;

    public static OkGo getInstance() {
        return instance;
    }

    public OkGo init(Application application) {
        return this;
    }

    public OkGo setOkHttpClient(O00O0Oo okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * POSTs the JSON to the URL; a failed connection is tried again up to the retry count. The answer's
     * text, or the failure, comes back on the main thread.
     */
    public void postJson(String url, String json, Callback callback) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        enqueue(request, retryCount, callback);
    }

    private void enqueue(final Request request, final int retriesLeft, final Callback callback) {
        okHttpClient.client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retriesLeft > 0) {
                    enqueue(request, retriesLeft - 1, callback);
                } else {
                    mainHandler.post(() -> callback.onError(e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response answer = response) {
                    String text = answer.body().string();
                    if (answer.isSuccessful()) {
                        mainHandler.post(() -> callback.onSuccess(text));
                    } else {
                        mainHandler.post(() -> callback.onError(new IOException("HTTP " + answer.code())));
                    }
                }
            }
        });
    }

    public interface Callback {
        void onSuccess(String body);

        void onError(Throwable error);
    }
}
