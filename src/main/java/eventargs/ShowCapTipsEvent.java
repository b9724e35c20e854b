package eventargs;

import app.event.args.EngagementPluginEventArgs;

/**
 * Asks the engagement room to show the gold-hat tip on the seat that wears the hat.
 */
public class ShowCapTipsEvent extends EngagementPluginEventArgs {
}
