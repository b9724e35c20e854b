package loveevent;

/** Posted on the plugin bus when the plugin model is created. */
public class PluginCreateEventArgs {
}
