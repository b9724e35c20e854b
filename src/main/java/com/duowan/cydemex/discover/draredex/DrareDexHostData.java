/*
 * Holds one host row: uid, nick, avatar, received count as text, channel ids, live and
 * subscription flags, and a gift icon path. transformList converts server beans through transform,
 * which turns the bean's numeric fields into the flags and strings DrareDexHostHolder shows.
 * DrareDexActivity later changes the subscription flag in place when bus events arrive.
 */
package com.duowan.cydemex.discover.draredex;

import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.gift.PropsManager;
import com.duowan.cydemex.util.FP;

import java.util.ArrayList;
import java.util.List;

/**
 * List item for one host. Its view type is DrareDexHostHolder.VIEW_TYPE.
 */
public class DrareDexHostData implements BaseAdapterData {

    /**
     * Bus event uids are matched against this field to find the row whose subscription changed.
     */
    private long uid;
    private String name;
    private String portrait;
    /**
     * DrareDexHostHolder reads this to pick the button's look and to decide whether a tap
     * subscribes or unsubscribes.
     */
    private boolean isRssCompere;
    private boolean isLive;
    /**
     * Together with ssid this gives the channel a tap on a live row opens. Both must be nonzero
     * for the host to count as live.
     */
    private long sid;
    private long ssid;
    private String richNum;
    private String gift;

    private static final boolean IS_SUBSCRIBE = true;
    private static final boolean NO_SUBSCRIBE = false;
    private static final boolean Is_LIVE = true;
    private static final boolean NO_LIVE = false;


    /**
     * Maps one server bean to a row. A null avatar becomes an empty string. The host is live only
     * when sid and ssid are both nonzero; for example, sid 12 with ssid 0 is not live. ifSubscribe
     * counts as subscribed only when it equals 1, so any other value means not subscribed.
     */
    private static DrareDexHostData transform(DrareDexEntry.CompereDrareDexBean compereDrareDexBean) {
        DrareDexHostData result = new DrareDexHostData();
        result.setUid(compereDrareDexBean.getUid());
        result.setName(compereDrareDexBean.getNick());
        if (compereDrareDexBean.getAvatar() != null) {
            result.setPortrait(compereDrareDexBean.getAvatar());
        } else {
            result.setPortrait("");
        }

        result.setRichNum(String.valueOf(compereDrareDexBean.getRecvCount()));

        result.setSid(compereDrareDexBean.getSid());
        result.setSsid(compereDrareDexBean.getSsid());
        if(compereDrareDexBean.getSid() != 0l && compereDrareDexBean.getSsid() != 0l) {
            result.setLive(Is_LIVE);
        } else {
            result.setLive(NO_LIVE);
        }

        if (compereDrareDexBean.getIfSubscribe() == 1) {
            result.setRssCompere(IS_SUBSCRIBE);
        } else {
            result.setRssCompere(NO_SUBSCRIBE);
        }

        // The prop id is narrowed to int for the icon lookup. A path that FP.empty rejects is
        // stored as an empty string instead.
        String filePath = PropsManager.getInstance().getPropInfoIcon((int) compereDrareDexBean.getPropId());
        if (!FP.empty(filePath)) {
            result.setGift(filePath);
        } else {
            result.setGift("");
        }

        return result;
    }

    public String getGift() {
        return gift;
    }

    /**
     * Returns one row per bean, in input order. An empty list gives an empty result, and a null
     * list throws NullPointerException because it is iterated directly.
     */
    static List<DrareDexHostData> transformList(List<DrareDexEntry.CompereDrareDexBean> compereDrareDexBeanList) {
        List<DrareDexHostData> result = new ArrayList<>();
        for (DrareDexEntry.CompereDrareDexBean compereDrareDexBean : compereDrareDexBeanList) {
            result.add(transform(compereDrareDexBean));
        }
        return result;
    }

    @Override
    public int getItemViewType() {
        return DrareDexHostHolder.VIEW_TYPE;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRichNum() {
        return richNum;
    }

    public long getSid() {
        return sid;
    }

    public long getSsid() {
        return ssid;
    }

    public long getUid() {
        return uid;
    }

    public boolean isLive() {
        return isLive;
    }

    public boolean isRssCompere() {
        return isRssCompere;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setRichNum(String richNum) {
        this.richNum = richNum;
    }

    public void setRssCompere(boolean rssCompere) {
        isRssCompere = rssCompere;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setSsid(long ssid) {
        this.ssid = ssid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
    
}
