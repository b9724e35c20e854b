/*
 * Profile of a QQ Weibo account filled through two setters, with the name serving as the account
 * id.
 */
package com.yy.android.sharesdk.qqweibo;

import com.yy.android.sharesdk.impl.BindInfo;

/**
 * Profile of a QQ Weibo account; its name is the account id.
 */
public class QWeiboInfo implements BindInfo {

    private String screenName;
    private String name;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getSnsId() {
        // Id and name read the same field.
        return name;
    }

    @Override
    public String getNick() {
        return screenName;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPortraitUrl() {
        // No portrait URL, and gender is always 0.
        return null;
    }

    @Override
    public int getGender() {
        return 0;
    }
}
