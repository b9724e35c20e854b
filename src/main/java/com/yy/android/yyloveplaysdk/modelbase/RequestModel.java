/*
 * Base for models that exchange data through the shared DataChannelModel: it registers itself for
 * typed responses on create, unregisters on destroy, and sendData wraps a label and payload into a
 * DataRequest. Each step looks the channel model up again and does nothing when it is null.
 */
package com.yy.android.yyloveplaysdk.modelbase;

import com.yy.android.yyloveplaysdk.modelbase.datachannel.DataRequest;
import com.yy.android.yyloveplaysdk.modelbase.datachannel.OnDataRecvListener;

/**
 * 请求过程数据交互Modek
 * */
public abstract class RequestModel<T, R> extends AbsModel implements OnDataRecvListener<R> {
    @Override
    public void onCreate() {
        super.onCreate();
        // Registration comes after super.onCreate, so the base setup has run before any response
        // can reach onDataRecv.
        DataChannelModel model = getLoveModelManager().getTypedDataChannelModel();
        if(model != null) {
            model.addDataRecvListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DataChannelModel model = getLoveModelManager().getTypedDataChannelModel();
        if(model != null) {
            model.removeDataRecvListener(this);
        }
    }

    public final void sendData(String label, T data) {
        DataChannelModel model = getLoveModelManager().getTypedDataChannelModel();
        if(model != null) {
            // When no channel model exists, the request is dropped with no error.
            model.send(new DataRequest<>(label, data));
        }
    }
}
