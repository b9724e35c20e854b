/*
 * Bridges the SvcService interface to the sdk wrapper's ServiceSpi and LoginManager. init seeds
 * the state and registers for data and state callbacks, and uninit unregisters. The two-argument
 * send takes sid and ssid from ChannelContext and always sends at once. The four-argument send
 * goes through sendOrQueue, which holds packets in pendingQueue unless the state is 2.
 * onChannelState stores each new state, posts it on the PluginBus and, on state 2, flushes the
 * queue, dropping packets from another session; incoming data goes to the SvcListener.
 */
package com.cydemex.mobile.bridge.svc;

import app.channel.ChannelContext;

import com.duowan.lovebase.communicate.svc.SvcConnStateEvent;
import com.duowan.lovebase.communicate.svc.SvcService;
import com.duowan.cydemex.PluginBus;
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.sdkwrapper.login.LoginManager;
import com.yy.mobile.sdkwrapper.servicespi.OnDataReceiveListener;
import com.yy.mobile.sdkwrapper.servicespi.ServiceSpi;
import com.yy.mobile.util.log.Logger;

import java.util.List;
import java.util.Vector;

/**
 * Sends and receives svc data through the sdk wrapper, queueing packets while not connected.
 */
public class SvcBridge implements SvcService, OnDataReceiveListener {

    /**
     * Receives every incoming packet from onDateReceive; set once in the constructor.
     */
    private SvcListener listener;
    /**
     * Written by init and onChannelState and read without a lock, so it is volatile to make each
     * write visible to sending threads.
     */
    private volatile int state;
    /**
     * Packets waiting for state 2, oldest first; each add and remove runs while holding this
     * object's monitor, in sendOrQueue or onChannelState.
     */
    private List pendingQueue = new Vector();

    public SvcBridge(SvcListener listener) {
        this.listener = listener;
    }

    @Override
    public void init() {
        Logger.info("SvcImpl", "init");
        // Read before registering so sendOrQueue has a state even before any onChannelState
        // callback.
        state = ServiceSpi.ServiceSpiCompanion.getInstance().getSvcState();
        ServiceSpi.ServiceSpiCompanion.getInstance().addOnDataReceiveListener(this);
    }

    @Override
    public void uninit() {
        Logger.info("SvcImpl", "uninit");
        // Only the listener is removed; state and any queued packets stay as they are.
        ServiceSpi.ServiceSpiCompanion.getInstance().removeOnDataReceiveListener(this);
    }

    @Override
    public void send(int appid, byte[] date) {
        if (BasicConfig.getInstance().isDebuggable()) {
            Logger.debug("SvcImpl", "send svc data size:%d appid:%d", date.length, appid);
        }
        if (appid == SvcApp.GameCenter.getAppid()) {
            Logger.w("SvcImpl", "send svc data size:%d appid:%d", date.length, appid);
        }
        // Any exception from ChannelContext or sendSvcData is logged and swallowed, so the caller
        // never sees a failed send.
        try {
            long sid = ChannelContext.instance.getTopSid();
            long ssid;
            // A sub sid of 0 falls back to the top sid: top 100 with sub 0 sends sid=100 ssid=100,
            // while sub 7 sends sid=100 ssid=7.
            if (ChannelContext.instance.getSubSid() == 0) {
                ssid = sid;
            } else {
                ssid = ChannelContext.instance.getSubSid();
            }
            Logger.verbose("SvcImpl", "send svc data sid=" + sid + " ssid=" + ssid);
            // This path never checks state or touches the queue.
            LoginManager.LoginManagerCompanion.getInstance().sendSvcData(appid, date, sid, ssid);
        } catch (Exception e) {
            Logger.e("SvcImpl", "send error", e);
        }
    }

    @Override
    public void send(int appid, byte[] date, long sid, long ssid) {
        if (BasicConfig.getInstance().isDebuggable()) {
            Logger.debug("SvcImpl", "send svc data size:%d appid:%d", date.length, appid);
        }
        if (appid == SvcApp.GameCenter.getAppid()) {
            Logger.w("SvcImpl", "send svc data size:%d appid:%d", date.length, appid);
        }
        sendOrQueue(appid, date, sid, ssid);
    }

