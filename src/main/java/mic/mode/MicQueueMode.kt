/*
 * Builds the mic-queue configuration as a chain of state items, with the mode itself as the last
 * link. In newInstance each item is constructed with the previous item as its parent, and setChild
 * then links each item forward to the next. onCreate runs the base setup and then calls
 * notifyPowerStateChanged.
 */
package mic.mode

import app.channel.micstate.ConfigModel
import app.channel.micstate.ControlMicStateItem
import app.channel.micstate.DisableVoiceStateItem
import app.channel.micstate.FreeSpeakStateItem
import app.channel.micstate.LinkMicListStateItem
import app.channel.micstate.MicQueueHeaderStateItem
import app.channel.micstate.VpSpeakStateItem
import com.baidu.yy.mobile.pandora.base.LogInjectManager

/**
 * 排麦模式
 */
class MicQueueMode(parent: ConfigModel) : ConfigModel(parent, null) {

    override fun onCreate() {
        LogInjectManager.info("Inject_MicQueueMode", arrayOf<Any?>("onCreate"))

        super.onCreate()
        // Runs after super.onCreate, so the base setup has finished before the power-state
        // notification is sent.
        notifyPowerStateChanged()
    }

    companion object {
        fun newInstance(): MicQueueMode {
            LogInjectManager.info("Inject_MicQueueMode\$Companion", arrayOf<Any?>("newInstance"))
            // The null parent makes this item the root of the chain.
            val disableVoiceStateItem = DisableVoiceStateItem(null);
            val freeSpeakStateItem = FreeSpeakStateItem(disableVoiceStateItem);
            val vpSpeakStateItem = VpSpeakStateItem(freeSpeakStateItem);
            val controlMicStateItem = ControlMicStateItem(vpSpeakStateItem);
            val linkMicListStateItem = LinkMicListStateItem(controlMicStateItem);
            val micQueueHeaderStateItemStateItem =
                MicQueueHeaderStateItem(linkMicListStateItem);

            // Constructors linked each item back to its parent; these calls add the forward links,
            // so every neighbour pair points both ways.
            disableVoiceStateItem.setChild(freeSpeakStateItem);
            freeSpeakStateItem.setChild(vpSpeakStateItem);
            vpSpeakStateItem.setChild(controlMicStateItem);
            controlMicStateItem.setChild(linkMicListStateItem);
            linkMicListStateItem.setChild(micQueueHeaderStateItemStateItem);

            val micQueueMode = MicQueueMode(micQueueHeaderStateItemStateItem)
            // The header item's child is the mode, which closes the chain; callers get the mode as
            // the entry point.
            micQueueHeaderStateItemStateItem.setChild(micQueueMode)
            return micQueueMode
        }
    }
}
