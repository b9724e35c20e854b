/*
 * Shows a microphone permission dialog on the current activity and runs the caller's block on
 * approval or forbid on refusal. A third dialog callback only logs.
 */
package dreamer.permission

import permission.MicPermissionChecker

import com.yy.mobile.policy.dialog.PolicyDialogUtils
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.yy.peiwan.util.GlobleActivityManager
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel

import tv.athena.util.AppContext

class MicrophonePermissionChecker : MicPermissionChecker {
    override fun checkMicroPhonePermission(block: Runnable, forbid: Runnable) {
        // With no current activity, no dialog is shown and neither block nor forbid ever runs.
        GlobleActivityManager.lifeCallback.currentActivity()?.run {
            PolicyDialogUtils.showPermissionDialog(
                this@run, {
                    Logger.debug("CydeMexPermission", "checkMicroPhonePermission block run");
                    // When the user is on a seat, block is posted to the main thread 100 ms later;
                    // otherwise it runs at once inside the dialog callback.
                    if (LovePluginLiveBusinessModel.getInstance().meOnSeat()) {
                        YYTaskExecutor.postToMainThreadDelayed(block, 100);
                    } else {
                        block.run();
                    }
                },
                {
                    Logger.debug("CydeMexPermission", "checkMicroPhonePermission forbid run");
                    forbid.run();
                },
                {
                    // This callback runs neither runnable.
                    Logger.debug("PermissionApi", "checkMicroPhonePermission forbid run");
                },
                AppContext.get().getString(R.string.av_mic_permission).toString(),
                AppContext.get().getString(R.string.live_sure).toString(), null
            )

        } ?: kotlin.run {
            Logger.error("PermissionApi", "checkMicroPhonePermission but activity null")
        }

    }
}
