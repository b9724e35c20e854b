/*
 * Stand-in for the outside statistics tracker the party room reports its times events to: hands
 * each event on to the statistics SDK stand-in.
 */
package stats;

import com.yy.hiidostatis.api.WellatoSDK;

public final class PerfTracker {
    private PerfTracker() {
    }

    public static void track(String event, String label) {
        WellatoSDK.instance().reportTimesEvent(0, event, label);
    }
}
