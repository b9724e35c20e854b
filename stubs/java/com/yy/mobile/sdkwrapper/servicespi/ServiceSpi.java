// Stand-in for the service SDK's svc entry (com.yy.mobile.sdkwrapper.servicespi): there is no svc
// server behind it. It keeps the listeners, the channel state (2, ready, as nothing needs to
// connect), the subscribed app ids and joined broadcast groups, and hands packets given to
// receive() to every listener.
package com.yy.mobile.sdkwrapper.servicespi;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServiceSpi {
    public static final Provider INSTANCE = new Provider();
    public static final Provider instance = INSTANCE;
    public static final Provider ServiceSpiCompanion = INSTANCE;

    private static final ServiceSpi SPI = new ServiceSpi();

    public static final class Provider {
        public ServiceSpi get() {
            return SPI;
        }

        public ServiceSpi getInstance() {
            return SPI;
        }
    }

    public static ServiceSpi instance() {
        return SPI;
    }

    private final List<DataReceiveListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<Integer> subscribedApps = new LinkedHashSet<>();
    private final Set<String> groups = new LinkedHashSet<>();
    private int svcState = 2;

    public int getSvcState() {
        return svcState;
    }

    public void setSvcState(int state) {
        svcState = state;
        for (DataReceiveListener l : listeners) {
            l.onChannelState(state);
        }
    }

    public void addOnDataReceiveListener(DataReceiveListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnDataReceiveListener(DataReceiveListener listener) {
        listeners.remove(listener);
    }

    public synchronized void joinGroup(long type, long id) {
        groups.add(type + ":" + id);
    }

    public synchronized void leaveGroup(long type, long id) {
        groups.remove(type + ":" + id);
    }

    public synchronized boolean inGroup(long type, long id) {
        return groups.contains(type + ":" + id);
    }

    public synchronized void subscribe(int[] appIds) {
        for (int id : appIds) {
            subscribedApps.add(id);
        }
    }

    public synchronized void unsubscribe(int[] appIds) {
        for (int id : appIds) {
            subscribedApps.remove(id);
        }
    }

    public synchronized boolean isSubscribed(int appId) {
        return subscribedApps.contains(appId);
    }

    /** A packet arriving for appId: only subscribed apps reach the listeners. */
    public void receive(int appId, byte[] data) {
        if (!isSubscribed(appId)) {
            return;
        }
        for (DataReceiveListener l : listeners) {
            l.onDateReceive(appId, data, new byte[0]);
        }
    }
}
