package app.placeholder.extra;

/**
 * Empty final class; it declares no members and holds no state.
 */
public final class PlaceholderExtra7 {
}
