/*
 * Configures the shared OkGo client once at startup: requests are logged at BODY level through
 * LogInterceptor, three 10000 ms timeouts are set, and one retry is allowed.
 */
package com.rallenex.tecsa.net;

import O00000o0.O00O0Oo;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.rallenex.tecsa.utils.LogInterceptor;

import java.util.concurrent.TimeUnit;

public class HttpClientInit {

    private static HttpClientInit instance;

    public static void init(Application application) {
        O00O0Oo.O000000o_2 clientBuilder = new O00O0Oo.O000000o_2();
        // LogInterceptor receives each logged line and groups them per exchange.
        clientBuilder.O00000Oo(new O00000o0.O00000Oo.O000000o_2(new LogInterceptor()).O000000o(O00000o0.O00000Oo.O000000o_2.O000000o_3.BODY));
        clientBuilder.O000000o(10000, TimeUnit.MILLISECONDS);
        clientBuilder.O00000Oo(10000, TimeUnit.MILLISECONDS);
        clientBuilder.O00000o0(10000, TimeUnit.MILLISECONDS);
        OkGo.getInstance().init(application).setOkHttpClient(clientBuilder.O000000o()).setRetryCount(1);
    }
}
