// Stand-in for the athena live SDK's channel service (tv.athena.live.channel): hands out the
// channel entry, whose current channel is the one the user is in.
package tv.athena.live.channel;

import com.duowan.mobile.basemedia.api.channel.ChannelApi;

public interface IChannelService {
    ChannelApi getChannelApi();
}
