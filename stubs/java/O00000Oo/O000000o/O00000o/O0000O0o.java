// Stand-in for RxJava 2's Function under the short name the app was built against.
package O00000Oo.O000000o.O00000o;

public interface O0000O0o<T, R> {
    /**
     * Declares no checked exception, unlike RxJava 2's Function.apply, which throws Exception.
     */
    R apply(T value);
}
