// Stand-in for the outside statistics tracker the party's seats report their taps to (perf): hands
// each event on to the statistics SDK stand-in, like stats.PerfTracker; a named cost is logged with
// its result code and time.
package perf;

import com.yy.hiidostatis.api.WellatoSDK;

import android.util.Log;

import java.util.Map;

public final class PerfTracker {
    private PerfTracker() {
    }

    public static void trackEvent(String event, String label) {
        WellatoSDK.instance().reportTimesEvent(0, event, label);
    }

    public static void report(String event, String label) {
        trackEvent(event, label);
    }

    /** The parameters go with the label, in the map's order. */
    public static void reportWithParams(String event, String label, Map<String, String> params) {
        StringBuilder withParams = new StringBuilder(label);
        for (Map.Entry<String, String> param : params.entrySet()) {
            withParams.append('&').append(param.getKey()).append('=').append(param.getValue());
        }
        trackEvent(event, withParams.toString());
    }

    public static void recordCost(String name, int code, long timeMs) {
        Log.d("PerfTracker", name + " code=" + code + " at=" + timeMs);
    }
}
