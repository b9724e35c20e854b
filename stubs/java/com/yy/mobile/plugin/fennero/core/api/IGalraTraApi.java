// Stand-in for the live host's room API (host program, not rebuilt): keeps the small-window info of
// the love room and the provider of its background, as the plugin sets them, and joins or leaves
// the mic queue of the channel the user is in; shows the room's more-menu, whose taps are posted as
// MenuClickEvent with the entry's image url.
package com.yy.mobile.plugin.fennero.core.api;

import com.duowan.mobile.basemedia.api.channel.ChannelApi;
import com.yy.core.room.bean.RoomSmallLiveInfo;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;
import java.util.Map;

import menuevent.MenuClickEvent;

public interface IGalraTraApi {
    RoomSmallLiveInfo getLoveRoomSmallLiveInfo();

    void setLoveRoomSmallLiveInfo(RoomSmallLiveInfo info);

    LoveBackgroundProvider getLoveBackgroundProvider();

    void setLoveBackgroundProvider(LoveBackgroundProvider provider);

    default void sessMicJoinReq() {
        ChannelApi.Factory.get().sessMicJoinReq();
    }

    default void sessMicLeaveReq() {
        ChannelApi.Factory.get().sessMicLeaveReq();
    }

    /** The more-menu of entries with a "title" and an "image" url. */
    default void showChannelMoreMenu(FragmentActivity activity, FragmentManager fragmentManager, List<? extends Map<String, String>> actions) {
        CharSequence[] titles = new CharSequence[actions.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = actions.get(i).get("title");
        }
        new AlertDialog.Builder(activity)
                .setItems(titles, (d, which) -> com.yy.mobile.EventBus.getDefault().post(new MenuClickEvent(actions.get(which).get("image"))))
                .show();
    }

    /** The host's room top menu (leave, minimise) for the close button; the host menu is not rebuilt, so nothing shows. */
    default void showChannelTopMenu(FragmentActivity activity, FragmentManager fragmentManager) {
    }

    /** Lets the host drop the room container of the love room as its plugin config is torn down; the host's container is not rebuilt. */
    default void releaseContainer() {
    }
}
