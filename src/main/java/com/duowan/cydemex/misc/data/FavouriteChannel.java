/*
 * Wraps one favourite channel as a list row. Its view type is the row layout id, which the
 * favourites list registers against the channel holder.
 */
package com.duowan.cydemex.misc.data;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.misc.FavouriteLogic;

public class FavouriteChannel implements BaseAdapterData {

    public FavouriteLogic.Channel channel;

    public FavouriteChannel(FavouriteLogic.Channel channel) {
        this.channel = channel;
    }

    @Override
    public int getItemViewType() {
        return R.layout.misc_favourite_list_channel_item;
    }

}
