/*
 * Recommended room entry shown with the room item layout; its text getters turn null into empty
 * strings so views never receive null.
 */
package com.duowan.cydemex.main.data;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

public class HotRecommend implements BaseAdapterData {
    public int audience;
    public long uid;
    public long sid;
    public long ssid;
    public String label;
    public int position;
    public String name;
    public String url;

    /**
     * True only for position 1; every other position, including 0, returns false.
     */
    public boolean right() {
        return position == 1;
    }

    public int getAudience() {
        return audience;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    @Override
    public int getItemViewType() {
        return R.layout.main_room_item;
    }
}
