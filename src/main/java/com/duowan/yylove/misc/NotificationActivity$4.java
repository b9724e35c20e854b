/*
 * Handles the master push switch: it reports an on or off event, shows or hides the vibrate and
 * sound rows to match, and passes the state to SwitchManager.switchPush.
 */
package com.duowan.yylove.misc;

import android.view.View;
import android.widget.FrameLayout;

import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.yylove.widget.SwitchButton;
import com.ixrozo.model.SwitchManager;

class NotificationActivity$4 implements SwitchButton.OnCheckedChangeListener {

    final NotificationActivity activity;
    final FrameLayout msgVibrateItem;
    final FrameLayout msgSoundItem;

    NotificationActivity$4(NotificationActivity activity, FrameLayout msgVibrateItem, FrameLayout msgSoundItem) {
        this.activity = activity;
        this.msgVibrateItem = msgVibrateItem;
        this.msgSoundItem = msgSoundItem;
    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean isChecked, boolean fromUser) {
        if (isChecked) {
            StatisticsLogic.getInstance().reportEvent("v2_Notifyon_Notify");
        } else {
            StatisticsLogic.getInstance().reportEvent("v2_Notifyoff_Notify");
        }
        
        // For example, turning push off gives GONE, so both sub-rows disappear and take no layout
        // space until push is turned on again.
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        msgVibrateItem.setVisibility(visibility);
        msgSoundItem.setVisibility(visibility);

        SwitchManager.INSTANCE.switchPush(isChecked);
    }
}
