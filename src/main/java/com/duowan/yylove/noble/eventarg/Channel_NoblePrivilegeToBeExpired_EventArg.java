package com.duowan.yylove.noble.eventarg;

/***
 * 会员特权即将到期提醒通知rxbus event arg
 *
 */
public class Channel_NoblePrivilegeToBeExpired_EventArg {
}
