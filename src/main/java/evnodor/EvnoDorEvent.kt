/*
 * Wraps one EvnoDorOptions, fixed at construction, and logs every read of it under its own tag.
 */
package evnodor

import com.baidu.yy.mobile.pandora.base.LogInjectManager

class EvnoDorEvent(options: EvnoDorOptions) {
    val options: EvnoDorOptions
        get() {
            LogInjectManager.info(TAG, "getOptions")
            return field
        }

    init {
        this.options = options
    }

    companion object {
        private const val TAG = "Inject_EvnoDorEvent"
    }
}
