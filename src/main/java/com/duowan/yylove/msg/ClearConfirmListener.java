/*
 * Runs the clear once the dialog is confirmed: the positive button deletes every add-friend
 * message and reports a statistics event, while cancel does nothing.
 */
package com.duowan.yylove.msg;

import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.dialog.DialogInterface;

class ClearConfirmListener implements DialogInterface.ConfirmDialogListener {

    final ClearClickListener listener;

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Reaches mRelationModel through the click listener's activity, so it only works after
        // that activity's onCreate has assigned the model.
        listener.activity.mRelationModel.deleteAllAddFriendsMsg();
        StatisticsLogic.getInstance().reportEvent("v2_4_clear_system_notice");
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
    }

    ClearConfirmListener(ClearClickListener listener) {
        this.listener = listener;
    }
}
