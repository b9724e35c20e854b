/*
 * Handles the sound switch on the notification settings screen: it reports an on or off statistics
 * event, then passes the new state to SwitchManager.
 */
package com.duowan.yylove.misc;

import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.yylove.widget.SwitchButton;
import com.ixrozo.model.SwitchManager;

class NotificationActivity$3 implements SwitchButton.OnCheckedChangeListener {

    final NotificationActivity activity;

    NotificationActivity$3(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean isChecked, boolean fromUser) {
        if (isChecked) {
            StatisticsLogic.getInstance().reportEvent("v2_Soundon_Notify");
        } else {
            StatisticsLogic.getInstance().reportEvent("v2_Soundoff_Notify");
        }
        SwitchManager.INSTANCE.switchPushSound(isChecked);
    }
}
