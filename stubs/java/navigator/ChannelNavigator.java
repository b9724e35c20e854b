// Stand-in for the live host's channel navigator service (looked up through Darts): the host program that would
// register it is not rebuilt, so nothing registers one and its callers take their "no host" path.
package navigator;

public interface ChannelNavigator {
    /** The id of the host app the room plug-in runs in. */
    int getHostId();
}
