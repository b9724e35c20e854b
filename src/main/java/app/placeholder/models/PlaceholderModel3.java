package app.placeholder.models;

/**
 * Empty final class with no fields, constructors or methods declared.
 */
public final class PlaceholderModel3 {
}
