package com.lanvitec.activity.api.actinfo;

/**
 * Activity message handed to IParseDataCallback, beside ActBarInfo and CommDailyPkInfo.
 */
public class ActMsgBean {
}
