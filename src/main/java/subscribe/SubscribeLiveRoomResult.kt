/*
 * Keeps a subscribe or unsubscribe outcome in private constructor properties. Public getters read
 * them, and each getter logs an info line through LogInjectManager before returning. The
 * data-class equals and hashCode compare those private values.
 */
package subscribe

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.cydemex.gameapi.service.SubscribeType

/**
 * Called with no arguments, it gives a successful subscribe with an empty message and uid 0.
 */
data class SubscribeLiveRoomResult(
	private val typeValue: SubscribeType = SubscribeType.subscribe, //订阅类型(订阅/取消订阅)
	private val optResultValue: Boolean = true, //操作结果(成功/失败)
	private val msgValue: String? = "", // 返回的操作信息
	private val uidValue: Long = 0 // 主播 uid
) {
	/** The result of a subscribe or unsubscribe that went through, for the live room [sid]. */
	constructor(subscribe: SubscribeType, sid: Long) : this(subscribe, true, "", sid)

	val type: SubscribeType
		get() {
			LogInjectManager.info("Inject_SubscribeLiveRoomResult", "getType")
			return typeValue
		}

	val optResult: Boolean
		get() {
			LogInjectManager.info("Inject_SubscribeLiveRoomResult", "getOptResult")
			return optResultValue
		}

	val msg: String?
		get() {
			LogInjectManager.info("Inject_SubscribeLiveRoomResult", "getMsg")
			return msgValue
		}

	val uid: Long
		get() {
			LogInjectManager.info("Inject_SubscribeLiveRoomResult", "getUid")
			return uidValue
		}

	/**
	 * Reads the backing values directly, so printing the result logs nothing.
	 */
	override fun toString(): String =
		"SubscribeLiveRoomResult(type=$typeValue, optResult=$optResultValue, msg=$msgValue, uid=$uidValue)"
}
