package services;

public abstract class ServerClock extends BaseService {

    public abstract long getChannelId();

    public abstract long getSubChannelId();

    /** The top channel id, as the game center's requests name it. */
    public long getTopSid() {
        return getChannelId();
    }

    /** The sub-channel id, as the game center's requests name it. */
    public long getSid() {
        return getSubChannelId();
    }

    public abstract boolean joinChannel(long channelId);

    public abstract void leaveChannel();

    /** The channel's id, as the engagement model stamps it on its packets. */
    public long getId() {
        return getChannelId();
    }

    /** Whether uid stands in the mic queue (what joinChannel answers), so that it may leave it. */
    public boolean canSend(long uid) {
        return joinChannel(uid);
    }

    /** Leaves the mic queue (leaveChannel). */
    public void leave() {
        leaveChannel();
    }

    /**
     * Returns CHANNEL_SERVICE, so this class goes by the channel service name.
     */
    @Override
    public String getName() {
        return CHANNEL_SERVICE;
    }

}
