package com.duowan.cydemex.protect.act

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens this app's details page in the system settings, where its permissions are switched;
 * the general settings screen when that page can't be opened.
 */
fun gotoSetting(activity: Activity?) {
    if (activity == null) {
        return
    }
    try {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", activity.packageName, null)))
    } catch (e: Exception) {
        activity.startActivity(Intent(Settings.ACTION_SETTINGS))
    }
}
