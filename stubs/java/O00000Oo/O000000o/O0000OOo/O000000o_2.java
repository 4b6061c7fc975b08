// Stand-in for RxJava 2's Schedulers under the short name the app was built against.
package O00000Oo.O000000o.O0000OOo;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class O000000o_2 {
    /** io */
    public static Scheduler O000000o() {
        return Schedulers.io();
    }
}
