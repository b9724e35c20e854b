/*
 * Reacts to headset plug broadcasts while the user is in a channel and a VLActivity is visible.
 * Unplugging switches GameLogic to hands-free and plugging in switches it to handset, with a toast
 * only when the mode actually changes. In both cases a HeadsetPlugChanged_EventArgs carrying the
 * state is posted on the default RxBus.
 */
package com.duowan.cydemex.engagement;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.event.HeadsetPlugChanged_EventArgs;
import com.ixrozo.model.GameLogic;
import com.yy.mobile.RxBus;

public class HeadsetPlugReceiver extends BroadcastReceiver {

    static final String TAG = "HeadsetPlugReceiver";

    static final int HEADSET_PLUG_IN = 1;
    static final int HEADSET_PLUG_OUT = 0;
    static final int HEADSET_PLUG_UNKNOWN = -1;

    static final int HAS_MICROPHONE = 1;
    static final int NO_MICROPHONE = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing "state" extra defaults to 0, which the switch treats as unplugged.
        int state = intent.getIntExtra("state", 0);
        intent.getIntExtra("microphone", 0);
        Application application = GlobalAppManager.application();

        VLActivity activity = GlobalAppManager.getVisibleActivity();
        // Broadcasts that arrive with no visible activity are dropped, so no mode switch and no
        // event happen.
        if (null == activity || !(activity instanceof VLActivity)) {
            MLog.error(TAG, "null == activity || activity.getActivityState() != ActivityResumed and ActivityPaused; return");
            return;
        }

        // Outside a channel the audio mode is left alone and no event is posted.
        if (!GameLogic.INSTANCE.isInChannel()) {
            MLog.error(TAG, "not in room or channel; return");
            return;
        }

        switch (state) {
            case HEADSET_PLUG_OUT:
                // The event is posted even when the mode was already hands-free, so subscribers
                // still learn of the unplug.
                if (!GameLogic.isHandsFree()) {
                    GameLogic.setHandsFree(true);
                    MFToast.makeText(application, 1, application.getString(R.string.room_switch_handfree),
                            2000).show();
                }
                RxBus.getDefault().post(new HeadsetPlugChanged_EventArgs(state));
                break;
            case HEADSET_PLUG_IN:
                if (GameLogic.isHandsFree()) {
                    GameLogic.setHandsFree(false);
                    MFToast.makeText(application, 1, application.getString(R.string.room_switch_handset),
                            2000).show();
                }
                RxBus.getDefault().post(new HeadsetPlugChanged_EventArgs(state));
                break;
            // Any other state, such as -1, is ignored, with no mode change and no event.
            default:
                break;
        }
    }
}
