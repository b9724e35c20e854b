/*
 * Holds the nick, avatar url and gender of a bound account; getName and getNick both return the
 * nick, getPortraitUrl and getFigureUrl both return the url, and getSnsId returns null.
 */
package com.yy.android.sharesdk.qzone;

import com.yy.android.sharesdk.impl.BindInfo;

public class QZoneInfo implements BindInfo {
    private String figureUrl;
    private String nick;
    /**
     * Stays 0 until set; QQV2Controller sets 1 or 2.
     */
    private int gender;


    public String getName() {
        return nick;
    }

    @Override
    public int getGender() {
        return gender;
    }

    public String getPortraitUrl() {
        return figureUrl;
    }

    @Override
    public String getNick() {
        return nick;
    }

    @Override
    public String getSnsId() {
        return null;
    }

    public String getFigureUrl() {
        return figureUrl;
    }

    public void setFigureUrl(String figureUrl) {
        this.figureUrl = figureUrl;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
