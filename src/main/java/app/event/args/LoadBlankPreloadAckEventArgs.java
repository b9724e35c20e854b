/*
 * An empty class whose instances carry no data, only their type.
 */
package app.event.args;

public class LoadBlankPreloadAckEventArgs {

}
