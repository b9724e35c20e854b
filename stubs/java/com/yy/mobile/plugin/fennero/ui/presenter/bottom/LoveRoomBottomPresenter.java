// Stand-in for the live host's love-room bottom bar presenter (fennero presenter.bottom), a host type that no
// registry serves: on each refresh it asks the room (Callback) whether the user sits on a multi-video seat and
// whether the room is no multi-video room, and keeps the answers for the host's bar (whose mic row is not rebuilt).
package com.yy.mobile.plugin.fennero.ui.presenter.bottom;

import android.app.Activity;

public class LoveRoomBottomPresenter {
    public interface Callback {
        boolean isInMultVideoRoomSeat();

        boolean isUnMultVideoRoom();
    }

    private Activity activity;
    private Callback callback;
    private boolean inMultiVideoSeat;
    private boolean unMultiVideoRoom;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void refresh() {
        if (callback != null) {
            inMultiVideoSeat = callback.isInMultVideoRoomSeat();
            unMultiVideoRoom = callback.isUnMultVideoRoom();
        }
    }

    public boolean isInMultiVideoSeat() {
        return inMultiVideoSeat;
    }

    public boolean isUnMultiVideoRoom() {
        return unMultiVideoRoom;
    }

    public void onEventUnBind() {
        callback = null;
        activity = null;
    }
}
