/*
 * Click handler tied to a WhisperChatActivity that closes the chat, first reopening the whisper
 * list when the chat was launched from the message broadcast.
 */
package com.duowan.cydemex.msg;


import com.duowan.yylove.msg.WhisperListActivity;
import android.content.Intent;
import android.view.View;

class WhisperChatActivity$1 implements View.OnClickListener {
    final WhisperChatActivity this$0;

    WhisperChatActivity$1(WhisperChatActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        // This follows the same rule as the activity's onBackPressed.
        if (this.this$0.getIntent().getBooleanExtra(WhisperChatActivity.EXTRA_FROM_MSG_BROAD, false)) {
            Intent intent = new Intent(this.this$0, WhisperListActivity.class);
            intent.putExtra("FROM_WHISPER", true);
            this.this$0.startActivity(intent);
        }
        this.this$0.finish();
    }
}
