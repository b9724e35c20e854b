/*
 * Holds a bound user's profile in public fields and serves it through BindInfo. getName and
 * getNick both return nick, and openId has no getter here.
 */
package com.yy.android.sharesdk.weixin;

import com.yy.android.sharesdk.impl.BindInfo;

public class WeiXinInfo implements BindInfo {
    public String id;
    public String openId;
    public String nick;
    public int gender;
    public String portraitUrl;
    @Override
    public String getSnsId() {
        return this.id;
    }

    @Override
    public String getPortraitUrl() {
        return this.portraitUrl;
    }

    @Override
    public String getName() {
        return this.nick;
    }

    @Override
    public String getNick() {
        return this.nick;
    }

    @Override
    public int getGender() {
        return this.gender;
    }
}