    /**
     * Synchronized so the state check, trimming and add happen as one step against the flush in
     * onChannelState.
     */
    private synchronized void sendOrQueue(int appid, byte[] date, long sid, long ssid) {
        if (getCurrentState() != 2) {
            Logger.w("SvcImpl", "send but state:%d", state);
            // keep at most the latest 100 packets until the connection is back
            while (pendingQueue.size() >= 100) {
                pendingQueue.remove(0);
            }
            pendingQueue.add(new PendingPacket(appid, date, sid, ssid));
        } else {
            sendNow(appid, date, sid, ssid);
        }
    }

    /**
     * Exceptions are logged here so one failing packet does not stop a queue flush.
     */
    private void sendNow(int appid, byte[] date, long sid, long ssid) {
        try {
            LoginManager.LoginManagerCompanion.getInstance().sendSvcData(appid, date, sid, ssid);
        } catch (Exception e) {
            Logger.e("SvcImpl", "send error", e);
        }
    }

    @Override
    public int getCurrentState() {
        return state;
    }

    @Override
    public void onDateReceive(int appid, byte[] data, byte[] s2) {
        // Decoded with the platform default charset and used only in the log lines below.
        String msgId = new String(s2);
        if (BasicConfig.getInstance().isDebuggable()) {
            Logger.debug("SvcImpl", "on receive svc data size:%d appid:%d traceId:%s", data.length, appid, msgId);
        }
        if (appid == SvcApp.GameCenter.getAppid()) {
            Logger.w("SvcImpl", "on receive svc data size:%d appid:%d traceId:%s", data.length, appid, msgId);
        }
        // Listener exceptions are logged so they do not propagate back into the sdk callback.
        try {
            listener.onReceive(appid, data);
        } catch (Exception e) {
            Logger.e("SvcImpl", "onDateReceive error", e);
        }
    }

    @Override
    public void onChannelState(int state) {
        Logger.w("SvcImpl", "onChannelState %d", state);
        // Every state is stored and posted, not only 2. Because state is set before the flush, a
        // concurrent sendOrQueue waits on the monitor until the flush ends and then sends
        // directly.
        this.state = state;
        PluginBus.INSTANCE.get().post(new SvcConnStateEvent(state));
        if (state == 2) {
            ChannelContext instance = ChannelContext.instance;
            long sid = instance.getTopSid();
            // The raw sub sid is used, without the top-sid fallback of the two-argument send.
            long ssid = instance.getSubSid();
            synchronized (this) {
                // The whole queue is drained; packets failing the session check are discarded, not
                // requeued.
                while (pendingQueue.size() > 0) {
                    PendingPacket pendingPacket = (PendingPacket) pendingQueue.remove(0);
                    if (pendingPacket == null) continue;
                    // send the old packet only when in same session.
                    if (!pendingPacket.matchesSession(sid, ssid)) {
                        continue;
                    }
                    // Each packet goes out with the sid and ssid it was queued with, not the
                    // current ones.
                    sendNow(pendingPacket.appId,
                            pendingPacket.data,
                            pendingPacket.sid,
                            pendingPacket.ssid);
                }
            }
        }
    }

    @Override
    public void onServiceApIp(String ip) {
    }

    /**
     * One queued send; data holds the array reference passed to sendOrQueue.
     */
    private static final class PendingPacket {
        final int appId;
        final byte[] data;
        final long sid;
        final long ssid;

        private PendingPacket(int appId, byte[] data, long sid, long ssid) {
            this.appId = appId;
            this.data = data;
            this.sid = sid;
            this.ssid = ssid;
        }

        /**
         * A zero top sid on either side skips the check, and the sub sid is compared only when the
         * packet's ssid is non-zero. Packet 100/5 against current 100/7 fails, packet 100/0
         * against 100/7 passes.
         */
        boolean matchesSession(long currentSid, long currentSsid) {
            if (currentSid != 0 && sid != 0) {
                if (currentSid != sid) return false;
                if (ssid != 0 && currentSsid != ssid) return false;
            }
            return true;
        }
    }
}
