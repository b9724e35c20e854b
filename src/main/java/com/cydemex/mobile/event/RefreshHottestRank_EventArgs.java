package com.cydemex.mobile.event;

/**
 * Posted on the plugin bus: asks the room to refresh the hottest rank.
 */
public class RefreshHottestRank_EventArgs {
}
