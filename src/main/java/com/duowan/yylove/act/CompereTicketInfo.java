package com.duowan.yylove.act;

/**
 * Public-field holder; status stays at the default 0 (not eligible) until it is set to 1.
 */
public class CompereTicketInfo {

    //yyid
    public long yyid;

    //当日得到的欢乐票数
    public int todayticket;

    /**
     * 是否有资格领取随机房间
     * 默认0： false
     * 1： true
     */
    public int status;
}
