package eventargs;

/** The first red packet of the activity is ready. */
public class RedPacketsFirstEvent {
}
