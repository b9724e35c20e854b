// Stand-in for the live host's channel-link constants (host program, not rebuilt): the kinds of
// room a channel link prepares; a plugin registers its prepare callback under its kind's ordinal.
package com.duowan.mobile.basemedia.api.constantdata;

public class LinkChannelConstants {
    public enum LinkChannelType {
        DEFAULT,
        FRIEND
    }
}
