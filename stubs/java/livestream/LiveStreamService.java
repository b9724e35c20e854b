// Stand-in for the live host's stream service (livestream.LiveStreamService), found through services.ServiceLocator:
// the host's publisher is not rebuilt, so nothing registers one and callers skip it.
package livestream;

public interface LiveStreamService {
    /** Stops the user's live stream. */
    void stopLive();
}
