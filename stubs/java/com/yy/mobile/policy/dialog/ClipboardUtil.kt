// Stand-in for the platform's policy dialog helper (com.yy.mobile.policy.dialog.ClipboardUtil):
// the log tag of the permission dialogs.
package com.yy.mobile.policy.dialog

object ClipboardUtil {
    @JvmStatic
    fun getTag(): String = "PolicyDialog"
}
