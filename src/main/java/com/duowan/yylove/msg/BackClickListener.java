/*
 * Closes the new-friend screen on click; when that screen's intent carries FROM_WHISPER, it first
 * opens MsgListActivity with tmp_session set, which is the same path the screen's own back press
 * takes.
 */
package com.duowan.yylove.msg;

import android.content.Intent;
import android.view.View;

class BackClickListener implements View.OnClickListener {

    final MsgNewFriendActivity activity;

    @Override
    public void onClick(View v) {
        if (activity.getIntent().getBooleanExtra("FROM_WHISPER", false)) {
            Intent intent = new Intent(activity, MsgListActivity.class);
            intent.putExtra("tmp_session", true);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    BackClickListener(MsgNewFriendActivity activity) {
        this.activity = activity;
    }
}
