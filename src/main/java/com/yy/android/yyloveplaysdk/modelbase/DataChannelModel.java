/*
 * Fans the callbacks of one DataChannel out to three listener sets: data responses, channel state
 * changes and ent JSON messages. The constructor makes this object the channel's target for all
 * three and then initializes the channel, so the channel is live from construction. Each typed
 * OnDataRecvListener gets an anonymous plain wrapper that converts every response, and a map keeps
 * that wrapper so removal can find it. stop empties every set and the map; release first
 * uninitializes the channel and then does the same.
 */
package com.yy.android.yyloveplaysdk.modelbase;

import com.yy.android.yyloveannotation.ChannelState;
import com.yy.android.yyloveplaysdk.modelbase.datachannel.OnDataRecvListener;
import datachannel.ChannelStateListener;
import datachannel.DataChannel;
import datachannel.DataRecvListener;
import datachannel.DataRequest;
import datachannel.DataResponse;
import datachannel.EntJsonListener;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class DataChannelModel implements DataRecvListener, EntJsonListener, ChannelStateListener {
    /**
     * These are synchronized LinkedHashSets, so dispatch follows registration order and adding a
     * listener twice keeps one entry. Each dispatch loop iterates a toArray snapshot, so a
     * listener can add or remove listeners during a callback without
     * ConcurrentModificationException.
     */
    private final Set<DataRecvListener> dataRecvListeners = Collections.synchronizedSet(
            new LinkedHashSet<DataRecvListener>());
    private final Set<ChannelStateListener> channelStateListeners = Collections.synchronizedSet(
            new LinkedHashSet<ChannelStateListener>());
    private final Set<EntJsonListener> entDataRecvListeners = Collections.synchronizedSet(
            new LinkedHashSet<EntJsonListener>());
    private DataChannel dataChannel;
    /** The typed listeners (request models) and the plain listener that feeds each. */
    private final Map<OnDataRecvListener<?>, DataRecvListener> typedListeners = new ConcurrentHashMap<>();

    /**
     * The channel must not be null. All three callbacks are set before init, so anything the
     * channel reports during init already reaches this object.
     */
    DataChannelModel(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
        dataChannel.setOnDataRecvListener(this);
        dataChannel.setOnConnectStateChange(this);
        dataChannel.setOnEntConnectStateChange(this);
        dataChannel.init();
    }

    void addChannelStateListener(ChannelStateListener listener) {
        if (listener == null) {
            return;
        }
        channelStateListeners.add(listener);
    }

    void addDataRecvListener(DataRecvListener listener) {
        if (listener == null) {
            return;
        }
        warn("addDataRecvListener:" + listener);
        dataRecvListeners.add(listener);
    }

    /** A typed listener (a RequestModel) gets each response with its payload as the result. */
    void addDataRecvListener(final OnDataRecvListener<?> listener) {
        // Each call builds a new wrapper that equals no other object, so without this check a
        // typed listener added twice would receive every response twice.
        if (listener == null || typedListeners.containsKey(listener)) {
            return;
        }
        DataRecvListener plain = new DataRecvListener() {
            @Override
            public void onDataRecv(DataResponse response) {
                deliver(listener, response);
            }
        };
        typedListeners.put(listener, plain);
        addDataRecvListener(plain);
    }

    /**
     * The cast to T is unchecked and erased. A payload of the wrong type is not caught here; it
     * fails where the listener reads the result.
     */
    @SuppressWarnings("unchecked")
    private static <T> void deliver(OnDataRecvListener<T> listener, DataResponse response) {
        com.yy.android.yyloveplaysdk.modelbase.datachannel.DataResponse<T> typed =
                new com.yy.android.yyloveplaysdk.modelbase.datachannel.DataResponse<>();
        typed.setError(response.getError());
        typed.setResult((T) response.getPayload());
        listener.onDataRecv(typed);
    }

    void removeDataRecvListener(OnDataRecvListener<?> listener) {
        // Removing from the map hands back the wrapper; a null or unknown listener finds none, and
        // nothing is removed.
        DataRecvListener plain = listener == null ? null : typedListeners.remove(listener);
        if (plain != null) {
            removeDataRecvListener(plain);
        }
    }

    /** A typed request goes out with its label as the context and its data as the payload. */
    void send(com.yy.android.yyloveplaysdk.modelbase.datachannel.DataRequest<?> request) {
        if (request == null) {
            return;
        }
        sendRequest(new DataRequest(request.getLabel(), request.getData()));
    }

    void addEntDataRecvListener(EntJsonListener listener) {
        if (null == listener) {
            return;
        }

        warn("addDEntDataRecvListener:" + listener);
        entDataRecvListeners.add(listener);
    }

    public void dispatchEntJson(int pType, int sType, int action, final String json) {
        // Iterates a snapshot, like the other dispatch loops, so changes made to the set during a
        // callback take effect only from the next message.
        for (EntJsonListener listener : entDataRecvListeners.toArray(new EntJsonListener[0])) {
            listener.onReceiveEntJson(pType, sType, action, json);
        }
    }

    private static void warn(String msg) {
        final services.Logger logger = LoveModelManager.getGlobalLogger();
        if (logger != null) {
            logger.warn("DataChannelModel", msg);
        }
    }

    void start() {
        warn("onStart");
    }

    void stop() {
        warn("onStop");
        dataRecvListeners.clear();
        // Clearing the map as well means typed listeners must be added again after stop, and a
        // later add for the same listener is not rejected as a duplicate.
        typedListeners.clear();
        channelStateListeners.clear();
        entDataRecvListeners.clear();
    }

    void release() {
        warn("release");
        // The channel is uninitialized before the sets are cleared. Nothing here calls init again;
        // LoveModelManager replaces a released instance with a new one.
        if (dataChannel != null) {
            dataChannel.unInit();
        }
        stop();
    }

    void removeDataRecvListener(DataRecvListener listener) {
        if (listener == null) {
            return;
        }
        warn("removeDataRecvListener:" + listener);
        dataRecvListeners.remove(listener);
    }

    void removeEntDataRecvListener(EntJsonListener listener) {
        if (listener == null) {
            return;
        }
        warn("removeEntDataRecvListener:" + listener);
        entDataRecvListeners.remove(listener);
    }

    void sendRequest(DataRequest request) {
        if (request == null) {
            return;
        }
        dataChannel.sendRequest(request);
    }

    @Override
    public void onChannelStateChange(ChannelState state) {
        for (ChannelStateListener listener : channelStateListeners.toArray(new ChannelStateListener[0])) {
            listener.onChannelStateChange(state);
        }
    }

    @Override
    public void onDataRecv(DataResponse response) {
        for (DataRecvListener listener : dataRecvListeners.toArray(new DataRecvListener[0])) {
            listener.onDataRecv(response);
        }
    }

    @Override
    public void onReceiveEntJson(int pType, int sType, int mId, Object param) {
        // The param is cast to String, so a non-String param throws ClassCastException.
        dispatchEntJson(pType, sType, mId, (String) param);
    }
}
