/*
 * Three host keys that UrlProvider.getHost maps to base addresses.
 */
package com.duowan.cydemex.common.http;

public enum HostEnum {
    FTS,
    JY,
    HGAME,
}
