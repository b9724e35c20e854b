/*
 * Asks for confirmation before the new-friend screen's add-friend messages are cleared. A click
 * builds and shows a confirm dialog on the screen, and its listener is handed this object so it
 * can reach the screen later.
 */
package com.duowan.yylove.msg;

import android.view.View;

import com.duowan.yylove.R;
import com.duowan.cydemex.dialog.ConfirmDialog;

class ClearClickListener implements View.OnClickListener {

    final MsgNewFriendActivity activity;

    @Override
    public void onClick(View v) {
        new ConfirmDialog.Builder()
                .setMessage(R.string.clear_add_friends_msg)
                .setPositiveText(R.string.confirm)
                .setNegativeText(R.string.cancel)
                .setTitle("提示")
                .setDialogListener(new ClearConfirmListener(ClearClickListener.this))
                .build().show(activity);
    }

    ClearClickListener(MsgNewFriendActivity activity) {
        this.activity = activity;
    }
}
