/*
 * One player's PK result entry; color holds a color resource id.
 */
package com.duowan.cydemex.engagement.pkpattern;

public class PKResultData {
    public long uid;
    public String portrait;
    public String name;
    public boolean isWoman;
    public boolean isMVP;
    public int color;
}
