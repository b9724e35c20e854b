/*
 * Holds one recent-browse entry: channel ids, avatar, nick, uid and browse time. It also serves as
 * a recycler adapter item.
 */
package com.duowan.cydemex.recent_browse.entity;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

import java.io.Serializable;

public class HostInfo implements BaseAdapterData, Serializable {

    public long sid;
    public long ssid;

    public String avatar;

    public String nick;
    public long uid;
    public long browseTime;

    @Override
    public int getItemViewType() {
        // The layout resource id doubles as the view type, so every entry maps to the
        // recent_browse_item row.
        return R.layout.recent_browse_item;
    }
}
