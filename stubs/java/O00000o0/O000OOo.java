// Stand-in for OkHttp 3's MediaType under the short name the app was built against; hands on to okhttp3.
package O00000o0;

import okhttp3.MediaType;

public class O000OOo {

    final MediaType mediaType;

    private O000OOo(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /** parse */
    public static O000OOo O000000o(String type) {
        // Never null here, unlike MediaType.parse on a malformed type.
        return new O000OOo(MediaType.parse(type));
    }
}
