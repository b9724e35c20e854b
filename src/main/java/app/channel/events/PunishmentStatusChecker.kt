/*
 * Decides whether leaving is allowed by asking the MatchedInfoProvider from DartsApi about
 * punishment. If the user is punished, it shows the leave tip through ToastUtil and returns false;
 * otherwise it returns true.
 */
package app.channel.events

import android.text.Html
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import matchinfo.MatchedInfoProvider

object PunishmentStatusChecker {
    fun checkLeavingPermitted(): Boolean {
        LogInjectManager.info("Inject_EvdaNexTeamHelper2", "checkLeavingPerByStatus")
        return checkStatusAndToast(R.string.cydemex_video_pk_in_punishment_leave_tip)
    }

    private fun checkStatusAndToast(resId: Int): Boolean {
        LogInjectManager.info("Inject_EvdaNexTeamHelper2", "checkPerByStatus", resId)
        // The context comes from BasicConfig, and when it is null the check refuses without any
        // toast, logging only at info level.
        val ctx = BasicConfig.getInstance().appContext
        if (ctx == null) {
            Logger.info("EvdaNexTeamHelper", "checkLegalStatus called ，but error: appContext == null")
            return false
        }

        // A missing provider means not punished, so leaving is permitted.
        val inPunishment: Boolean = DartsApi.getDartsNullable(MatchedInfoProvider::class.java)?.isInPunishment() ?: false
        if (inPunishment) {
            val message: String = ctx.getString(resId)
            // The resource string is parsed as HTML before being shown.
            ToastUtil.show(Html.fromHtml(message))
            return false
        }
        return true
    }
}
