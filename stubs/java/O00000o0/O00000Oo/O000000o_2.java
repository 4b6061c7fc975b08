// Stand-in for OkHttp 3's HttpLoggingInterceptor under the short names the app was built against;
// hands on to okhttp3.logging.
package O00000o0.O00000Oo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class O000000o_2 implements Interceptor {

    private final HttpLoggingInterceptor interceptor;

    public O000000o_2() {
        interceptor = new HttpLoggingInterceptor();
    }

    public O000000o_2(final O00000Oo_2 logger) {
        interceptor = new HttpLoggingInterceptor(logger::O000000o);
    }

    /** setLevel */
    public O000000o_2 O000000o(O000000o_3 level) {
        interceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return interceptor.intercept(chain);
    }

    /** Level */
    public enum O000000o_3 {
        /**
         * Only NONE and BODY exist here; OkHttp's Level also has BASIC and HEADERS.
         */
        NONE, BODY
    }

    /** Logger */
    public interface O00000Oo_2 {
        void O000000o(String message);
    }
}
