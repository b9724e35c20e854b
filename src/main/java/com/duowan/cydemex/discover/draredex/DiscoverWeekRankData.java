/*
 * Turns ranking beans into display rows for the weekly rank list. transformList maps each bean in
 * order through transform. transform fills in missing avatar and gift values, formats the received
 * count, and works out the live and subscribed flags. Each row reports the week-rank item layout
 * as its view type, which is the same id the matching holder uses.
 */
package com.duowan.cydemex.discover.draredex;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.gift.PropsManager;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoverWeekRankData implements BaseAdapterData {
    private static final boolean NO_LIVE = false;
    private static final boolean Is_LIVE = true;
    private static final boolean NO_SUBSCRIBE = false;
    private static final boolean IS_SUBSCRIBE = true;
    private String portrait;

    private String gift;

    private String richNum;

    private String name;

    private boolean isLive;

    private long uid;

    private long sid;

    private long ssid;

    private boolean isRssCompere;

    private static DiscoverWeekRankData transform(DrareDexEntry.CompereDrareDexBean bean) {
        DiscoverWeekRankData data = new DiscoverWeekRankData();
        data.setUid(bean.getUid());
        data.setName(bean.getNick());
        // A null avatar is stored as an empty string, so the holder's image loader always gets a
        // non-null value.
        if (bean.getAvatar() != null) {
            data.setPortrait(bean.getAvatar());
        }else{
            data.setPortrait("");
        }
        // The formatted count is later parsed as HTML by the holder, so any markup in it is
        // rendered rather than shown as text.
        data.setRichNum(StringUtils.formatCountRound(bean.getRecvCount()));
        data.setSid(bean.getSid());
        data.setSsid(bean.getSsid());
        // A row counts as live only when both sid and ssid are nonzero. For example, sid 1234 with
        // ssid 0 gives a row that is not live, and a click on it opens the profile instead of the
        // channel.
        if (bean.getSid() == 0 || bean.getSsid() == 0) {
            data.setLive(NO_LIVE);
        } else {
            data.setLive(Is_LIVE);
        }
        // Only a value of exactly 1 marks the row as subscribed; 0, 2 or any other value leaves it
        // false.
        if (bean.getIfSubscribe() == 1) {
            data.setRssCompere(IS_SUBSCRIBE);
        } else {
            data.setRssCompere(NO_SUBSCRIBE);
        }
        // propId is narrowed to int by the cast, so long values outside int range wrap. When
        // FP.empty reports the icon empty, an empty string is stored, and the holder then hides
        // the gift image.
        String  propInfoIcon = PropsManager.getInstance().getPropInfoIcon((int) bean.getPropId());
        if (!FP.empty(propInfoIcon)) {
            data.setGift(propInfoIcon);
        } else {
            data.setGift("");
        }
        return data;
    }

    /**
     * Produces one row per bean in the same order, and an empty input gives an empty list. A null
     * list throws NullPointerException from the for-each loop.
     */
    static List<DiscoverWeekRankData> transformList(List<DrareDexEntry.CompereDrareDexBean> list) {
        List<DiscoverWeekRankData> discoverWeekRankDataList = new ArrayList<>();
        for (DrareDexEntry.CompereDrareDexBean bean :
                list) {
            discoverWeekRankDataList.add(DiscoverWeekRankData.transform(bean));
        }
        return discoverWeekRankDataList;
    }

    public boolean isRssCompere() {
        return isRssCompere;
    }

    public void setRssCompere(boolean rssCompere) {
        isRssCompere = rssCompere;
    }

    public String getRichNum() {
        return richNum;
    }

    public void setRichNum(String richNum) {
        this.richNum = richNum;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public long getSsid() {
        return ssid;
    }

    public void setSsid(long ssid) {
        this.ssid = ssid;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    /**
     * Returning the layout id as the view type ties these rows to DiscoverWeekRankItemHolder,
     * whose VIEW_TYPE is the same id.
     */
    @Override
    public int getItemViewType() {
        return R.layout.item_discover_week_rank;
    }
}
