/*
 * Holds a Sina Weibo profile that is filled through its setters and read through the BindInfo
 * getters, which map screenName to the nick, profileImgUrl to the portrait and id to the SNS id.
 */
package com.yy.android.sharesdk.sina;

import com.yy.android.sharesdk.impl.BindInfo;

/**
 * Profile of a Sina Weibo account (gender: 1 male, 2 female, 0 unknown).
 */
public class SinaInfo implements BindInfo {

    private String id;
    private String screenName;
    private String name;
    private String profileImgUrl;
    /**
     * Stays 0 until setGender is called, and the setter stores any int as given without checking
     * it against 0, 1 or 2.
     */
    private int gender;

    public void setId(String id) {
        this.id = id;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileImgUrl(String profileImgUrl) {
        this.profileImgUrl = profileImgUrl;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPortraitUrl() {
        return profileImgUrl;
    }

    @Override
    public String getSnsId() {
        return id;
    }

    @Override
    public String getNick() {
        return screenName;
    }

    @Override
    public int getGender() {
        return gender;
    }
}
