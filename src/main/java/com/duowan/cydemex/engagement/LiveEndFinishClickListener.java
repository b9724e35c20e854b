/*
 * Click listener that finishes the given LiveEndActivity and keeps a strong reference to it for as
 * long as the listener lives.
 */
package com.duowan.cydemex.engagement;

import android.view.View;

class LiveEndFinishClickListener implements View.OnClickListener {
    final LiveEndActivity activity;

    LiveEndFinishClickListener(LiveEndActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
