package com.yy.android.sharesdk.impl;

/**
 * Profile of the bound sns account.
 */
public interface BindInfo {

    String getSnsId();

    String getNick();

    int getGender();

    String getName();

    String getPortraitUrl();
}
