package services;

/** The channel context service under the name the default interceptor service extends. */
public abstract class ChannelContextInterceptorService extends ChannelContextService {
}
