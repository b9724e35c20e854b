/*
 * Base flow for requesting the draw-over-other-apps permission from a FragmentActivity. start
 * checks the permission with the subclass's testOverlay and reports granted, or shows the
 * rationale, reporting denied when no rationale is set. The rationale's executor is this object:
 * execute opens the overlay settings page through the PermissionsFragment from PermissionHelper,
 * and cancel reports denied. When the settings page returns, onFromSettingReturn re-tests after a
 * short delay and reports granted or denied.
 */
package tv.athena.util.permissions.overlay

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.support.v4.app.FragmentActivity
import android.view.WindowManager
import tv.athena.util.R
import tv.athena.util.log.ULog
import tv.athena.util.permissions.helper.Action
import tv.athena.util.permissions.helper.IRationale
import tv.athena.util.permissions.helper.PermissionHelper
import tv.athena.util.permissions.helper.PermissionsFragment
import tv.athena.util.permissions.request.BasePermissionRequest
import tv.athena.util.permissions.request.IRequestExecutor
import tv.athena.util.permissions.setting.IRequestSettingCallback

abstract class BaseOverlayRequest(private val fragmentActivity: FragmentActivity) : BasePermissionRequest<Unit>(), IRequestExecutor, IRequestSettingCallback {
    private val TAG = "permissions_BaseOverlayRequest"
    override fun execute() {
        val permissionsFragment: PermissionsFragment = PermissionHelper.getPermissionsFragment(fragmentActivity.supportFragmentManager)
        permissionsFragment.requestOverlayPermission(fragmentActivity, this)
    }

    override fun start() {
        if (testOverlay()) {
            mGranted?.onAction(Unit)
        } else {
            // Passing this as the executor lets the rationale UI call execute to open settings, or
            // cancel to report denied.
            mRationale?.showRationale(fragmentActivity, Unit, this)
            if (mRationale == null) {
                mDenied?.onAction(Unit)
            }
        }
    }

    /**
     * 测试是否能够 弹出对话框，如果能则说明有悬浮窗权限
     */
    fun tryDisplayDialog(context: Context): Boolean {
        // Any exception from show, such as a refused window type, makes the result false. The
        // finally block dismisses the dialog if it did appear, so the probe leaves nothing on
        // screen.
        var success = true
        val dialog = Dialog(context, R.style.Permission_Dialog)
        val currentapiVersion = Build.VERSION.SDK_INT
        val type: Int
        // API 26 and above take TYPE_APPLICATION_OVERLAY for overlay windows; older versions use
        // TYPE_SYSTEM_ALERT.
        type = if (currentapiVersion >= 26) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        dialog.window!!.setType(type)
        try {
            dialog.show()
        } catch (e: Exception) {
            ULog.e(TAG, "tryDisplayDialog ", e)
            success = false
        } finally {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        return success
    }

    override fun cancel() {
        mDenied?.onAction(Unit)
    }

    override fun onFromSettingReturn() {
        // Waits 100 ms on the main handler before re-testing rather than checking inside
        // onActivityResult itself.
        PermissionHelper.MAIN_HANDLER.postDelayed(Runnable {
            if (testOverlay()) {
                mGranted?.onAction(Unit)
            } else {
                mDenied?.onAction(Unit)
            }
        }, 100)
    }

    /**
     * Subclasses decide how the permission is detected; true means granted, and it is checked both
     * at start and after returning from settings.
     */
    abstract fun testOverlay(): Boolean
}
