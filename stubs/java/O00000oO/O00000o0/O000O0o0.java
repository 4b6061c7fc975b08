// Stand-in for Retrofit 2's @POST under the short names the app was built against.
package O00000oO.O00000o0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The path has no default here; Retrofit's POST value defaults to an empty string.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface O000O0o0 {
    /** the path, relative to the base URL */
    String O000000o();
}
