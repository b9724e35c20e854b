/*
 * Keeps the latest registration result of each channel in a lock-guarded map. Channel callbacks
 * record results through addRegisterTokenState. doStateCheck takes a copy of the expected channels
 * and schedules one check on a daemon timer. When it runs, the check reports each expected channel
 * that has no result or only a failure, so only results recorded within the delay count.
 */
package com.yy.pushsvc.report;

import com.yy.pushsvc.util.PushLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The registration result of each push channel (vendor and own). After registration starts,
 * doStateCheck waits for the expected channels and reports each that gave no token.
 */
public class TokenRegisterState {

    /**
     * 20000 ms, so the check runs 20 s after doStateCheck is called.
     */
    static final long CHECK_DELAY_MS = 20000L;

    public static class State {
        public final boolean success;
        public final String errCode;
        public final String reason;
        public final String stateCode;

        State(boolean success, String errCode, String reason, String stateCode) {
            this.success = success;
            this.errCode = errCode;
            this.reason = reason;
            this.stateCode = stateCode;
        }
    }

    private static final TokenRegisterState sInstance = new TokenRegisterState();
    private final Map<String, State> mStates = new HashMap<>();

    public static TokenRegisterState getInstance() {
        return sInstance;
    }

    /** The latest result of a channel; a success is not overwritten by a later failure. */
    public synchronized void addRegisterTokenState(String channel, boolean success, String errCode, String reason, String stateCode) {
        // A success is never replaced by a failure. Success then failure keeps the success, and
        // failure then success records the success. Two failures keep the later one.
        State old = mStates.get(channel);
        if (old != null && old.success && !success) {
            return;
        }
        mStates.put(channel, new State(success, errCode, reason, stateCode));
        PushLog.inst().log("TokenRegisterState.add " + channel + " success=" + success + " code=" + stateCode + " reason=" + reason);
    }

    public synchronized State getState(String channel) {
        return mStates.get(channel);
    }

    /** The expected channels without a successful registration, each with its reason. */
    public synchronized Map<String, String> missingChannels(Set<String> channels) {
        // A channel with no result is reported as "timeout". A failed one is reported as
        // stateCode:reason, so a Umeng failure recorded as "310" with "empty device token" gives
        // "310:empty device token". Successful channels are left out.
        Map<String, String> missing = new HashMap<>();
        for (String channel : channels) {
            State state = mStates.get(channel);
            if (state == null) {
                missing.put(channel, "timeout");
            } else if (!state.success) {
                missing.put(channel, state.stateCode + ":" + state.reason);
            }
        }
        return missing;
    }

    public void doStateCheck(Set<String> channels) {
        // The copy keeps later changes to the caller's set from altering the channels checked.
        final Set<String> expected = new HashSet<>(channels);
        // Each call starts its own timer for one run. It is a daemon timer, so its thread does not
        // keep the process from exiting.
        new Timer("YY_Push_TokenState", true).schedule(new TimerTask() {
            @Override
            public void run() {
                for (Map.Entry<String, String> e : missingChannels(expected).entrySet()) {
                    PushReporter.getInstance().reportThirdTokenEventToWellato(e.getKey(), e.getValue());
                }
            }
        }, CHECK_DELAY_MS);
    }
}
