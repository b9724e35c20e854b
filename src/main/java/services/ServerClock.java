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

    /**
     * Returns CHANNEL_SERVICE, so this class goes by the channel service name.
     */
    @Override
    public String getName() {
        return CHANNEL_SERVICE;
    }

}
