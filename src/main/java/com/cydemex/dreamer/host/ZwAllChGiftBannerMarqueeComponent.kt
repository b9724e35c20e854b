/*
 * Gift banner marquee component that adds only a no-argument factory to
 * BaseAllChGiftBannerMarqueeComponent.
 */
package com.cydemex.dreamer.host

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.plugin.fennero.ui.components.newchannelmsg.allchgift.BaseAllChGiftBannerMarqueeComponent
import com.duowan.cydemex.common.dlc.NewFragment
import kotlin.jvm.JvmStatic

open class ZwAllChGiftBannerMarqueeComponent : BaseAllChGiftBannerMarqueeComponent() {

    companion object {
        /**
         * JvmStatic lets Java call this as a static method. Each call returns a new instance with
         * no arguments set.
         */
        @JvmStatic
        @NewFragment
        fun newInstance(): ZwAllChGiftBannerMarqueeComponent {
            LogInjectManager.info("Inject_ZwAllChGiftBannerMarqueeComponent\$Companion", arrayOf<Any?>("newInstance"))
            return ZwAllChGiftBannerMarqueeComponent()
        }

    }
}
