/*
 * Hosts runtime permission requests and settings-page launches in a retained fragment, so their
 * results come back through this fragment's callbacks. Each request takes a fresh code from a
 * counter in the companion object and stores its listener in a sparse array under that code. The
 * matching result callback looks the listener up by code, calls it if it has the expected type,
 * then removes the entry. Permission listeners are called from onRequestPermissionsResult, and
 * settings callbacks from onActivityResult.
 */
package tv.athena.util.permissions.helper

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.SparseArray
import tv.athena.util.permissions.overlay.setting.OverlaySettingPageFactory
import tv.athena.util.permissions.request.IPermissionRequestListener
import tv.athena.util.permissions.setting.IRequestSettingCallback
import tv.athena.util.permissions.setting.ISettingPage
import tv.athena.util.permissions.setting.SettingPage

class PermissionsFragment : Fragment() {
    /**
     * Maps each request code to its pending listener. Values are either IPermissionRequestListener
     * or IRequestSettingCallback, told apart by type checks in the result callbacks.
     */
    private val requestList: SparseArray<Any> = SparseArray<Any>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance, and with it the pending listeners in requestList, across
        // configuration changes such as rotation.
        retainInstance = true
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun requestPermissions(permissions: Array<String>, permissionRequestListener: IPermissionRequestListener) {
        val requsetCode = requsetCode
        requestPermissions(permissions, requsetCode)
        requestList.append(requsetCode, permissionRequestListener)
    }

    fun requestSettingPage(context: Context, settingListener: IRequestSettingCallback) {
        val page: SettingPage = SettingPage(this)
        val requsetCode = requsetCode
        // The callback is stored only when a settings screen was actually launched; if start
        // returns false nothing is stored and the callback is never called.
        if (page.start(requsetCode)) {
            requestList.append(requsetCode, settingListener)
        }
    }

    fun requestOverlayPermission(context: Context, settingListener: IRequestSettingCallback) {
        val page: ISettingPage = OverlaySettingPageFactory.createOverlaySettingPage(this)
        val requsetCode = requsetCode
        if (page.start(requsetCode)) {
            requestList.append(requsetCode, settingListener)
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val o = requestList[requestCode]
        if (o is IPermissionRequestListener) {
            o.onRequestPermissionsResult(permissions, grantResults)
        }
        // Removal runs even when the entry is missing or has the other listener type, so a second
        // result with the same code finds nothing.
        requestList.remove(requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val o = requestList[requestCode]
        if (o is IRequestSettingCallback) {
            o.onFromSettingReturn()
        }
        requestList.remove(requestCode)
    }

    companion object {
        /**
         * Codes start at 128, and each read of requsetCode returns the current value and then
         * increments it, e.g. 128, 129, 130; the counter is shared by every instance.
         */
        private var requestCode = 128
        val requsetCode: Int
            get() = requestCode++
    }
}
