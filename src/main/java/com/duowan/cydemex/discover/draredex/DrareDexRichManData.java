/*
 * Turns leaderboard user entries into row models for a recycler list. transformList maps each bean
 * through transform, which copies the uid, nickname, avatar, send count and the gift icon that
 * PropsManager looks up by prop id. A null avatar or an empty icon becomes "", so later image
 * loads get a non-null string. Every row reports the rich-man row layout as its view type.
 */
package com.duowan.cydemex.discover.draredex;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.gift.PropsManager;
import com.duowan.cydemex.util.FP;

import java.util.ArrayList;
import java.util.List;

class DrareDexRichManData implements BaseAdapterData {

    private long uid;

    private String name;

    private String portrait;

    private String sendCount;

    private String gift;

    /**
     * The send count is stored as text, so a count of 12 becomes "12", ready for a TextView. The
     * gift field holds the icon string PropsManager returns for the prop id, not the id itself.
     */
    private static DrareDexRichManData transform(DrareDexEntry.UserDrareDexBean userDrareDexBean) {
        DrareDexRichManData data = new DrareDexRichManData();
        data.setUid(userDrareDexBean.getUid());
        data.setName(userDrareDexBean.getNick());
        if (userDrareDexBean.getAvatar() != null) {
            data.setPortrait(userDrareDexBean.getAvatar());
        } else {
            data.setPortrait("");
        }
        data.setSendCount(String.valueOf(userDrareDexBean.getSendCount()));
        String gift = PropsManager.getInstance().getPropInfoIcon(userDrareDexBean.getPropId());
        if (!FP.empty(gift)) {
            data.setGift(gift);
        } else {
            data.setGift("");
        }
        return data;
    }

    /**
     * Keeps the input order and makes one row per bean, so an empty input gives an empty list. A
     * null list throws NullPointerException in the for-each.
     */
    static List<DrareDexRichManData> transformList(List<DrareDexEntry.UserDrareDexBean> userDrareDexBeans) {
        List<DrareDexRichManData> list = new ArrayList<>();
        for (DrareDexEntry.UserDrareDexBean bean : userDrareDexBeans) {
            list.add(transform(bean));
        }
        return list;
    }

    @Override
    public int getItemViewType() {
        // The layout id serves as the view type and is the same value
        // DrareDexRichManHolder.VIEW_TYPE holds.
        return R.layout.item_week_star_rich_man;
    }

    public String getGift() {
        return gift;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getSendCount() {
        return sendCount;
    }

    public long getUid() {
        return uid;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setSendCount(String sendCount) {
        this.sendCount = sendCount;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
