/*
 * Command strings and origin codes that intents opened from push notifications carry.
 */
package com.duowan.cydemex.push.constant;

public class PushType {

    public static String PUSH_CMD_COMPERE_RSS = "CompereRss";
    public static String PUSH_CMD_IM_CHAT = "IMChat";

    public static final int PushNone = 0;

    public static final int PushFromSDKReceiver = 1;

    public static final int PushFromLocalPush = 2;


}
