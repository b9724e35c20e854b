/*
 * Subclasses ChannelModel with a receive handler that takes no action on incoming bytes.
 */
package com.duowan.cydemex;

import app.model.ChannelModel;

public final class LoveBinaryReceiver extends ChannelModel {
    @Override
    public void onReceive(int i, byte[] bytes) {
    }
}
