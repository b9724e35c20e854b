/*
 * Turns the result of a buddy-verify callback into a UI action chosen by event.verifyType.
 * Depending on the type it shows a retry toast, opens the add-friend dialog, shows a rejection
 * error, adds the buddy directly, or opens the dialog with a question to answer. Any other value
 * shows an unknown-error toast.
 */
package com.duowan.cydemex.msg.model


import com.duowan.yylove.msg.model.RelationModel
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.MakeFriendsActivity
import com.duowan.cydemex.R
import com.duowan.cydemex.common.MFToast
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.person.dialog.PersonAddFriendDialog
import com.duowan.cydemex.person.event.GetBuddyVerifyCallback_OnVerify_EventArgs

class BuddyAddResult {

    private val TAG = "BuddyAddResult"

    fun show(context: MakeFriendsActivity, event: GetBuddyVerifyCallback_OnVerify_EventArgs) {
        MLog.info(TAG, "${event.verifyType}, ${event.uid}, ${event.questionId}, ${event.question}")
        when (event.verifyType) {
            0 -> {
                MFToast.showInfo(context, context.getString(R.string.person_addfriend_try_again))
            }

            1 -> {
                // 弹出加好友对话框
                PersonAddFriendDialog.Builder(event.uid).build()?.show(context.supportFragmentManager, "")
            }

            2 -> {
                MFToast.showError(context, context.getString(R.string.person_addfriend_rejctall))
            }

            3 -> {
                // 添加好友，不需要答问验证
                GlobalAppManager.getModel(RelationModel::class.java)?.addBuddyByScore(event.uid, "", "")
            }

            4 -> {
                // This differs from type 1 only in requiring an answer and in passing the event's
                // question id and text into the dialog.
                PersonAddFriendDialog.Builder(event.uid)
                    .setNeedAnswer(true)
                    .setQuestion(event.questionId, event.question)
                    .build()
                    ?.show(context.supportFragmentManager, "")
            }

            else -> {
                MFToast.showInfo(context, context.getString(R.string.unkonwn_error))
            }
        }
    }

}
