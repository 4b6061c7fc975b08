// Stand-in for RxJava 2's Observer under the short name the app was built against.
package O00000Oo.O000000o;

import O00000Oo.O000000o.O00000Oo.O00000Oo_2;

public interface O0000o0<T> {
    void onSubscribe(O00000Oo_2 disposable);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
