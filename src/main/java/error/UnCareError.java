/*
 * Pairs an optional Exception with an optional detail string. Each constructor leaves whichever of
 * the two it does not take as null.
 */
package error;

public class UnCareError {
    private String detail;
    private final Exception cause;
    private String message = "UnCare error";

    public UnCareError(String detail) {
        this.cause = null;
        this.detail = detail;
    }

    public UnCareError(final Exception cause) {
        this.cause = cause;
    }

    public UnCareError(final Exception cause, final String detail) {
        this.cause = cause;
        this.detail = detail;
    }
}
