// Stand-in for the host program's gift panel (com.yy.mobile.plugin.fennero): the room's answer to
// whether one person of the mic row may be selected alone.
package com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward

abstract class MicRewardListener {
    abstract fun onOneMicCanSelect(): Boolean
}
