// Stand-in for the live host's watch-live (room) activity (com.duowan.mobile.basemedia.watchlive.activity), a host
// screen that is not rebuilt: the channel jump opens it; it shows the room class a plugin upgraded the room template
// to (TemplateApi), created with this activity as its parent and the room's arguments (the extras it was opened
// with), and while it shows the room it is the host's slide session (NewSlideService): the channel shown now.
// Showing the room joins its channel: the host's channel entry (ChannelApi) holds it and the host's join event
// (JoinChannelEvent) goes out on the default bus once the room is up; closing leaves it: the host's leave hook
// (ReadyLeaveChannelCallback) hears the channel first, then the host's leave events go out.
package com.duowan.mobile.basemedia.watchlive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.mobile.basemedia.api.channel.ChannelApi;
import com.duowan.mobile.basemedia.api.template.TemplateApi;
import com.duowan.mobile.basemedia.channel.ReadyLeaveChannelCallback;
import com.duowan.mobile.basemedia.watchlive.newslide.NewSlideService;
import com.duowan.mobile.basemedia.watchlive.newslide.SlideChannelNode;
import com.garvato.core.channel.ChannelInfo;
import com.garvato.core.channel.ChannelState;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.mobile.EventBus;

import joinchannel.JoinChannelEvent;

public class WatchLiveActivity extends FragmentActivity implements IFenveTix, NewSlideService {
    /** The room's arguments: its channel (the names the room container's presenter reads). */
    public static final String KEY_SID = "channel_sid";
    public static final String KEY_SSID = "channel_ssid";

    public static Intent intentOf(Context context, long sid, long ssid) {
        return new Intent(context, WatchLiveActivity.class).putExtra(KEY_SID, sid).putExtra(KEY_SSID, ssid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(View.generateViewId());
        setContentView(content);
        Class<?> roomClz = TemplateApi.get().getRoomClz();
        if (roomClz == null) {
            // no plugin upgraded the room template: the host has no room to show
            finish();
            return;
        }
        Fragment room;
        try {
            room = (Fragment) roomClz.getConstructor(IFenveTix.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the room " + roomClz, e);
        }
        room.setArguments(getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras()));
        DartsApi.register(NewSlideService.class, this);
        channel = new ChannelInfo();
        channel.topSid = getIntent().getLongExtra(KEY_SID, 0);
        channel.subSid = getIntent().getLongExtra(KEY_SSID, 0);
        ChannelApi.get().setCurrentChannelInfo(channel);
        ChannelApi.get().setChannelState(ChannelState.Entering_Channel);
        getSupportFragmentManager().beginTransaction().add(content.getId(), room).commitNow();
        ChannelApi.get().setChannelState(ChannelState.In_Channel);
        EventBus.getDefault().post(new JoinChannelEvent(channel));
    }

    /** The channel this screen joined; null while it shows no room. */
    private ChannelInfo channel;

    @Override
    public SlideChannelNode current(boolean refresh) {
        return new SlideChannelNode(String.valueOf(getIntent().getLongExtra(KEY_SID, 0)),
                String.valueOf(getIntent().getLongExtra(KEY_SSID, 0)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the room is gone: the host has no slide session
        DartsApi.register(NewSlideService.class, null);
        if (channel != null) {
            // the host's leave hook first: the callback a plugin registered hears the channel about to be left
            ReadyLeaveChannelCallback readyLeave = DartsApi.getDartsNullable(ReadyLeaveChannelCallback.class);
            if (readyLeave != null) {
                readyLeave.onReadLeaveChannel(channel);
            }
            // the channel is left: the host tells it under each name its listeners take
            ChannelApi.get().setCurrentChannelInfo(null);
            ChannelApi.get().setChannelState(ChannelState.No_Channel);
            events.LeaveChannelEvent left = new events.LeaveChannelEvent();
            left.channel = channel.topSid;
            EventBus.getDefault().post(left);
            EventBus.getDefault().post(new channelevent.LeaveChannelEvent(channel));
            EventBus.getDefault().post(new leavechannel.LeaveChannelEvent());
            channel = null;
        }
    }
}
