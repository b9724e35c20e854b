// Stand-in for the outside gift library (com.solvario.gift.buss): what a gift expand carries about
// one user (sender or receiver), keyed by uid in CCSendGiftExpand.extInfoV2.
package com.solvario.gift.buss.bean;

import com.google.gson.Gson;
import com.yy.mobile.plugin.fennero.core.entity.UserExpandInfo;

public class CCGiftUserInfo {
    private String nick;
    private String avatar;
    private int sendNobleId;
    /** The user's channel extension as JSON; parsed by initIfNeed. */
    private String userExpand;
    private transient UserExpandInfo userExpandInfo;

    /** The nick shown for uid, or the uid itself when the expand has no nick. */
    public String getTargetFlavorNick(long uid) {
        return nick == null || nick.isEmpty() ? String.valueOf(uid) : nick;
    }

    public String getTargetAvatar() {
        return avatar == null ? "" : avatar;
    }

    public int getSendNobleId() {
        return sendNobleId;
    }

    /** Builds userExpandInfo once: from userExpand when given, else from the fields above. */
    public void initIfNeed() {
        if (userExpandInfo != null) {
            return;
        }
        UserExpandInfo info = null;
        if (userExpand != null && !userExpand.isEmpty()) {
            try {
                info = new Gson().fromJson(userExpand, UserExpandInfo.class);
            } catch (RuntimeException ignored) {
                info = null;
            }
        }
        if (info == null) {
            info = new UserExpandInfo();
            info.sendNobleId = sendNobleId;
        }
        if (info.nick == null || info.nick.isEmpty()) {
            info.nick = nick == null ? "" : nick;
        }
        if (info.avatar == null || info.avatar.isEmpty()) {
            info.avatar = getTargetAvatar();
        }
        userExpandInfo = info;
    }

    public UserExpandInfo getUserExpandInfo() {
        return userExpandInfo;
    }

    @Override
    public String toString() {
        return "CCGiftUserInfo{nick=" + nick + ", sendNobleId=" + sendNobleId + "}";
    }
}
