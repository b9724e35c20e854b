package eventargs;

/** Asks the room to lay out its public chat again. Posted on the plugin bus by LovePluginBusImpl. */
public class RefreshChatLayoutEvent {
}
