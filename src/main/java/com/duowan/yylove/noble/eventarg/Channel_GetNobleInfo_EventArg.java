package com.duowan.yylove.noble.eventarg;

/**
 * 获取贵族信息event arg
 *
 */
public class Channel_GetNobleInfo_EventArg {
}
