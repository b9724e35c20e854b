/*
 * Click handler that closes the chat screen; if the screen's intent has the FROM_WHISPER flag set,
 * it first opens MsgListActivity with the tmp_session extra set.
 */
package com.duowan.yylove.msg;

import android.content.Intent;
import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final MsgChatActivity activity;

    @Override
    public void onClick(View v) {

        if (activity.getIntent().getBooleanExtra(MsgChatActivity.FROM_WHISPER, false)) {
            Intent i = new Intent(activity, MsgListActivity.class);
            i.putExtra("tmp_session", true);
            activity.startActivity(i);
        }
        activity.finish();

    }

    FinishClickListener(MsgChatActivity activity) {
        this.activity = activity;
    }
}
