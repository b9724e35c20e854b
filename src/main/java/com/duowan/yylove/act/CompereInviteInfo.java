package com.duowan.yylove.act;

/**
 * Public fields only; an unset status stays at the int default 0, which the field comment reads as
 * false.
 */
public class CompereInviteInfo {
    //主播ID
    public long uid;

    //邀请人数
    public int inviteCount;

    //主播排名
    public int rank;

    //主播昵称
    public String nick;

    //主播头像
    public String avatar;

    /**
     * 是否有资格参与
     * 默认0：false
     * 1：系统用户
     */
    public int status;
}
