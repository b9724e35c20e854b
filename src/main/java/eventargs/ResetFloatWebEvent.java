package eventargs;

/** Asks the room to reset its floating web view. Posted on the plugin bus by LovePluginBusImpl. */
public class ResetFloatWebEvent {
}
