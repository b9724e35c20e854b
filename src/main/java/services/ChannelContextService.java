/*
 * Service named CHANNEL_CONTEXT_SERVICE that reports whether channel context info is available and
 * refreshes it for an appId, answering with a boolean.
 */
package services;

public abstract class ChannelContextService extends BaseService {

    @Override
    public String getName() {
        return CHANNEL_CONTEXT_SERVICE;
    }

    public abstract boolean isInfoAvailable();

    public abstract boolean refreshInfo(long appId);

}
