/*
 * Subscribed living entry shown with the subscribe living item layout; its identity is the uid,
 * sid and ssid triple, and its getters turn null text into empty strings.
 */
package com.duowan.cydemex.main.data;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

public class SubscribeLiving implements BaseAdapterData {
    public long uid;//用户ID
    public String nick;//昵称
    public String avatar;//头像
    public String category;//分类
    public long sid;
    public long ssid;

    @Override
    public boolean equals(Object o) {
        // Equal only when uid, sid and ssid all match; null and objects of other types are
        // unequal.
        if(o instanceof SubscribeLiving) {
            SubscribeLiving subscribeLiving = (SubscribeLiving) o;
            return subscribeLiving.uid == uid && sid == subscribeLiving.sid && ssid == subscribeLiving.ssid;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes on uid alone, which stays consistent with equals because equal entries always
        // share the same uid.
        return (int) uid;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getName() {
        return nick == null ? "" : nick;
    }

    @Override
    public int getItemViewType() {
        return R.layout.item_subscribe_living;
    }
}
