// Stand-in for Retrofit 2's GsonConverterFactory under the short names the app was built against;
// hands on to Gson.
package O00000oO.O00000Oo.O000000o;

import java.lang.reflect.Type;

import com.google.gson.Gson;

public class O000000o_2 {

    private final Gson gson = new Gson();

    /** create */
    public static O000000o_2 O000000o() {
        return new O000000o_2();
    }

    /** Parses the answer's text into the given type. */
    public Object convert(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
