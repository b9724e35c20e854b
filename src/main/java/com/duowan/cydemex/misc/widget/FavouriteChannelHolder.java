/*
 * Binds one favourite-channel row of a recycler list and handles its two gestures. updateItem
 * copies the bound FavouriteChannel's channel into the channel field and fills the avatar, title,
 * room number and online count; the tap and long-press handlers then read that same field. A tap
 * reports a statistics event and, once a channel has been bound, opens the engagement screen for
 * its sid and ssid. A long press asks for confirmation before removing the channel from favourites
 * through FavouriteLogic.
 */
package com.duowan.cydemex.misc.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.engagement.dialog.SimpleDialog;
import com.duowan.cydemex.misc.FavouriteLogic;
import com.duowan.cydemex.misc.data.FavouriteChannel;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.StringUtils;
import nativemap.java.Types;

public class FavouriteChannelHolder extends BaseViewHolder<FavouriteChannel> {
    @BindView(R.id.miscFavouriteListHead)
    ImageView miscFavouriteListHead;
    @BindView(R.id.miscFavouriteRoomName)
    TextView miscFavouriteRoomName;
    @BindView(R.id.miscFavouriteListId)
    TextView miscFavouriteListId;
    @BindView(R.id.miscFavouriteListPeople)
    TextView miscFavouriteListPeople;
    @BindView(R.id.miscFavouriteListItemMainContainer)
    LinearLayout miscFavouriteListItemMainContainer;
    /**
     * Last channel given to updateItem; it stays null until the first bind with a non-null
     * channel, and a later bind with null data leaves the previous value in place.
     */
    private FavouriteLogic.Channel channel;
    private static final String TAG = "FavouriteChannelHolder";

    public FavouriteChannelHolder(View itemView, BaseRecyclerAdapter parent) {
        super(itemView, parent);

        // The container is used right after super returns, so its view fields must already be
        // bound by then. The long press is wired here by hand, while the tap comes through the
        // @OnClick binding.
        miscFavouriteListItemMainContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                final FavouriteLogic.Channel pressedChannel = channel;
                SimpleDialog simpleDialog = new SimpleDialog(miscFavouriteListItemMainContainer.getContext(), R.string.collection_remove_confirm);
                simpleDialog.setOnActionListener(new SimpleDialog.SimpleActionListener() {
                    @Override
                    public void onConfirm() {
                        try {
                            // The channel is captured at the long press, so the removal targets
                            // the channel the user pressed. Any exception, including a null
                            // channel before the first bind, is only logged.
                            Types.SRoomId channelId = pressedChannel.roomid;
                            FavouriteLogic.getInstance()
                                    .delChannelFavourite(channelId);
                        } catch (Exception exp) {
                            MLog.error(TAG, "exp 1: %s", exp.getMessage());
                        }
                    }
                });
                simpleDialog.show();

                return true;
            }
        });
    }

    @Override
    public void updateItem(FavouriteChannel t, int pos) {
        // Null data or a null channel leaves the row showing whatever it showed before.
        if (t == null || t.channel == null) {
            return;
        }

        channel = t.channel;
        // Blank image URLs and titles are replaced by an empty string, so the views never get null
        // or whitespace-only values.
        String url = StringUtils.isBlank(channel.imageUrl) ? "" : channel.imageUrl;
        String name = StringUtils.isBlank(channel.title) ? "" : channel.title;

        Image.load(url, miscFavouriteListHead);

        miscFavouriteRoomName.setText(name);
        // A nonzero vid is shown as the room number, otherwise the sid is; for example vid 0 and
        // sid 12345 shows 12345, while vid 678 shows 678 whatever the sid.
        if (channel.roomid.vid != 0) {
            miscFavouriteListId.setText(String.valueOf(channel.roomid.vid));
        } else {
            miscFavouriteListId.setText(String.valueOf(channel.roomid.sid));
        }
        miscFavouriteListPeople.setText(String.valueOf(channel.onlineCount));
    }

    @Override
    public int getContentViewId() {
        return R.layout.misc_favourite_list_channel_item;
    }

    @OnClick(R.id.miscFavouriteListItemMainContainer)
    public void onClick() {
        // The tap is counted before the null check, so it is reported even when no channel has
        // been bound yet.
        StatisticsLogic.getInstance().reportEvent("v2_1_CollectPager_Area");
        if (channel == null) {
            return;
        }
        // Records favorite as the join type just before the engagement screen is opened.
        StatisticsLogic.getInstance().setJoinChannelType("favorite");
        EngagementMainActivity.navigateFrom(
                miscFavouriteListItemMainContainer.getContext(),
                channel.roomid.sid,
                channel.roomid.ssid,
                channel.title, channel.imageUrl);
    }
}
