// Stand-in for the platform's permission helper (com.yy.core.permissionutils.PermissionUtils):
// asks for the location group through the AndPermission stand-in's runtime request and runs the
// granted or the denied block; no rationale dialog is shown.
package com.yy.core.permissionutils

import android.app.Activity
import android.content.Context
import com.yanzhenjie.permission.runtime.Permission
import com.yanzhenjie.permission.runtime.PermissionRequest
import com.yanzhenjie.permission.source.Source

object PermissionUtils {
    @JvmStatic
    fun requestWithRationale(
        activity: Activity,
        granted: (() -> Unit)?,
        denied: (() -> Unit)?,
        rationale: (() -> Unit)?,
        rationaleText: String?,
    ) {
        PermissionRequest(object : Source() {
            override fun getContext(): Context = activity
        }, *Permission.Group.LOCATION)
            .onGranted { granted?.invoke() }
            .onDenied { denied?.invoke() }
            .start()
    }

    /**
     * Asks for the microphone and the camera and runs the granted or the denied block; the settings
     * block is for a user sent to the system settings, which no stand-in request does.
     */
    @JvmStatic
    fun requestRecordAudioAndCameraManager(
        activity: Activity,
        granted: (() -> Unit)?,
        denied: (() -> Unit)?,
        settings: (() -> Unit)?,
    ) {
        PermissionRequest(object : Source() {
            override fun getContext(): Context = activity
        }, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
            .onGranted { granted?.invoke() }
            .onDenied { denied?.invoke() }
            .start()
    }
}
