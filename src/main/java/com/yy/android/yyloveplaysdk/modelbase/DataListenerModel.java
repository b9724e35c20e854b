/*
 * Base for models that send requests over the manager's plain data channel and receive every
 * response it delivers. onCreate registers the model as a data listener and onDestroy removes it.
 */
package com.yy.android.yyloveplaysdk.modelbase;

import datachannel.DataRecvListener;
import datachannel.DataRequest;

/**
 * 只做发送 解析请求 和处理返回
 */
abstract public class DataListenerModel extends BaseModel implements DataRecvListener {

    public DataListenerModel() {
    }

    public final void sendRequest(String url, Object params) {
        final DataChannelModel channelModel = getModelManager().getDataChannelModel();
        if (channelModel != null) {
            channelModel.sendRequest(new DataRequest(url, params));
        }
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public void onCreate() {
        super.onCreate();
        // The channel is looked up only at this point, so a model created before setDataChannel
        // stays unregistered even after a channel is set. With no channel, sendRequest silently
        // does nothing.
        final DataChannelModel channelModel = getModelManager().getDataChannelModel();
        if (channelModel != null) {
            channelModel.addDataRecvListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final DataChannelModel channelModel = getModelManager().getDataChannelModel();
        if (channelModel != null) {
            channelModel.removeDataRecvListener(this);
        }
    }
}
