// Stand-in for the platform's permission policy (com.yy.mobile.policy.dialog): how a permission
// request explains itself; the stand-in requester shows no explanation dialog.
package com.yy.mobile.policy.dialog

class PermissionPolicy private constructor(val showRationale: Boolean) {
    companion object {
        @JvmStatic
        fun defaultPolicy(): PermissionPolicy = PermissionPolicy(true)
    }
}
