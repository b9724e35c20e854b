/*
 * Middle layer that forwards a channel clear to each direct child fragment that implements
 * ChannelClearable. Nested fragments are reached only through their parents.
 */
package com.cydemex.dreamer.host

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.cydemex.mobile.arch.MidComponent

open class ZwMidComponent : MidComponent(), ChannelClearContract.ChannelClearable {

    override fun onChannelClear() {
        LogInjectManager.info("Inject_ZwMidComponent", arrayOf<Any?>("onChannelClear"))
        for (fragment in childFragmentManager.fragments) {
            if (fragment is ChannelClearContract.ChannelClearable) {
                fragment.onChannelClear()
            }
        }
    }
}
