// Stand-in for Retrofit 2's @Body under the short names the app was built against.
package O00000oO.O00000o0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface O000000o_2 {
}
