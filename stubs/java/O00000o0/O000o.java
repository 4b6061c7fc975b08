// Stand-in for OkHttp 3's RequestBody under the short name the app was built against; hands on to okhttp3.
package O00000o0;

import okhttp3.RequestBody;

public class O000o {

    public final RequestBody body;

    private O000o(RequestBody body) {
        this.body = body;
    }

    public static O000o create(O000OOo mediaType, String content) {
        return new O000o(RequestBody.create(mediaType.mediaType, content));
    }
}
