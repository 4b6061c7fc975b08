// Stand-in for RxJava 2's Observable under the short names the app was built against; hands on to io.reactivex.
package O00000Oo.O000000o;

import O00000Oo.O000000o.O00000o.O0000O0o;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class O0000Oo0_2<T> {

    final Observable<T> observable;

    public O0000Oo0_2(Observable<T> observable) {
        this.observable = observable;
    }

    /** error */
    public static <T> O0000Oo0_2<T> O000000o(Throwable error) {
        return new O0000Oo0_2<>(Observable.<T>error(error));
    }

    /** map */
    public <R> O0000Oo0_2<R> O00000Oo(O0000O0o<? super T, ? extends R> function) {
        return new O0000Oo0_2<>(observable.map(function::apply));
    }

    /** onErrorResumeNext: the function returns the observable to go on with */
    public O0000Oo0_2<T> O00000o0(O0000O0o<? super Throwable, ? extends O0000Oo0_2<T>> function) {
        return new O0000Oo0_2<>(observable.onErrorResumeNext(
                (Throwable error) -> function.apply(error).observable));
    }

    /** subscribeOn */
    public O0000Oo0_2<T> O00000Oo(Scheduler scheduler) {
        return new O0000Oo0_2<>(observable.subscribeOn(scheduler));
    }

    /** unsubscribeOn */
    public O0000Oo0_2<T> O00000o0(Scheduler scheduler) {
        return new O0000Oo0_2<>(observable.unsubscribeOn(scheduler));
    }

    /** observeOn */
    public O0000Oo0_2<T> O000000o(Scheduler scheduler) {
        return new O0000Oo0_2<>(observable.observeOn(scheduler));
    }

    /** subscribe */
    public void O000000o(final O0000o0<T> observer) {
        observable.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(final Disposable d) {
                // The observer gets a handle that can only dispose, where RxJava 2 would hand over
                // the Disposable itself, which also answers isDisposed.
                observer.onSubscribe(d::dispose);
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
