/*
 * Holds one rank row ready for display: a portrait string, a name, a formatted send count, a uid,
 * and a noble icon drawable id or NO_ICON. NobilityGodRichActivity fills it through the setters.
 * transformList here builds rows from NobilityEntry.NobleListBean items, using the same
 * grade-to-icon mapping as the activity. getItemViewType returns the normal item layout, which is
 * the layout id the activity registers NobilityGodRichNormalHolder under.
 */
package com.duowan.cydemex.discover.nobility;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class NobilityGodRichNormalData implements BaseAdapterData {
    /**
     * Never null when set by a transform, because a null avatar is replaced by an empty string.
     */
    private String portrait;
    private String name;
    /**
     * Display text that NobilityGodRichNormalHolder parses with Html.fromHtml.
     */
    private String sendCount;
    private long uid;
    /**
     * A drawable resource id, or NO_ICON; the holder hides the icon view for NO_ICON.
     */
    private int nobleIconId;

    /**
     * Grade codes with the same values as in NobilityGodRichActivity; 0 and any code outside 100
     * to 107 have no icon.
     */
    private static final int CIBILIAN = 0;
    private static final int KNIGHT = 100;
    private static final int BARON = 101;
    private static final int VISCOUNT = 102;
    private static final int EARL = 103;
    private static final int MARQUESS = 104;
    private static final int DUKE = 105;
    private static final int KING = 106;
    private static final int GUARDIAN = 107;
    /**
     * Compared by NobilityGodRichNormalHolder to decide whether the icon view is shown.
     */
    static final int NO_ICON = -1;

    public String getPortrait() {
        return this.portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    String getSendCount() {
        return this.sendCount;
    }

    public void setSendCount(String sendCount) {
        this.sendCount = sendCount;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    int getNobleIconId() {
        return nobleIconId;
    }

    public void setNobleIconId(int nobleIconId) {
        this.nobleIconId = nobleIconId;
    }

    /**
     * Converts one NobleListBean into a row, replacing a null avatar with an empty string. The
     * value is cast to long before it is formatted as a count.
     */
    private static NobilityGodRichNormalData transform(NobilityEntry.NobleListBean listBean) {
        NobilityGodRichNormalData item = new NobilityGodRichNormalData();
        item.setUid(listBean.getUid());
        if (null != listBean.getAvatar()) {
            item.setPortrait(listBean.getAvatar());
        } else {
            item.setPortrait("");
        }
        item.setName(listBean.getNick());
        item.setSendCount(StringUtils.formatCountRound((long) listBean.getValue()));
        int nobleIcon;
        // For example, grade 101 gives R.drawable.baron, while 0 or any unknown code gives
        // NO_ICON.
        switch (listBean.getNobleGrade()){
            case KNIGHT:
                nobleIcon = R.drawable.knight;
                break;
            case BARON:
                nobleIcon = R.drawable.baron;
                break;
            case VISCOUNT:
                nobleIcon = R.drawable.viscount;
                break;
            case EARL:
                nobleIcon = R.drawable.earl;
                break;
            case MARQUESS:
                nobleIcon = R.drawable.marquess;
                break;
            case DUKE:
                nobleIcon = R.drawable.duke;
                break;
            case KING:
                nobleIcon = R.drawable.king;
                break;
            case GUARDIAN:
                nobleIcon = R.drawable.guardian;
                break;
            case CIBILIAN:
            default:
                // have no noble icon
                nobleIcon = NO_ICON;
                break;
        }
        item.setNobleIconId(nobleIcon);
        return item;
    }

    /**
     * Returns one row per bean, in the given order; a null list throws NullPointerException from
     * the for-each loop.
     */
    static List<NobilityGodRichNormalData> transformList(List<NobilityEntry.NobleListBean> normalBeans) {
        List<NobilityGodRichNormalData> normalList = new ArrayList<NobilityGodRichNormalData>();
        for (NobilityEntry.NobleListBean item : normalBeans) {
            normalList.add(transform(item));
        }
        return normalList;
    }

    @Override
    public int getItemViewType() {
        return R.layout.item_nobility_god_rich_normal;
    }
}
