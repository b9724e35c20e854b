// Stand-in for the outside gift library (com.solvario.giftlib): the streamer ("torlatec") effect of
// a gift: the levels the effect has, each with the value from which it plays and its images.
package com.solvario.giftlib.core.bean

class StreamEffectInfo {
    var propsId: Int = 0
    var name: String = ""
    var type: Int = 0
    var staticIcon: String = ""
    var effectList: List<Effect?>? = null

    class Effect {
        var level: Int = 0
        var value: Long = 0L
        var large: String = ""
        var image: String = ""
    }

    override fun toString(): String =
        "StreamEffectInfo(propsId=$propsId, name=$name, type=$type, levels=${effectList?.size ?: 0})"
}
