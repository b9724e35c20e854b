// Stand-in for the live stream SDK's network utils (tv.athena.live.streambase.utils): the
// connectivity states that its change events carry.
package tv.athena.live.streambase.utils;

public class NetworkUtils {
    public enum ConnectivityState {
        NetworkUnavailable,
        ConnectedViaWifi,
        ConnectedViaMobile
    }
}
