/*
 * Registers no JS handlers: both base hooks are overridden with empty bodies.
 */
package com.cydemex.dreamer.config.ui.component

import com.yy.mobile.plugin.fennero.ui.components.extra.BaseExtraComponent

class LoveRoomExtraComponent : BaseExtraComponent() {

    override fun registerJs() {
    }

    override fun unRegisterJs() {
    }

}
