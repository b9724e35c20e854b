package eventargs;

/**
 * Posted on the plugin bus: asks the floating web page to go back to its default size.
 */
public class ResetFloatWebEventArgs {
}
