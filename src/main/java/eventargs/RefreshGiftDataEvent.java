package eventargs;

/** Asks the room's gift panel to reload its gift data. Posted on the plugin bus by LovePluginBusImpl. */
public class RefreshGiftDataEvent {
}
