// Stand-in for the outside gift library (com.solvario.gift.buss): one receiver of a multi-receiver
// gift; expand is that receiver's own gift expand as JSON (a CCSendGiftExpand).
package com.solvario.gift.buss.bean;

public class CCRecverUserInfo {
    private long uid;
    private String nick;
    private String expand;

    public long getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public String getExpand() {
        return expand;
    }
}
