package events;

/**
 * The compere of the room changed; the compere view reads the new one from the model.
 */
public class CompereInfoChangedArgs extends UnusedEventD {
}
