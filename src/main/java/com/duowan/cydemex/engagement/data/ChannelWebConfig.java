package com.duowan.cydemex.engagement.data;

/**
 * The channel web configuration that EngagementModel.queryChannelWebConfig reads from its JSON
 * answer and hands to the ChannelWebConfigCallback observers.
 */
public class ChannelWebConfig {
}
