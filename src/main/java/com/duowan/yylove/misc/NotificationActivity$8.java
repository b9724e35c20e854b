/*
 * Passes each checked change of its switch straight to SwitchManager.switchRejectStranger; unlike
 * the push switches, it reports no statistics event.
 */
package com.duowan.yylove.misc;

import com.duowan.yylove.widget.SwitchButton;
import com.ixrozo.model.SwitchManager;

class NotificationActivity$8 implements SwitchButton.OnCheckedChangeListener {

    final NotificationActivity activity;

    NotificationActivity$8(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean isChecked, boolean fromUser) {
        SwitchManager.INSTANCE.switchRejectStranger(isChecked);
    }
}
