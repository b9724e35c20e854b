/*
 * Throws NullPointerException carrying message when object is null, else returns it unchanged.
 */
package app.util;

import java.util.Objects;

public class ObjectChecks {
    public static Object checkNotNull(Object object, String message) {
        Objects.requireNonNull(object, message);
        return object;
    }
}
