/*
 * Holds the compere live summary figures that LiveModel copies from a summary response and posts
 * on RxBus.
 */
package com.duowan.yylove.live;

public class CompereLiveSummaryInfo {
    public int citrineAmount;
    public String coverPicUrl;
    public int incrExperience;
    public int incrFans;
    public int incrGrowth;
    public int incrViewCount;
    public int liveDuration;
}
