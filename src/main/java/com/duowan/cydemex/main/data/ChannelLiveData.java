/*
 * Wraps one Live so the list adapter shows it with the channel live item layout instead of Live's
 * own room item layout.
 */
package com.duowan.cydemex.main.data;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

public class ChannelLiveData implements BaseAdapterData {
    public Live live;

    public ChannelLiveData(Live live) {
        this.live = live;
    }

    @Override
    public int getItemViewType() {
        return R.layout.main_channel_live_list_item;
    }
}
