// Stand-in for the live-room host's BaseRoomComponent (a room component that hears the channel's join, leave and
// room-detail events), a host component that no registry serves: while bound it hands those events of the default
// bus to its three methods.
package com.yy.mobile.plugin.fennero.ui.components;

import com.yy.mobile.EventBus;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import io.reactivex.disposables.CompositeDisposable;
import joinchannel.JoinChannelEvent;
import leavechannel.LeaveChannelEvent;
import roomevent.RoomDetailInfoEvent;

public class BaseRoomComponent extends ChannelComponent {
    private final CompositeDisposable roomEvents = new CompositeDisposable();

    @Override
    public void onEventBind() {
        super.onEventBind();
        EventBus bus = EventBus.getDefault();
        roomEvents.add(bus.register(JoinChannelEvent.class).subscribe(this::onJoinChannelSuccess));
        roomEvents.add(bus.register(LeaveChannelEvent.class).subscribe(this::onLeaveCurrentChannel));
        roomEvents.add(bus.register(RoomDetailInfoEvent.class).subscribe(this::onRoomDetailInfoEvent));
    }

    @Override
    public void onEventUnBind() {
        roomEvents.clear();
        super.onEventUnBind();
    }

    public void onJoinChannelSuccess(JoinChannelEvent args) {
    }

    public void onLeaveCurrentChannel(LeaveChannelEvent args) {
    }

    public void onRoomDetailInfoEvent(RoomDetailInfoEvent args) {
    }
}
