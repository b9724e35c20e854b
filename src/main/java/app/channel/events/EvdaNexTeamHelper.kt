/*
 * Lets leave and sit actions go ahead only when the MatchedInfoProvider obtained from DartsApi
 * does not report punishment. When it does, the action is refused and a tip is shown, with the
 * resource text parsed as HTML before it is shown.
 */
package app.channel.events

import android.text.Html
import android.widget.Toast
import app.gameapi.GameApi
import app.log.LogFacade
import com.duowan.cydemex.R
import com.yy.android.sniper.api.darts.DartsApi
import matchinfo.MatchedInfoProvider
import tv.athena.util.toast.ToastCompat

/**
 * This makes the same punishment check as PunishmentStatusChecker, but takes its context from
 * GameApi, shows the toast through ToastCompat, and adds a sitting variant.
 */
object EvdaNexTeamHelper {
    fun checkLeavingPermitted(): Boolean =
            checkStatusAndToast(R.string.cydemex_video_pk_in_punishment_leave_tip)

    fun checkSittingPermitted(): Boolean =
            checkStatusAndToast(R.string.cydemex_video_pk_in_punishment_sitting_tip)

    /**
     * Returns false both when there is no context and when the user is punished, but only the
     * second case shows a toast, so false does not always mean the user saw a message.
     */
    private fun checkStatusAndToast(resId: Int): Boolean {
        val ctx = GameApi.context
        if (ctx == null) {
            LogFacade.errorMessage("EvdaNexTeamHelper", "checkLegalStatus called ，but error: appContext == null")
            return false
        }
        // A missing provider counts as not punished, so the action is allowed.
        val inPunishment: Boolean = DartsApi.getDartsNullable(MatchedInfoProvider::class.java)?.isInPunishment()
                ?: false
        if (inPunishment) {
            val message: String = ctx.getString(resId)
            ToastCompat.makeText(ctx, Html.fromHtml(message), Toast.LENGTH_SHORT)
                    .show()


            return false
        }
        return true
    }
}
