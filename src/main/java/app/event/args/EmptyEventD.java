package app.event.args;

/**
 * Declares no fields or methods, so an instance carries only its type.
 */
public class EmptyEventD {
}
