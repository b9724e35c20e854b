/*
 * A final class with no members and only the implicit default constructor.
 */
package app.dreamer.misc;

public final class NoOpHolder {
}
