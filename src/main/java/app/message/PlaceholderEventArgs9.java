/*
 * An empty type with no members; only the class itself distinguishes it.
 */
package app.message;

public class PlaceholderEventArgs9 {
}
