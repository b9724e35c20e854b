/*
 * Declares distinct integer message IDs, 1 through 5, for state change, login, online, offline and
 * logout notices.
 */
package com.duowan.cydemex;

public class MakeFriendsConstants {

    public static final int MSGID_STATE_CHANGED = 1;

    /**
     * activity登录完成
     */
    public static final int MSGID_LOGINED = 2;

    public static final int MSGID_ONLINED = 3;

    /**
     * 因网络原因被强制下线, 或者账号在别的地方登录了. 接受到这个消息, 一般意味着应用逻辑完全退出了.
     */
    public static final int MSGID_OFFLINED = 4;

    /**
     * 主动登出 接受到这个消息, 一般意味着应用逻辑完全退出了.
     */
    public static final int MSGID_LOGOUTED = 5;
}
