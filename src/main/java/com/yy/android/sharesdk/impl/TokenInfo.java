package com.yy.android.sharesdk.impl;

/**
 * Token of one sns account. zipInfo gives the text ShareSdkModel stores (null when there is no
 * valid token), unzipInfo reads it back.
 */
public interface TokenInfo {

    String zipInfo();

    boolean unzipInfo(String info);

    boolean isTokenValid();

    String getSnsUid();

    String getAccess();

    String getCode();
}
