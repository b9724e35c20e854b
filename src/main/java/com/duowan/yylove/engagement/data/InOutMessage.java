/*
 * Carries a user's uid, sex, nickname and level for an enter or leave notice, and the constructor
 * used picks the enter flag.
 */
package com.duowan.yylove.engagement.data;

public class InOutMessage {
    public long uid;
    public long sex;
    public String nick;
    public long level;
    public String levelDesc;
    public boolean enter;
    public long decorationId;
    public String decorationCasterNick;

    /**
     * Without decoration data the message is marked as a leave (enter false), and decorationId
     * stays 0.
     */
    public InOutMessage(long uid, long sex, String nick, long level, String levelDesc) {
        this.uid = uid;
        this.sex = sex;
        this.nick = nick;
        this.level = level;
        this.levelDesc = levelDesc;
        this.enter = false;
    }

    /**
     * Supplying decoration data marks the message as an enter.
     */
    public InOutMessage(long uid, long sex, String nick, long level, String levelDesc, long decorationId, String decorationCasterNick) {
        this.uid = uid;
        this.sex = sex;
        this.nick = nick;
        this.level = level;
        this.levelDesc = levelDesc;
        this.decorationId = decorationId;
        this.decorationCasterNick = decorationCasterNick;
        this.enter = true;
    }
}
