// Stand-in for the live-room host's statistics reporter (DreamerStatReporter), which no registry
// serves: each report is written to the log with its event id and extra values; nothing is sent.
package com.yy.mobile.plugin.fennero.core.utils;

import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DreamerStatReporter {
    private static final String TAG = "DreamerStatReporter";
    private static final Map<String, String> ROOM_PARAMS = new LinkedHashMap<>();

    private DreamerStatReporter() {
    }

    public static void report(String eventId) {
        Log.i(TAG, "report " + eventId);
    }

    public static void reportClick(String label) {
        Log.i(TAG, "click " + label);
    }

    public static void reportQuadeLioShow(String source) {
        Log.i(TAG, "gift panel shown from " + source);
    }

    public static void reportStat(String eventId, String label, Map<String, String> extra) {
        Log.i(TAG, "stat " + eventId + " " + label + " " + extra);
    }

    /** The room values every report carries; the host fills them, here none are set. */
    public static Map<String, String> getRoomParams() {
        return Collections.unmodifiableMap(ROOM_PARAMS);
    }
}
