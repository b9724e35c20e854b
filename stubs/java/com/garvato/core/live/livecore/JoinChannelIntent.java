// Stand-in for the host platform's channel jump (com.garvato.core.live.livecore): opens the host's watch-live
// activity on a channel, which shows the room template a plugin upgraded.
package com.garvato.core.live.livecore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity;

public class JoinChannelIntent {
    private final long sid;
    private final long ssid;
    private final boolean newTask;

    private JoinChannelIntent(long sid, long ssid, boolean newTask) {
        this.sid = sid;
        this.ssid = ssid;
        this.newTask = newTask;
    }

    public static Builder of(long sid, long ssid) {
        return new Builder(sid, ssid);
    }

    public void start(Context context) {
        Intent intent = WatchLiveActivity.intentOf(context, sid, ssid);
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static class Builder {
        private final long sid;
        private final long ssid;
        private boolean newTask;

        Builder(long sid, long ssid) {
            this.sid = sid;
            this.ssid = ssid;
        }

        /** The room opens as a new task (a context that is no activity always needs it). */
        public Builder setNewTask(boolean newTask) {
            this.newTask = newTask;
            return this;
        }

        public JoinChannelIntent build() {
            return new JoinChannelIntent(sid, ssid, newTask);
        }
    }
}
