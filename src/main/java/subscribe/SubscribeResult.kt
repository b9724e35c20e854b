package subscribe

import com.cydemex.gameapi.service.SubscribeType

/**
 * Defaults describe a successful subscribe with an empty message and uid 0.
 */
data class SubscribeResult(
	val type: SubscribeType = SubscribeType.subscribe, //订阅类型(订阅/取消订阅)
	val optResult: Boolean = true, //操作结果(成功/失败)
	val msg: String? = "", // 返回的操作信息
	val uid: Long = 0 // 主播 uid
)
