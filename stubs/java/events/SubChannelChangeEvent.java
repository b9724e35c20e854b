// Stand-in for the live host's event (host program, not rebuilt): the user starts to change to another sub channel.
package events;

public class SubChannelChangeEvent {
}
