package com.duowan.yylove.common.mzbanner.holder;

/**
 * Makes a new page holder for each page an MZBannerView shows.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
