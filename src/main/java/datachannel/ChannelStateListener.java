/*
 * Callback handed a channel's new ChannelState whenever its connection state changes.
 */
package datachannel;

import com.yy.android.yyloveannotation.ChannelState;

public interface ChannelStateListener {
    void onChannelStateChange(ChannelState state);
}
