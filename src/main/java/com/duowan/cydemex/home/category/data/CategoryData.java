/*
 * Holds one page of category results: a label id, a display type, a last-page value and a list of
 * ListBean entries, each an item that the shared recycler adapter can show. ListBean carries a
 * uid, nick and url, the sid/ssid channel pair, label fields, a position and two flags, and it
 * reports item_discover_content as its view type. Entries compare equal by uid alone, so list
 * operations that rely on equals treat two beans with the same uid as one item.
 */
package com.duowan.cydemex.home.category.data;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

import java.util.List;

public class CategoryData {
    public static final int SHOWTYPE_TIME         = 1;

    /**
     * 听众边数
     */
    public static final int SHOWTYPE_AUDIENCE     = 2;

    /**
     * ssid 顺序
     */
    public static final int SHOWTYPE_ASID         = 3;

    /**
     * The TYPE_ codes reuse the values 1 to 3 of the SHOWTYPE_ codes, so a bare int does not say
     * which set it came from.
     */
    public static final int TYPE_MATCH         = 1; // 匹配，显示天数
    public static final int TYPE_TUMBLE         = 2; // 擂台
    public static final int TYPE_WAR         = 3;



    /**
     * labelID : 1
     * displayType : 2
     * lastPage : 0
     * list : []
     */

    private int labelID;
    private int displayType;
    private int lastPage;
    /**
     * May be null until setList runs. setList stores the caller's list reference without copying
     * it, so later changes made through either reference show in both.
     */
    private List<ListBean> list;

    public int getLabelID() {
        return labelID;
    }

    public void setLabelID(int labelID) {
        this.labelID = labelID;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // The list is printed through each ListBean's own toString.
        return "CategoryData{" +
                "labelID=" + labelID +
                ", displayType=" + displayType +
                ", lastPage=" + lastPage +
                ", list=" + list +
                '}';
    }

    public static class ListBean implements BaseAdapterData {
        private long uid;
        private String url;
        private String nick;
        private long sid;
        private long ssid;
        private long extra;
        private int labelType;
        private String label;
        private String labelUrl;
        private int labelID;
        private int realPosition;
        private int displayType;
        /**
         * Both flags start false and change only through setHotTab and setBRecommend.
         */
        private boolean isHotTab = false;
        private boolean isBRecommend = false;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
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

        public long getExtra() {
            return extra;
        }

        public void setExtra(long extra) {
            this.extra = extra;
        }

        public int getLabelType() {
            return labelType;
        }

        public void setLabelType(int labelType) {
            this.labelType = labelType;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLabelUrl() {
            return labelUrl;
        }

        public void setLabelUrl(String labelUrl) {
            this.labelUrl = labelUrl;
        }

        public int getLabelID() {
            return labelID;
        }

        public void setLabelID(int labelID) {
            this.labelID = labelID;
        }

        public int getRealPosition() {
            return realPosition;
        }

        public void setRealPosition(int realPosition) {
            this.realPosition = realPosition;
        }

        public int getDisplayType() {
            return displayType;
        }

        public void setDisplayType(int displayType) {
            this.displayType = displayType;
        }

        public boolean isHotTab() {
            return isHotTab;
        }

        public void setHotTab(boolean hotTab) {
            isHotTab = hotTab;
        }

        public boolean isBRecommend() {
            return isBRecommend;
        }

        public void setBRecommend(boolean BRecommend) {
            isBRecommend = BRecommend;
        }

        @Override
        public int getItemViewType() {
            // The layout resource id doubles as the view type, so every ListBean shares
            // item_discover_content while NoData rows get a different type.
            return R.layout.item_discover_content;
        }

        @Override
        public boolean equals(Object obj) {
            // Only uid is compared. A bean with uid 42 and sid 1 equals one with uid 42 and sid 2,
            // whatever the other fields hold.
            if (obj instanceof ListBean) {
                return ((ListBean) obj).getUid() == uid;
            }
            // For null or any other type this falls back to Object identity, which gives false.
            return super.equals(obj);
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "uid=" + uid +
                    ", url='" + url + '\'' +
                    ", nick='" + nick + '\'' +
                    ", sid=" + sid +
                    ", ssid=" + ssid +
                    ", extra=" + extra +
                    ", labelType=" + labelType +
                    ", label='" + label + '\'' +
                    ", labelUrl='" + labelUrl + '\'' +
                    ", labelID='" + labelID + '\'' +
                    ", realPosition=" + realPosition +
                    ", displayType=" + displayType +
                    ", isHotTab=" + isHotTab +
                    ", isBRecommend=" + isBRecommend +
                    '}';
        }
    }


}
