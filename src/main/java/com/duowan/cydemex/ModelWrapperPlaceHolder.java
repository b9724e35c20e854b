/*
 * ChannelModel subclass whose onReceive only logs the uri and payload and does nothing else with
 * the data.
 */
package com.duowan.cydemex;

import app.plugin2.ChannelModel;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public final class ModelWrapperPlaceHolder extends ChannelModel {
    @Override
    public void onReceive(int uri, byte[] data) {
        LogInjectManager.info("Inject_ModelWrapperPlaceHolder", "onReceive", uri, data);

    }
}
