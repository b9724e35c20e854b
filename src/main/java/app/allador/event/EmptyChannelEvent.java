/*
 * Final class with no fields or methods of its own, so its type alone carries meaning.
 */
package app.allador.event;

public final class EmptyChannelEvent {
}
