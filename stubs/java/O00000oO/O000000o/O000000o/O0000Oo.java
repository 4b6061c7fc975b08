// Stand-in for Retrofit 2's RxJava2CallAdapterFactory under the short names the app was built against;
// hands on to RxJava 2.
package O00000oO.O000000o.O000000o;

import java.util.concurrent.Callable;

import O00000Oo.O000000o.O0000Oo0_2;
import io.reactivex.Observable;

public class O0000Oo {

    /** create */
    public static O0000Oo O000000o() {
        return new O0000Oo();
    }

    /** Runs the call on subscription and emits its one result. */
    public <T> O0000Oo0_2<T> adapt(Callable<T> call) {
        return new O0000Oo0_2<>(Observable.fromCallable(call));
    }
}
