/*
 * Contract for a data channel: it sends DataRequest objects, reports its ChannelState, and takes
 * listeners for state changes, received DataResponse data and Ent JSON replies.
 */
package datachannel;

import com.yy.android.yyloveannotation.ChannelState;

public interface DataChannel {
    ChannelState getConnectState();
    void init();
    void sendRequest(DataRequest req);
    void setOnConnectStateChange(ChannelStateListener listener);
    void setOnDataRecvListener(DataRecvListener listener);
    void setOnEntConnectStateChange(EntJsonListener listener);
    void unInit();
}
