/*
 * Holds the process-wide IAgent behind a lock and hands callers a no-op agent until a real one is
 * installed and started, so calls made before startup do nothing instead of failing.
 */
package com.duowan.qa.ybug;

import android.util.Log;

import com.duowan.qa.ybug.bugInterface.IAgent;

public class AgentImpl{
    public final static IAgent nullAgentImpl = new NullAgentImpl();
    /**
     * This single lock guards every read and write of mAgent.
     */
    private static final Object obj = new Object();

    private static IAgent mAgent = nullAgentImpl;

    /**
     * Null resets to the no-op agent, so mAgent is never null.
     */
    public static void setAgent(IAgent impl) {
        synchronized (obj) {
            if (impl == null){
                mAgent = nullAgentImpl;
            }else {
                mAgent = impl;
            }
        }
    }

    public static IAgent getAgent() {
        synchronized (obj) {
            if (mAgent instanceof NullAgentImpl){
                Log.e("AgentImpl","Agent is not started yet, using NullAgentImpl.");
            }
            IAgent impl;
            // Until the installed agent reports started, callers get the no-op agent.
            // AndroidAgentImpl reports started only once its components are initialized.
            if (!(mAgent instanceof NullAgentImpl) && !mAgent.isStarted()) {
                Log.e(",AgentImpl","Agent call failed, start not completed, using NullAgentImpl.");
                impl = nullAgentImpl;
            } else {
                impl = mAgent;
            }
            return impl;
        }
    }

}
