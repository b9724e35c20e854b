package app.event.args;

/**
 * An event of the engagement room posted on the "plugin_cydemex" bus; the room's main component
 * tells the kinds apart by subclass.
 */
public class EngagementPluginEventArgs {
}
