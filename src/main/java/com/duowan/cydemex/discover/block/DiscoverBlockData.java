/*
 * Holds one block of the discover home page: id, title, link, player count and a list of
 * RecordListBean entries. It reports item_discover_block_layout as its view type, so an adapter
 * can pick its layout from the data alone. The accessors are plain getters and setters with no
 * checks. The nested RecordListBean holds count, prop id, nick, name, uid, icon and avatar, and it
 * has no view type of its own.
 */
package com.duowan.cydemex.discover.block;

import android.support.annotation.Nullable;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

import java.util.List;

/**
 * Function: 首页频道数据 <br/>
 * Desc: 首页频道数据 <br/>
 */
public class DiscoverBlockData implements BaseAdapterData {


    /**
     * id : 1500
     * title : 频道精选
     * url :
     * players : 0
     * recordList : []
     */

    private int id;
    @Nullable
    private String title;
    @Nullable
    private String url;
    private int players;
    /**
     * May be null; the example in the comment above shows it as an empty list. The getter returns
     * this same list.
     */
    @Nullable
    private List<RecordListBean> recordList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getPlayers() {
        return players;
    }

    public void setPlayers(int players) {
        this.players = players;
    }

    @Nullable
    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(@Nullable List<RecordListBean> recordList) {
        this.recordList = recordList;
    }

    /**
     * Differs from CompereListBean's item_discover_content, so block entries and compere entries
     * resolve to different layouts.
     */
    @Override
    public int getItemViewType() {
        return R.layout.item_discover_block_layout;
    }

    public static class RecordListBean {

        private long count;
        private long propId;
        private String nick;
        private String name;
        private long uid;
        private String icon;
        private String avatar;

        public long getCount() {
            return count;
        }

        public void setCount(long count) {
            this.count = count;
        }

        public long getPropId() {
            return propId;
        }

        public void setPropId(long propId) {
            this.propId = propId;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
