// Stand-in for the live-room host's exit-dialog message (basemedia ExitLiveDialogMsg), which no
// registry serves: the words of the leave-room confirm dialog.
package com.duowan.mobile.basemedia.api.exitdiallog

data class ExitLiveDialogMsg(val message: String, val okText: String, val cancelText: String)
