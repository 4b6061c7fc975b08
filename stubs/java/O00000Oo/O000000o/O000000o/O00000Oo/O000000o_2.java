// Stand-in for RxAndroid's AndroidSchedulers under the short name the app was built against.
package O00000Oo.O000000o.O000000o.O00000Oo;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class O000000o_2 {
    /** mainThread */
    public static Scheduler O000000o() {
        return AndroidSchedulers.mainThread();
    }
}
