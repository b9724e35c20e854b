// Stand-in for the outside gift library (com.solvario.gift.buss): the expand of a received gift as
// the public screen line needs it (the sender and the sender's nick extension).
package com.solvario.gift.buss.bean;

public class ReceiveGiftExpand {
    private long sendUid;
    private String sendNick;
    private String senderAvatar;
    private String nickExt;
    /** A line the sender's side asks the screen to show instead of the default one. */
    private String screenText;

    public long getSendUid() {
        return sendUid;
    }

    public void setSendUid(long uid) {
        sendUid = uid;
    }

    public String getSendNick() {
        return sendNick;
    }

    public void setSendNick(String nick) {
        sendNick = nick;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public void setSenderAvatar(String avatar) {
        senderAvatar = avatar;
    }

    public String getNickExt() {
        return nickExt;
    }

    public String getScreenText() {
        return screenText;
    }
}
