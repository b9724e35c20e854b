package com.duowan.yylove.act;

/**
 * Flags are ints, not booleans; invitefriends uses 1 and 2, so a default 0 matches neither value.
 */
public class UserActInfo {
    //当前签到次数
    public int loginDays;

    //普通7的个数
    public int yy7idCount;

    //当日是否已经领取登陆7
    public int ifObtainyy7idCount;

    //粉钻个数
    public int pinkDiamondCount;

    //当日是否已经领取粉钻
    public int ifObtainpinkDiamond;

    //是否邀请好友， 1=已经邀请，2=未邀请
    public int invitefriends;

    //是否有资格参与
    public int status;

}
