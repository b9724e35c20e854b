package com.cydemex.mobile.event;

/**
 * Posted on the plugin bus: asks the room to show the lucky wheel.
 */
public class ShowLotteryView_EventArgs {
}
