package app.allador.event

import com.yy.love.allador.bean.TipsTypeEnum

data class TipsEvent(
        val uid: Long,
        val nick: String? = null,
        val type: TipsTypeEnum,
        val data: Any? = null) {

    /**
     * Overrides the data-class toString only to add the AllaDor_ prefix.
     */
    override fun toString(): String {
        return "AllaDor_TipsEvent(uid=$uid, nick=$nick, type=$type, data=$data)"
    }
}
