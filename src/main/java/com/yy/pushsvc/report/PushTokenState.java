/*
 * Holds the latest token for each vendor channel in a lock-guarded map. On request it reports one
 * success event for each channel that has a token.
 */
package com.yy.pushsvc.report;

import android.content.Context;

import com.yy.pushsvc.PushDBHelper;
import com.yy.pushsvc.util.PushLog;

import java.util.HashMap;
import java.util.Map;

/** The vendor tokens the app received, reported once the push service starts. */
public class PushTokenState {

    private static final PushTokenState sInstance = new PushTokenState();
    private final Map<String, String> mTokens = new HashMap<>();

    public static PushTokenState getInstance() {
        return sInstance;
    }

    /**
     * A second token for the same type replaces the first.
     */
    public synchronized void addThridpartToken(String type, String token) {
        mTokens.put(type, token);
    }

    public synchronized String getThirdpartToken(String type) {
        return mTokens.get(type);
    }

    public void doReportTask(Context context, PushDBHelper db) {
        Map<String, String> tokens;
        synchronized (this) {
            // The loop runs over a copy taken under the lock, so the report calls run outside it
            // and tokens added meanwhile cannot disturb the iteration.
            tokens = new HashMap<>(mTokens);
        }
        for (String type : tokens.keySet()) {
            PushLog.inst().log("PushTokenState.doReportTask " + type);
            PushReporter.getInstance().newReportSucEvtToWellato(0L, "ThirdPartyTokenEvt", type);
        }
    }
}
