/*
 * Abstract channel and mic-queue access registered under CHANNEL, with the ServerClock methods
 * mapped onto it.
 */
package com.yy.android.yyloveplaysdk.modelbase.services;

public abstract class ChannelService extends services.ServerClock {
    public abstract long getTopSid();

    public abstract long getSubSid();

    public abstract boolean isChannelAdminForMe();

    public abstract boolean isInChannel();

    public abstract void sendLeaveMicQueue();

    public abstract void sendJoinMicQueue();

    public abstract boolean isInMicQueue(long uid);

    public abstract void sendKickOffMicQueue(long yyUid);

    @Override
    public String getName() {
        return CHANNEL_SERVICE;
    }

    // A ServerClock too, so the models that read CHANNEL as either type find it.
    @Override
    public long getChannelId() {
        // The channel id is the top sid, and getSubChannelId below returns the sub sid.
        return getTopSid();
    }

    @Override
    public long getSubChannelId() {
        return getSubSid();
    }

    @Override
    public boolean joinChannel(long uid) {
        // Sends nothing; it only reports whether uid is already in the mic queue.
        return isInMicQueue(uid);
    }

    @Override
    public void leaveChannel() {
        // Leaving the channel here means leaving the mic queue.
        sendLeaveMicQueue();
    }
}
