/*
 * Declares nothing and serves as the common supertype of the channel listener interfaces.
 */
package app.channel.event;

public interface CallbackBase {
}
