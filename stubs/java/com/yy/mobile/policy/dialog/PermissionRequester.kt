// Stand-in for the platform's permission requester (com.yy.mobile.policy.dialog): asks for the
// permissions through the AndPermission stand-in's runtime request and reports the granted or the
// denied ones; no rationale dialog is shown.
package com.yy.mobile.policy.dialog

import android.content.Context
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.runtime.PermissionRequest
import com.yanzhenjie.permission.source.Source

object PermissionRequester {
    @JvmStatic
    fun requestPermissions(
        context: Context?,
        policy: PermissionPolicy,
        permissions: List<String>,
        granted: Action<List<String?>>?,
        denied: Action<List<String?>>?,
        tip: String?,
    ) {
        val ctx = context ?: return
        PermissionRequest(object : Source() {
            override fun getContext(): Context = ctx
        }, *permissions.toTypedArray())
            .onGranted { granted?.onAction(it) }
            .onDenied { denied?.onAction(it) }
            .start()
    }
}
