/*
 * One live room entry with ids, user count, name and logo; adapters render it with the room item
 * layout, as HotRecommend does.
 */
package com.duowan.cydemex.main.data;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

public class Live implements BaseAdapterData {
    public long asid;
    public long sid;
    public long ssid;
    public int users;
    public String name;
    public String logo;

    @Override
    public int getItemViewType() {
        return R.layout.main_room_item;
    }
}
