// Stand-in for OkHttp 3's OkHttpClient and its Builder under the short names the app was built against;
// hands on to okhttp3.
package O00000o0;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class O00O0Oo {

    public final OkHttpClient client;

    O00O0Oo(OkHttpClient client) {
        this.client = client;
    }

    public static class O000000o_2 {

        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** addInterceptor */
        public O000000o_2 O000000o(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        /** addNetworkInterceptor */
        public O000000o_2 O00000Oo(Interceptor interceptor) {
            builder.addNetworkInterceptor(interceptor);
            return this;
        }

        /** connectTimeout */
        public O000000o_2 O000000o(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** readTimeout */
        public O000000o_2 O00000Oo(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** writeTimeout */
        public O000000o_2 O00000o0(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        /** build */
        public O00O0Oo O000000o() {
            return new O00O0Oo(builder.build());
        }
    }
}
