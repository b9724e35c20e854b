// Stand-in for the live host's event (dreamerevent): the room is about to change its sub channel.
package dreamerevent;

public class DreamerChangeEvent {
}
