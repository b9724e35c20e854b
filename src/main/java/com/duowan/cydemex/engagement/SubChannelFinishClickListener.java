package com.duowan.cydemex.engagement;

import android.view.View;

/**
 * Click listener that finishes the given SubChannelActivity and keeps a strong reference to it for
 * as long as the listener lives.
 */
class SubChannelFinishClickListener implements View.OnClickListener {
    final SubChannelActivity activity;

    SubChannelFinishClickListener(SubChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
