/*
 * Bottom layer that passes a channel clear on to its child fragments.
 */
package com.cydemex.dreamer.host

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.cydemex.mobile.arch.BottomLayerComponent

open class ZwBottomLayerComponent : BottomLayerComponent(), ChannelClearContract.ChannelClearable {

    override fun onChannelClear() {
        LogInjectManager.info("Inject_ZwBottomLayerComponent", arrayOf<Any?>("onChannelClear"))
        // Only direct children of childFragmentManager are reached. Deeper fragments are cleared
        // only if their parent forwards the call too.
        for (fragment in childFragmentManager.fragments) {
            if (fragment is ChannelClearContract.ChannelClearable) {
                fragment.onChannelClear()
            }
        }
    }
}
