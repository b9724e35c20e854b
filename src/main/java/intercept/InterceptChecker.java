/*
 * Reports whether interception applies, either overall or for a given uid.
 */
package intercept;

public interface InterceptChecker {
    boolean isIntercepted();
    boolean isIntercepted(long uid);
}
