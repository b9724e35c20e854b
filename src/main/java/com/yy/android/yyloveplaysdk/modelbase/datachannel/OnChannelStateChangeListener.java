/*
 * Callback handed the new ChannelState when a channel's connection state changes.
 */
package com.yy.android.yyloveplaysdk.modelbase.datachannel;

import com.yy.android.yyloveannotation.ChannelState;

public interface OnChannelStateChangeListener {
    void onChannelStateChange(ChannelState state);
}
