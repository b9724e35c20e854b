/*
 * Holds display data for one gift effect, which GiftDesc.effectListParse decodes from a JSON array
 * string.
 */
package com.duowan.cydemex.giftmodel.proto.entity.props

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class EffectInfo : Serializable{

    var image: String? = null
        get() = field
        private set

    var large: String? = null
        get() = field
        private set

    var level: String? = null
        get() = field
        private set

    var value: String? = null
        get() = field
        private set

    private var fullscreen_effect_app : String? = null

    /**
     * Reads fullscreen_effect_app once on first access and caches it, so later changes to the
     * field are not seen.
     */
    val fullscreenEffectApp: String? by lazy {
        fullscreen_effect_app
    }


}
