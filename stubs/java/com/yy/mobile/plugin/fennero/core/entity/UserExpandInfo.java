// Stand-in for the host program's channel plug-in (com.yy.mobile.plugin.fennero): the extra user
// data carried with a channel message, read from the gift expand JSON.
package com.yy.mobile.plugin.fennero.core.entity;

public class UserExpandInfo {
    public int sendNobleId;
    public String nick = "";
    public String avatar = "";
    /** The sender's gift-growth level and its badge, and the love nick medal's url. */
    private int sendGrowthLevel;
    private String sendGrowthLogo;
    private String loveNickMedal;

    public int getSendGrowthLevel() {
        return sendGrowthLevel;
    }

    public void setSendGrowthLevel(int level) {
        sendGrowthLevel = level;
    }

    public String getSendGrowthLogo() {
        return sendGrowthLogo;
    }

    public void setSendGrowthLogo(String logo) {
        sendGrowthLogo = logo;
    }

    public String getLoveNickMedal() {
        return loveNickMedal;
    }

    public void setLoveNickMedal(String medal) {
        loveNickMedal = medal;
    }

    @Override
    public String toString() {
        return "UserExpandInfo{sendNobleId=" + sendNobleId + ", nick=" + nick + "}";
    }
}
