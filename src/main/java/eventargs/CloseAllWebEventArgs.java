package eventargs;

/**
 * Posted on the plugin bus: asks every open web page of the room to close.
 */
public class CloseAllWebEventArgs {
}
