// Stand-in for the host start-up SDK's plug-in starter (com.yy.mobile.start): keeps the steps the
// plug-ins register, one per domain, and runs them in order of registration when the host starts
// its plug-ins; a step registered after that runs at once.
package com.yy.mobile.start;

import com.yy.mobile.util.log.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PluginStarter {

    public static final PluginStarter instance = new PluginStarter();

    private final Map<String, PluginAction> actions = new LinkedHashMap<>();
    private boolean started;

    private PluginStarter() {
    }

    public synchronized void register(PluginAction action) {
        actions.put(action.getPluginDomain(), action);
        if (started) {
            run(action);
        }
    }

    /** Runs every registered step (the host's plug-in start). */
    public synchronized void start() {
        started = true;
        for (PluginAction action : actions.values()) {
            run(action);
        }
    }

    private void run(PluginAction action) {
        Logger.info("PluginStarter", "doAction " + action.getDescription());
        action.doAction();
    }
}
