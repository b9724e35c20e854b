/*
 * Component that adds only a no-argument factory to BaseWelnoNiaComponent.
 */
package com.cydemex.dreamer.host

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.plugin.fennero.ui.components.welnonia.BaseWelnoNiaComponent
import com.duowan.cydemex.common.dlc.NewFragment
import kotlin.jvm.JvmStatic

open class ZwWelnoNiaComponent : BaseWelnoNiaComponent() {

    companion object {
        /**
         * JvmStatic exposes this to Java as a static method. Each call creates a new instance with
         * no arguments set.
         */
        @JvmStatic
        @NewFragment
        fun newInstance(): ZwWelnoNiaComponent {
            LogInjectManager.info("Inject_ZwWelnoNiaComponent\$Companion", arrayOf<Any?>("newInstance"))
            return ZwWelnoNiaComponent()
        }
    }
}
