package dreamer;

/**
 * Posted before the user moves to another sub channel; the mic power items re-read their state.
 */
public class DreamerChangeEvent {
}
