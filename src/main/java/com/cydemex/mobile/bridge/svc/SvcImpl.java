/*
 * Sends and receives service-channel packets through the login and service SDK singletons, and
 * holds back outgoing packets while the channel is not in state 2. init seeds the cached state and
 * registers this object as the data listener, and uninit removes it. The four-argument send goes
 * through sendOrQueue, which either sends at once or appends to a bounded queue. onChannelState
 * updates the cached state, announces it on the plugin bus and, when the state becomes 2, drains
 * that queue, sending only entries whose session ids still match. Incoming data goes to the
 * ReceiveListener given at construction.
 */
package com.cydemex.mobile.bridge.svc;

import app.channel.ChannelContext;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.communicate.svc.StateHolder;
import com.duowan.lovebase.communicate.svc.SvcChannel;
import com.duowan.cydemex.PluginBus;
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.sdkwrapper.login.LoginSdk;
import com.yy.mobile.sdkwrapper.servicespi.DataReceiveListener;
import com.yy.mobile.sdkwrapper.servicespi.ServiceSpi;
import com.yy.mobile.util.log.Logger;

import java.util.List;
import java.util.Vector;

public class SvcImpl implements SvcChannel, DataReceiveListener{

    /**
     * Packets waiting for state 2, oldest first. Both sendOrQueue and the drain in onChannelState
     * use it while holding this object's monitor, on top of Vector's own locking.
     */
    private List pendingTasks = new Vector();

    /**
     * Copy of the arguments of one four-argument send call, kept until the channel reaches state
     * 2.
     */
    private static final class PendingTask {
        final int appId;
        final byte[] data;
        final long sid;
        final long ssid;

        private PendingTask(int appId, byte[] data, long sid, long ssid) {
            this.appId = appId;
            this.data = data;
            this.sid = sid;
            this.ssid = ssid;
        }

        /**
         * Decides whether a queued packet may go out under the current sid and ssid. A zero sid on
         * either side matches anything. Otherwise the sids must be equal, and the ssid must match
         * unless the task's own ssid is 0. Example: task (5, 7) with current (5, 9) is rejected,
         * while task (5, 0) with current (5, 9) is accepted.
         */
        boolean isValid(long sid, long ssid) {
            LogInjectManager.info("Inject_SvcImpl$PendingTask", "isValid", sid, ssid);
            if (sid == 0 || this.sid == 0) {
                return true;
            }
            return sid == this.sid && (this.ssid == 0 || ssid == this.ssid);
        }
    }

    /**
     * Target for every received packet; set once in the constructor.
     */
    private ReceiveListener receiver;

    public SvcImpl(ReceiveListener receiver) {
        this.receiver = receiver;
    }

    @Override
    public void init() {
        LogInjectManager.info("Inject_SvcImpl", "init");
        Logger.info("SvcImpl", "init");

        // State is seeded before the listener is registered, so getCurrentState has a value even
        // if no onChannelState call ever arrives.
        state = ServiceSpi.INSTANCE.get().getSvcState();
        ServiceSpi.INSTANCE.get().addOnDataReceiveListener(this);
    }



    @Override
    public void uninit() {
        LogInjectManager.info("Inject_SvcImpl", "uninit");
        Logger.info("SvcImpl", "uninit");
        ServiceSpi.INSTANCE.get().removeOnDataReceiveListener(this);
    }

    /**
     * Always sends at once with ids from ChannelContext, skipping the state check and the queue.
     * Any exception is logged and swallowed.
     */
    @Override
    public void send(int appId, byte[] data) {
        LogInjectManager.info("Inject_SvcImpl", "send", appId, data);
        if (BasicConfig.getInstance().isDebuggable()) {
            Logger.verbose("SvcImpl", "send svc data size:%d appid:%d", data.length, appId);
        }
        if (appId == SvcApp.GameCenter.getAppid()) {
            Logger.infoFormat("SvcImpl", "send svc data size:%d appid:%d", data.length, appId);
        }
        try {
            ChannelContext cc = ChannelContext.instance;
            long sid = cc.getSid();
            long ssid;
            // A zero ssid is replaced by the sid, so sid 123 with ssid 0 is sent as (123, 123).
            if (cc.getSsid() == 0)
                ssid = sid;
            else
                ssid = cc.getSsid();
            Logger.debug("SvcImpl", "send svc data sid=" + sid + " ssid=" + ssid);
            LoginSdk.INSTANCE.get().sendSvcData(appId, data, sid, ssid);
        } catch (Exception e) {
            Logger.error("SvcImpl", "send error", e);
        }
    }

