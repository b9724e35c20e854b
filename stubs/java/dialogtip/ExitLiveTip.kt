// Stand-in for the live-room host's hook (dialogtip.ExitLiveTip), which no registry serves:
// the host asks the plugin to confirm leaving a live room, with an answer for each button.
package dialogtip

import com.duowan.mobile.basemedia.api.exitdiallog.ExitLiveDialogMsg

interface ExitLiveTip {
    fun onShowExitLive(msg: ExitLiveDialogMsg, okBlock: () -> Unit, cancelBlock: () -> Unit)
}
