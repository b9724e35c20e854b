/*
 * Closes the notification settings screen when the view it is attached to is clicked.
 */
package com.duowan.yylove.misc;

import android.view.View;

class NotificationActivity$1 implements View.OnClickListener {

    final NotificationActivity activity;

    NotificationActivity$1(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
