// Stand-in for Retrofit 2's HttpException under the short names the app was built against.
package O00000oO;

/**
 * Unchecked here; Retrofit's HttpException is a checked exception.
 */
public class O0000Oo extends RuntimeException {

    private final int code;

    public O0000Oo(int code, String message) {
        super("HTTP " + code + " " + message);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
