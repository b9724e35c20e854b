/*
 * Models rich-rank data read by Gson as a list of entries. Each entry carries sid, ssid, uid, a
 * nickname, an avatar URL, a numeric value and a noble grade. Each entry also serves as adapter
 * data and reports the view type that pairs it with DiscoverRichRankItemHolder.
 */
package com.duowan.cydemex.discover.richstar;

import android.support.annotation.Keep;

import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class RichRankData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Keep
    public static class ListBean implements BaseAdapterData {

        private long sid;
        private long ssid;
        private long uid;
        private String nick;
        private String avatar;
        private long value;
        /**
         * The JSON key for this field is noble_grade; every other field is matched by its own
         * name.
         */
        @SerializedName("noble_grade")
        private int nobleGrade;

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

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getValue() {
            return value;
        }

        public void setValue(long value) {
            this.value = value;
        }

        public int getNobleGrade() {
            return nobleGrade;
        }

        public void setNobleGrade(int nobleGrade) {
            this.nobleGrade = nobleGrade;
        }

        /**
         * Returns the holder's layout id as the view type, the same value
         * DiscoverRichRankItemHolder returns from getContentViewId.
         */
        @Override
        public int getItemViewType() {
            return DiscoverRichRankItemHolder.VIEW_TYPE;
        }
    }
}
