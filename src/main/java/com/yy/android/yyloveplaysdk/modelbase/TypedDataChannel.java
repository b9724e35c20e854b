package com.yy.android.yyloveplaysdk.modelbase;

import com.yy.android.yyloveannotation.ChannelState;

import datachannel.ChannelStateListener;
import datachannel.DataChannel;
import datachannel.DataRecvListener;
import datachannel.DataRequest;
import datachannel.DataResponse;
import datachannel.EntJsonListener;

/**
 * Lets LoveModelManager drive a typed model-base data channel (such as the app's svc channel) as
 * its plain data channel: a request's context and payload go out as the typed request's label and
 * data, a typed response's result comes back as the payload.
 */
final class TypedDataChannel implements DataChannel {
    private final com.yy.android.yyloveplaysdk.modelbase.datachannel.DataChannel<Object, Object> channel;

    @SuppressWarnings("unchecked")
    TypedDataChannel(com.yy.android.yyloveplaysdk.modelbase.datachannel.DataChannel<?, ?> channel) {
        this.channel = (com.yy.android.yyloveplaysdk.modelbase.datachannel.DataChannel<Object, Object>) channel;
    }

    @Override
    public ChannelState getConnectState() {
        return channel.getConnectState();
    }

    @Override
    public void init() {
        channel.init();
    }

    @Override
    public void unInit() {
        channel.unInit();
    }

    @Override
    public void sendRequest(DataRequest req) {
        channel.sendRequest(new com.yy.android.yyloveplaysdk.modelbase.datachannel.DataRequest<>(
                req.getContext(), req.getPayload()));
    }

    @Override
    public void setOnConnectStateChange(final ChannelStateListener listener) {
        channel.setOnConnectStateChange(listener == null ? null : listener::onChannelStateChange);
    }

    @Override
    public void setOnDataRecvListener(final DataRecvListener listener) {
        channel.setOnDataRecvListener(listener == null ? null : response -> {
            DataResponse plain = new DataResponse();
            plain.setPayload(response.getResult());
            listener.onDataRecv(plain);
        });
    }

    @Override
    public void setOnEntConnectStateChange(EntJsonListener listener) {
        // a typed channel carries no ent JSON
    }
}
