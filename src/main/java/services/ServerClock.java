package services;

public abstract class ServerClock extends BaseService {

    public abstract long getChannelId();

    public abstract long getSubChannelId();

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
