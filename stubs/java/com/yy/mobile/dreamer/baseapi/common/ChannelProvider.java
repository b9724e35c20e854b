// Stand-in for the host platform's channel provider (com.yy.mobile.dreamer.baseapi.common): the love
// channel that requests are made from, as a host hands it in through Darts.
package com.yy.mobile.dreamer.baseapi.common;

public interface ChannelProvider {
    long love();
}
