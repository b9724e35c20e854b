/*
 * Opens a settings screen where the user can grant the overlay permission, trying candidate
 * screens in order until one launches. When the manufacturer name contains meizu, the vendor
 * security screen is tried first. Every device then tries the standard overlay permission screen,
 * and finally the app details screen. Each attempt uses the fragment's startActivityForResult, so
 * the result returns to that fragment's onActivityResult. start returns false only if every
 * candidate threw.
 */
package tv.athena.util.permissions.overlay.setting

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.support.v4.app.Fragment
import tv.athena.util.log.ULog
import tv.athena.util.permissions.helper.PhoneManufacturer
import tv.athena.util.permissions.setting.ISettingPage

class MOverlaySettingPage(mFragment: Fragment) : ISettingPage {
    private val TAG = "permissions_MOverlaySettingPage"
    val context: Context
    val fragment: Fragment
    override fun start(requestCode: Int): Boolean {
        var toSetting = false
        if (PhoneManufacturer.MANUFACTURER.contains(PhoneManufacturer.MEIZU)) {
            // The || chain stops at the first launch that succeeds, so at most one activity is
            // started.
            toSetting = meiZuSetting(requestCode) || defaultSetting(requestCode) || appDetailsSetting(requestCode)
        } else toSetting = defaultSetting(requestCode) || appDetailsSetting(requestCode)
        return toSetting
    }

    private fun meiZuSetting(requestCode: Int): Boolean {
        val localIntent = Intent("com.meizu.safe.security.SHOW_APPSEC")
        localIntent.putExtra("packageName", context.packageName)
        localIntent.component = ComponentName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity")
        try {
            // A missing activity throws here, for example ActivityNotFoundException, and is turned
            // into false so that the next candidate is tried.
            fragment.startActivityForResult(localIntent, requestCode)
        } catch (e: Exception) {
            ULog.e(TAG, "meiZuSetitng", e)
            return false
        }
        return true
    }

    private fun defaultSetting(requestCode: Int): Boolean {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        // Uri.fromParts builds a package: Uri with this app's package name, so the screen opens on
        // this app's entry.
        intent.data = Uri.fromParts("package", context.packageName, null)
        try {
            fragment.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            ULog.e(TAG, "defaultSetting", e)
            return false
        }
        return true
    }

    private fun appDetailsSetting(requestCode: Int): Boolean {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName, null)
        try {
            fragment.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            ULog.e(TAG, "appDetailsSetting", e)
            return false
        }
        return true
    }

    init {
        fragment = mFragment
        // The fragment must be attached when the page is created; a null context throws here.
        context = mFragment.context!!
    }
}
