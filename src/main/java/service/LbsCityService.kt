package service

import android.app.Activity
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.cydemex.gameapi.service.LeaveDialogCallback
import com.duowan.cydemex.R
import io.reactivex.Observable
import java.lang.ref.WeakReference

/** The seat area's background for a room background key. */
fun interface SeatBackgroundProvider {
    fun getSyleVelSeatBackground(view: View, size: IntArray): Drawable?
}

/**
 * The multi-video room's services to its seat grid: the seat area's background, the real-name
 * dialog and the leave-the-seats dialog.
 */
class LbsCityService private constructor() {

    /** The seat background (the seat colour; the room keeps no other background for a key). */
    fun listenBackgroundChanged(key: String): Observable<SeatBackgroundProvider> =
        Observable.just(SeatBackgroundProvider { view, _ ->
            ColorDrawable(view.resources.getColor(R.color.cydemex_sylevel_business_item_bg))
        })

    fun showVerifyRealNameDialog(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage("上麦需要先完成实名认证")
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun onShowMultiLiveLeaveDialogTip(activity: WeakReference<Activity?>, callback: LeaveDialogCallback) {
        val host = activity.get() ?: return
        if (host.isFinishing) return
        AlertDialog.Builder(host)
            .setMessage("确定要下麦吗？")
            .setPositiveButton(android.R.string.ok) { _, _ -> callback.onDialogOk() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback.onDialogCancel() }
            .show()
    }

    companion object {
        @JvmField
        val instance = LbsCityService()
    }
}
