/*
 * Overlay request that counts the permission as granted only when a probe dialog can be shown and
 * the app-ops check also allows the system alert window operation. Below API 23 the app-ops check
 * is skipped and counts as allowed.
 */
package tv.athena.util.permissions.overlay

import android.annotation.TargetApi
import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.support.v4.app.FragmentActivity

class MOverlayRequset(private val fragmentActivity: FragmentActivity) : BaseOverlayRequest(fragmentActivity) {
    private fun canDrawOverlays(): Boolean {
        val canDraw: Boolean
        canDraw = if (Build.VERSION.SDK_INT >= 23) {
            val manager = appOpsManager
            val AppOpsManagerOp_ACTION_MANAGE_OVERLAY_PERMISSION = "android:system_alert_window"
            // checkOpNoThrow returns a mode instead of throwing. Any mode other than MODE_ALLOWED,
            // including ignored or default, counts as not granted.
            val mode = manager.checkOpNoThrow(AppOpsManagerOp_ACTION_MANAGE_OVERLAY_PERMISSION, Process.myUid(), fragmentActivity.packageName)
            mode == AppOpsManager.MODE_ALLOWED
        } else {
            true
        }
        return canDraw
    }

    @get:TargetApi(Build.VERSION_CODES.KITKAT)
    private val appOpsManager: AppOpsManager
        private get() {
            return fragmentActivity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        }

    override fun testOverlay(): Boolean {
        // The dialog probe runs first, and through short-circuit evaluation the app-ops check runs
        // only if the probe succeeded.
        return tryDisplayDialog(fragmentActivity) && canDrawOverlays()
    }
}
