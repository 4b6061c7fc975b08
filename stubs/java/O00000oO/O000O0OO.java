// Stand-in for Retrofit 2 and its Builder under the short names the app was built against: a service
// proxy that POSTs each method's @Body to base URL + @POST path through the given OkHttp client, parses
// the answer with the converter into the method's generic type and returns it through the call adapter.
package O00000oO;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import O00000o0.O000o;
import O00000o0.O00O0Oo;
import O00000oO.O00000o0.O000O0o0;
import O00000oO.O000000o.O000000o.O0000Oo;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class O000O0OO {

    private final String baseUrl;
    private final O00000oO.O00000Oo.O000000o.O000000o_2 converter;
    private final O0000Oo callAdapter;
    private final OkHttpClient client;

    O000O0OO(O000000o_2 builder) {
        baseUrl = builder.baseUrl;
        converter = builder.converter;
        callAdapter = builder.callAdapter;
        client = builder.client != null ? builder.client.client : new OkHttpClient();
    }

    /** create */
    @SuppressWarnings("unchecked")
    public <T> T O000000o(Class<T> service) {
        // Object's own methods also go through the call adapter here, while Retrofit calls them
        // directly.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> callAdapter.adapt(() -> call(method, args)));
    }

    private Object call(Method method, Object[] args) throws Exception {
        // The path is joined to the base URL as plain text, where Retrofit resolves it against the
        // base URL.
        Request.Builder request = new Request.Builder()
                .url(baseUrl + method.getAnnotation(O000O0o0.class).O000000o());
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof O00000oO.O00000o0.O000000o_2) {
                    request.post(((O000o) args[i]).body);
                }
            }
        }
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new O00000oO.O0000Oo(response.code(), response.message());
            }
            Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            return converter.convert(response.body().string(), type);
        }
    }

    public static class O000000o_2 {
        private String baseUrl;
        private O00000oO.O00000Oo.O000000o.O000000o_2 converter;
        private O0000Oo callAdapter;
        private O00O0Oo client;

        /** baseUrl */
        public O000000o_2 O000000o(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** addConverterFactory */
        public O000000o_2 O000000o(O00000oO.O00000Oo.O000000o.O000000o_2 converter) {
            this.converter = converter;
            return this;
        }

        /** addCallAdapterFactory */
        public O000000o_2 O000000o(O0000Oo callAdapter) {
            this.callAdapter = callAdapter;
            return this;
        }

        /** client */
        public O000000o_2 O000000o(O00O0Oo client) {
            this.client = client;
            return this;
        }

        /** build */
        public O000O0OO O000000o() {
            return new O000O0OO(this);
        }
    }
}
