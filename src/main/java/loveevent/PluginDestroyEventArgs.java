package loveevent;

/** Posted on the plugin bus when the plugin model is destroyed. */
public class PluginDestroyEventArgs {
}
