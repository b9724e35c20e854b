/*
 * Holds the details of one block: title, description, link, icon, id and a list of CompereListBean
 * entries. Every reference field may be null, and plain getters and setters read and write the
 * fields with no checks. Each nested CompereListBean reports item_discover_content as its view
 * type. That is the same value as BlockDetailsItemHolder.VIEW_TYPE, which pairs the entries with
 * that holder.
 */
package com.duowan.cydemex.discover.block;

import android.support.annotation.Nullable;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

import java.util.List;

/**
 * Function:版块数据<br/>
 * Desc:<br/>
 */

public class BlockDetailsData {

    @Nullable
    private String desc;
    @Nullable
    private String title;
    @Nullable
    private String url;
    @Nullable
    private String icon;
    private int id;
    /**
     * May be null or empty; the getter returns this same list, so a caller that changes it also
     * changes this object.
     */
    @Nullable
    private List<CompereListBean> compereList;

    @Nullable
    public String getDesc() {
        return desc;
    }

    public void setDesc(@Nullable String desc) {
        this.desc = desc;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    public void setUrl(@Nullable String url) {
        this.url = url;
    }

    @Nullable
    public String getIcon() {
        return icon;
    }

    public void setIcon(@Nullable String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Nullable
    public List<CompereListBean> getCompereList() {
        return compereList;
    }

    public void setCompereList(@Nullable List<CompereListBean> compereList) {
        this.compereList = compereList;
    }

    /**
     * One entry of compereList. BlockDetailsItemHolder reads nick, url, label, labelType and
     * audience to fill its cell, and it reads sid, ssid, url and blockId when the cell is tapped.
     */
    public static class CompereListBean implements BaseAdapterData {

        @Nullable
        private String label;
        private long uid;
        /**
         * Shown by BlockDetailsItemHolder as plain decimal text, for example 1234 shows as "1234".
         */
        private int audience;
        /**
         * Read by BlockDetailsItemHolder: 0 hides the label, 2 and 3 each pick their own
         * background, and any other value uses the default background.
         */
        private int labelType;
        private long ssid;
        private int blockId;
        private long sid;
        @Nullable
        private String url;
        @Nullable
        private String nick;

        @Nullable
        public String getLabel() {
            return label;
        }

        public void setLabel(@Nullable String label) {
            this.label = label;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public int getAudience() {
            return audience;
        }

        public void setAudience(int audience) {
            this.audience = audience;
        }

        public int getLabelType() {
            return labelType;
        }

        public void setLabelType(int labelType) {
            this.labelType = labelType;
        }

        public long getSsid() {
            return ssid;
        }

        public void setSsid(long ssid) {
            this.ssid = ssid;
        }

        public int getBlockId() {
            return blockId;
        }

        public void setBlockId(int blockId) {
            this.blockId = blockId;
        }

        public long getSid() {
            return sid;
        }

        public void setSid(long sid) {
            this.sid = sid;
        }

        @Nullable
        public String getUrl() {
            return url;
        }

        public void setUrl(@Nullable String url) {
            this.url = url;
        }

        @Nullable
        public String getNick() {
            return nick;
        }

        public void setNick(@Nullable String nick) {
            this.nick = nick;
        }

        /**
         * Must stay equal to BlockDetailsItemHolder.VIEW_TYPE; changing only one of them breaks
         * the pairing of entry and holder.
         */
        @Override
        public int getItemViewType() {
            return R.layout.item_discover_content;
        }
    }
}
