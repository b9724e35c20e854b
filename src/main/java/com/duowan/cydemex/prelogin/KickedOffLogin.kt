/*
 * When the account is kicked off, this code closes the other screens and, after a delay, shows a
 * dialog with the given tip that leads back to login. kickedOffShow first calls
 * GlobalAppManager.finishAllActivityExclude with the host's simple class name. It then posts the
 * dialog to the main thread after 2000 ms. The host is reached only through a WeakReference, so
 * the delayed task and the dialog listeners do not keep the activity alive. Each of them re-reads
 * the reference and logs an error instead of acting when the activity is gone.
 */
package com.duowan.cydemex.prelogin

import android.content.Intent
import android.net.Uri
import android.support.v4.app.FragmentActivity

import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.R
import com.duowan.cydemex.common.AutoLinkInnerWebTextView
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.common.scheduler.YYTaskExecutor
import com.duowan.cydemex.dialog.CommonOneSureDialog
import com.duowan.yylove.prelogin.LoginNewActivity

import java.lang.ref.WeakReference

/**
 * 账号被踢
 */
class KickedOffLogin {

    internal val tag = "KickedOffLogin"

    internal val mYYSec = "https://security-center.example/app/sec/index.html"

    fun kickedOffShow(activity: FragmentActivity, kickedOffTip: String) {
        // Weak so that the 2000 ms delayed task and the later dialog callbacks do not hold the
        // activity in memory.
        val reference = WeakReference(activity)
        MLog.info(tag, "kickedOffShow ")
        // Runs immediately, before the dialog is scheduled.
        GlobalAppManager.finishAllActivityExclude(activity.javaClass.simpleName)
        YYTaskExecutor.postToMainThread(Runnable {

            MLog.info(tag, "kickedOffShow 1")
            val host = reference.get()
            // During the 2000 ms wait the activity may have been collected or may be finishing; in
            // either case no dialog is shown and nothing else happens.
            if (host == null || host.isFinishing) {
                MLog.error(tag, "kickedOffShow activity is already recycle")
                return@Runnable
            }
            // Not cancelable, so the dialog can only be left through the confirm action.
            CommonOneSureDialog().setCanCancelable(false)
                    .setTitleId(R.string.common_dialog_title)
                    .setMsg(kickedOffTip)
                    .setOkTextId(R.string.go_login)
                    .setOnActionListener(object : CommonOneSureDialog.SimpleActionListener {
                        override fun onConfirm() {
                            // Read again because the confirmation can come long after the dialog
                            // was shown.
                            val activity = reference.get()
                            if (activity != null) {
                                LoginNewActivity.navigateForm(activity)
                            } else {
                                MLog.error(tag, "kickedOffShow activity is already recycle")
                            }
                        }

                    })
                    .setInterceptHyperLinkListener(object : AutoLinkInnerWebTextView.InterceptHyperLinkListener {
                        override fun intercept(url: String): Boolean {
                            // Only a link exactly equal to mYYSec is handled here, by opening it
                            // with ACTION_VIEW through the host activity.
                            if (mYYSec == url) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(url)
                                val activity = reference.get()
                                if (activity != null) {
                                    activity.startActivity(intent)
                                } else {
                                    MLog.error(tag, "click url activity is already recycle")
                                }
                                return true
                            }
                            // Any other link is left unhandled by this listener.
                            return false
                        }

                    })
                    .show(host)
        }, 2000)
    }


}
