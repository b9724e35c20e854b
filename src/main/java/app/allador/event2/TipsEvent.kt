package app.allador.event2

import com.yy.love.allador.bean.TipsTypeEnum

/**
 * equals and hashCode cover all four fields. nick and data default to null.
 */
data class TipsEvent(val userId: Long, val nick: String? = null, val eventType: TipsTypeEnum, val data: Any? = null)
{
    /** The tip's user, kind and payload under the names the tips read them by. */
    val uid: Long get() = userId

    val tipsType: TipsTypeEnum get() = eventType

    val teamInfo: Any? get() = data

    val value: Any? get() = data
}
