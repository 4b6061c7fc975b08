// Stand-in for RxJava 2's Disposable under the short name the app was built against.
package O00000Oo.O000000o.O00000Oo;

/**
 * The stub has no isDisposed, which RxJava 2's Disposable declares.
 */
public interface O00000Oo_2 {
    void dispose();
}
