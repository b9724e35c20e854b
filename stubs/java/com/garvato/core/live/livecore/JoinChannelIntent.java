// Stand-in for the host platform's channel jump (com.garvato.core.live.livecore): opens the live room
// of a channel, the way the app's room lists open it.
package com.garvato.core.live.livecore;

import android.content.Context;

import com.duowan.cydemex.engagement.EngagementMainActivity;

public class JoinChannelIntent {
    private final long sid;
    private final long ssid;

    private JoinChannelIntent(long sid, long ssid) {
        this.sid = sid;
        this.ssid = ssid;
    }

    public static Builder of(long sid, long ssid) {
        return new Builder(sid, ssid);
    }

    public void start(Context context) {
        EngagementMainActivity.navigateFrom(context, sid, ssid, "", "");
    }

    public static class Builder {
        private final long sid;
        private final long ssid;

        Builder(long sid, long ssid) {
            this.sid = sid;
            this.ssid = ssid;
        }

        /** The room opens as a new task; EngagementMainActivity.navigateFrom adds the flag a non-activity context needs. */
        public Builder setNewTask(boolean newTask) {
            return this;
        }

        public JoinChannelIntent build() {
            return new JoinChannelIntent(sid, ssid);
        }
    }
}