    @Override
    public void send(int appId, byte[] data, long sid, long ssid) {
        LogInjectManager.info("Inject_SvcImpl", "send", appId, data, sid, ssid);
        if (BasicConfig.getInstance().isDebuggable()) {
            Logger.verbose("SvcImpl", "send svc data size:%d appid:%d", data.length, appId);
        }
        if (appId == SvcApp.GameCenter.getAppid()) {
            Logger.infoFormat("SvcImpl", "send svc data size:%d appid:%d", data.length, appId);
        }
        sendOrQueue(appId, data, sid, ssid);
    }

    /**
     * Synchronized so the state check and the enqueue cannot interleave with the drain in
     * onChannelState.
     */
    private synchronized void sendOrQueue(int appId, byte[] data, long sid, long ssid) {
        LogInjectManager.info("Inject_SvcImpl", "sendByChannelState", appId, data, sid, ssid);
        if (getCurrentState() == 2) {
            sendNow(appId, data, sid, ssid);
        } else {
            Logger.infoFormat("SvcImpl", "send but state:%d", state);
            // keep at most 100 queued packets, dropping the oldest first
            while (pendingTasks.size() >= 100) {
                pendingTasks.remove(0);
            }
            pendingTasks.add(new PendingTask(appId, data, sid, ssid));
        }
    }

    private void sendNow(int appId, byte[] data, long sid, long ssid) {
        LogInjectManager.info("Inject_SvcImpl", "sendReal", appId, data, sid, ssid);
        try {
            LoginSdk.INSTANCE.get().sendSvcData(appId, data, sid, ssid);
        } catch (Exception e) {
            Logger.error("SvcImpl", "send error", e);
        }
    }

    /**
     * Last channel state reported by the SDK. It is volatile because onChannelState writes it
     * while getCurrentState reads it without locking.
     */
    private volatile int state;

    @Override
    public int getCurrentState() {
        LogInjectManager.info("Inject_SvcImpl", "getCurrentState");
        return state;
    }

    public void onDateReceive(int appId, byte[] data, byte[] traceId) {
        // Decodes the trace id with the platform default charset; it is used only in the log lines
        // below.
        String traceIdStr = new String(traceId);
        if (BasicConfig.getInstance().isDebuggable()) {
            Logger.verbose("SvcImpl", "on receive svc data size:%d appid:%d traceId:%s", data.length, appId, traceIdStr);
        }
        if (appId == SvcApp.GameCenter.getAppid()) {
            Logger.infoFormat("SvcImpl", "on receive svc data size:%d appid:%d traceId:%s", data.length, appId, traceIdStr);
        }
        // Exceptions from the receiver are logged here and do not reach the SDK callback.
        try {
            receiver.onReceive(appId, data);
        } catch (Exception e) {
            Logger.error("SvcImpl", "onDateReceive error", e);
        }
    }

    public void onChannelState(int state) {
        LogInjectManager.info("Inject_SvcImpl", "onChannelState", state);
        Logger.infoFormat("SvcImpl", "onChannelState %d", state);
        // The state is stored and posted before the drain, so subscribers see the new state
        // whatever happens to queued packets.
        this.state = state;
        PluginBus.INSTANCE.get().post(new StateHolder(state));
        // flush queued packets that still match the current channel
        if (state == 2){
            ChannelContext channelContext = ChannelContext.instance;
            long sid = channelContext.getSid();
            // The ssid is used as reported, without the sid fallback of the two-argument send.
            // With ssid 0, only tasks whose own ssid is 0, or with a zero sid on either side, pass
            // isValid.
            long ssid = channelContext.getSsid();
            synchronized (this) {
                while (pendingTasks.size() > 0) {
                    // Each task is removed before it is checked, so tasks that fail isValid are
                    // dropped rather than kept for a later state change.
                    PendingTask task = (PendingTask) pendingTasks.remove(0);
                    if (task != null && task.isValid(sid, ssid)) {
                        // Sent with the ids the task was queued with, not the current ones.
                        sendNow(task.appId, task.data, task.sid, task.ssid);
                    }
                }
            }
        }
    }

    /**
     * Only records the call; the argument is otherwise ignored.
     */
    public void onServiceApIp(String s) {
        LogInjectManager.info("Inject_SvcImpl", "onServiceApIp", s);
    }
}
