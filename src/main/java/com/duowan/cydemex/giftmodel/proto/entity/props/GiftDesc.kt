/*
 * Describes a gift's usage, icon, tips and effects, with the effect and number lists stored as
 * JSON array strings. Lazy properties parse those strings, or test the combo flag, on first read
 * and then cache the result, so they reflect the string values at that moment.
 */
package com.duowan.cydemex.giftmodel.proto.entity.props

import androidx.annotation.Keep
import com.duowan.cydemex.giftmodel.utils.JsonHelper
import com.google.gson.reflect.TypeToken
import java.io.Serializable

@Keep
class GiftDesc :Serializable{
    var usetype: String? = null
        get() = field
        private set

    var staticIcon: String? = null
        get() = field
        private set
    var description: String? = null
        get() = field
        private set
    //使用提示
    var tips: String? = null
        get() = field
        private set

    var priority: String? = null
        get() = field
        private set

    /**
     * 特效列表（JSON 数组字符串）
     */
    var effectList: String? = null
        get() = field
        private set

    /**
     * 数量列表（JSON 数组字符串）
     */
    var numberList: String? = null
        get() = field
        private set

    var randomEffect: List<RandomEffect>? = null
        get() = field
        private set

    var unsupportCombo: String? = null
        get() = field
        private set

    /**
     * 是否是AR道具
     */
    val isARProp: String? = "false"

    /**
     * 最大道具数
     */
    val maxPropsNum: Int  = -1

    /**
     * 是否是涂鸦道具
     */
    val isGraffitiProp: String? = "false"

    /**
     * Null when effectList is null; otherwise JsonHelper decodes it into EffectInfo objects
     * through a TypeToken, which carries the generic list type that erasure would lose.
     */
    val effectListParse : List<EffectInfo>? by lazy {
        val list : List<EffectInfo>? = effectList?.let {
            JsonHelper.fromJsonType<List<EffectInfo>>(it,object : TypeToken<List<EffectInfo>>() {
                }.type)
        }
        list
    }

    /**
     * Follows the same pattern as effectListParse, but for numberList, giving GiftNumber entries.
     */
    val numberListParse : List<GiftNumber>? by lazy {
        val list : List<GiftNumber>? = numberList?.let {
            JsonHelper.fromJsonType<List<GiftNumber>>(it,object : TypeToken<List<GiftNumber>>() {
                }.type)
        }
        list
    }

    /**
     * True only for the exact string "true"; null, "TRUE" or "1" all give false.
     */
    val unSupporCombo : Boolean by lazy {
        "true" == unsupportCombo
    }

}
