/*
 * Sends subscribe and subscription-status requests as protobuf packets over the channel and
 * matches each reply to its request by a task ID carried in the packet context. subscribeRoom and
 * requestSubscribeStatus send with uri 3720 or 3730 and return a Single that waits on a replay
 * relay. onReceive parses incoming packets and routes replies 3721 and 3731 to handlers, which
 * publish (context, items) pairs into those relays, with null items when the reply header code is
 * not 0. Each subscribe outcome is also pushed on a shared result relay that getSubscribeResult
 * exposes.
 */
package app.subscribe.model

import app.plugin2.ChannelModel
import app.proto.HeaderAndItemList
import app.proto.LongArrayMessage
import app.proto.LongBoolRecord
import app.proto.LongFlagsRecord
import app.proto.MessageListHolder
import app.proto.RequestPacket
import app.proto.TotalAndItemList
import app.proto.*
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.TaskIdUtil
import com.cydemex.gameapi.service.SubscribeType
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.ReplayRelay
import com.yy.core.room.protocol.BaseEntity
import com.yy.core.yyp.smart.SmartFlyper
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.dispatch.ClientInfo
import com.cydemex.mobile.env.SvcApp
import report.ReportApi
import io.reactivex.Observable
import io.reactivex.Single
import subscribe.BatchSubscribeResult
import subscribe.SubscribeLiveRoomResult

class LoveRoomSubscribeModel : ChannelModel() {
	/**
	 * These two keep the last 16 replies, so a reply that arrives before the returned Single is
	 * subscribed still reaches it.
	 */
	private var subscribeStatusRelay = ReplayRelay.createWithSize<Pair<Long, Array<LongBoolRecord>?>>(16)
	/**
	 * Each pair is (reply context ID, records or null); subscribeRoom keeps only pairs whose ID
	 * equals the one it sent.
	 */
	private var subscribeResultRelay = ReplayRelay.createWithSize<Pair<Long, Array<LongFlagsRecord>?>>(16)
	/**
	 * A publish relay: only listeners already subscribed when postCommonResult runs get a result,
	 * and nothing is replayed.
	 */
	private var commonResultRelay = PublishRelay.create<SubscribeLiveRoomResult>()
	private var commonStatusRelay = PublishRelay.create<BatchSubscribeResult>()

	companion object {
		// Nullable because getModel2 may yield no instance; every caller in
		// LoveSubscribeLiveRoomImpl handles null with ?. and falls back to an error.
		fun getInstance(): LoveRoomSubscribeModel? {
			LogInjectManager.info("Inject_LoveRoomSubscribeModel\$Companion", "getInstance")
			return LoveModelManager.getModel2(LoveRoomSubscribeModel::class.java)
		}
		private const val TAG = "LoveRoomSubscribeModel"

		private fun logReportResult(entity: BaseEntity) {
			LogInjectManager.info("Inject_LoveRoomSubscribeModel", "subscribeRoom\$lambda-15\$lambda-13", entity)
			Logger.d(TAG, "reportSubscribeAnchor $entity")
		}

		private fun logReportError(e: Throwable) {
			LogInjectManager.info("Inject_LoveRoomSubscribeModel", "subscribeRoom\$lambda-15\$lambda-14", e)
			Logger.w(TAG, "reportSubscribeAnchor error $e")
		}

	}

	/**
	 * A null reply or a null header gives a null code, which is not equal to 0, so both count as
	 * failures just like a nonzero code.
	 */
	private fun handleSubscribeResult(context: Long, result: HeaderAndItemList?) {
		LogInjectManager.info("Inject_LoveRoomSubscribeModel", "handleSubscribeResult", context, result)
		val items = if (result != null && result?.header?.code == 0) {
			result?.items
		} else {
			Logger.i(TAG, "handleSubscribeResult ${result?.header?.code}")
			null
		}

		// Published on failure too, so the waiting Single finishes with false instead of waiting.
		subscribeResultRelay.accept(context to items)
	}

	private fun handleSubscribeStatus(context: Long, result: MessageListHolder?) {
		LogInjectManager.info("Inject_LoveRoomSubscribeModel", "handleSubscribeStatus", context, result)
		// A failed reply publishes null entries, which requestSubscribeStatus turns into false.
		val items = if (result != null && result?.header?.code == 0) {
			result?.entries
		} else {
			Logger.i(TAG, "handleSubscribeStatus ${result?.header?.code}")
			null
		}
		subscribeStatusRelay.accept(context to items)
	}

	/**
	 * success is whether the reply carried items; the message field is always an empty string.
	 */
	private fun postCommonResult(sid: Long, subscribe: Boolean, success: Boolean) {
		LogInjectManager.info("Inject_LoveRoomSubscribeModel", "postCommonResult", sid, subscribe)
		commonResultRelay.accept(SubscribeLiveRoomResult(if (subscribe) {
			SubscribeType.subscribe
		} else {
			SubscribeType.unSubscribe
		}, success, "", sid))
	}

	/**
	 * 尝试订阅（或取消订阅）某主持人。
	 * @return 订阅结果
	 */
	fun subscribeRoom(room_sid: Long, subscribe: Boolean): Single<Boolean> {
		LogInjectManager.info("Inject_LoveRoomSubscribeModel", "subscribeRoom", room_sid, subscribe)
		// The ID goes out in the packet context and comes back in the reply's context. Replies are
		// matched by it, so this relies on getTaskId giving distinct IDs across calls.
		val uniqueId = TaskIdUtil.getTaskId()
		RequestPacket().also {
			// 订阅请求的uri
			it.uri = 3720
			it.clientId = ClientInfo.getInstance().clientId
			val userid = LoginManager.getUid()
			Logger.d(TAG, "subscribeRoom $userid subscribe:$subscribe $room_sid")
			it.totalItems = TotalAndItemList().also { ii ->
				ii.total = userid
				ii.items = arrayOf(LongFlagsRecord().also {
					// A single record: the room sid, the wanted state in enabled (true to
					// subscribe, false to unsubscribe), and active always true.
					it.value = room_sid
					it.enabled = subscribe
					it.active = true
				})
			}
			/// 记住唯一的任务ID，服务器的回应会带回这个ID，据此匹配结果。
			it.context = uniqueId
			super.sendPb(SvcApp.LoveTemplate.appid, it.uri, it)
		}
		/**
		 * 等待带有相同任务ID的回应。
		 */
		return subscribeResultRelay
			.filter { it.first == uniqueId }
			.map {
				Logger.d(TAG, "requestSubscribeStatus ${it.second}")
				// firstOrError makes this run once per call, even when the reply failed. The
				// anchor report is sent only when it.second is not null; the common result is always
				// posted, with optResult false when the reply failed.
				if (subscribe && it.second != null) {
					// Fire-and-forget report of the subscribed anchor. Its outcome is only logged
					// and never changes the Boolean returned.
					SmartFlyper.instance.flyper.create(ReportApi::class.java)
						.reportSubscribeAnchor(room_sid)
						.subscribe(
							{
								logReportResult(it)
							},
							{
								logReportError(it)
							})

				}
				// This runs inside map, so the result is posted only once the returned Single is
				// subscribed and its matching reply arrives.
				postCommonResult(room_sid, subscribe, it.second != null)
				// 回应成功时 it.second 不为 null。
				it.second != null
			}
			.firstOrError()
	}

	fun getSubscribeResult(): Observable<SubscribeLiveRoomResult> {
		LogInjectManager.info("Inject_LoveRoomSubscribeModel", "getSubscribeResult")
		return commonResultRelay
	}

	fun getSubscribeStatus(): Observable<BatchSubscribeResult> {
		LogInjectManager.info("Inject_LoveRoomSubscribeModel", "getSubscribeStatus")
		return commonStatusRelay
	}

	/**
	 * 向服务器查询某主持人的订阅状态。
	 * @return 订阅状态
	 */
	fun requestSubscribeStatus(room_sid: Long): Single<Boolean> {
		LogInjectManager.info("Inject_LoveRoomSubscribeModel", "requestSubscribeStatus", room_sid)
		// Same task-ID matching as subscribeRoom, but the reply comes back on subscribeStatusRelay
		// through uri 3731.
		val uniqueId = TaskIdUtil.getTaskId()
		RequestPacket().also {
			// 查询订阅状态请求的uri
			it.uri = 3730
			it.clientId = ClientInfo.getInstance().clientId
			it.longArray = LongArrayMessage().also { ii ->
				ii.values = longArrayOf(room_sid)
			}
			/// 记住唯一的任务ID，服务器的回应会带回这个ID，据此匹配结果。
			it.context = uniqueId

			super.sendPb(SvcApp.LoveTemplate.appid, it.uri, it)
		}
		// A reply with this ID passes if its entries are null (failure) or contain room_sid. With
		// entries [(5, true)] and room_sid 7 the reply is skipped and the Single keeps waiting.
		return subscribeStatusRelay
			.filter { it.first == uniqueId && it.second?.map { it.value }?.contains(room_sid) ?: true }
			.map {
				Logger.d(TAG, "requestSubscribeStatus ${it.second}")
				// For example, with entries [(5, true), (7, false)] and room_sid 7, the result is
				// false.
				// A failed reply (null entries) gives false.
				it.second?.firstOrNull { it.value == room_sid }?.enabled ?: false
			}
			.firstOrError()
	}

	/**
	 * 分析收到的服务器回应，按uri进行转发。
	 * @param uri 回应所属的应用ID
	 * @param bytes 回应携带的数据
	 */
	override fun onReceive(uri: Int, bytes: ByteArray?) {
		LogInjectManager.info("Inject_LoveRoomSubscribeModel", "onReceive", uri, bytes)
		// Packets for any other appid, or with null bytes, are ignored without logging.
		if (uri == SvcApp.LoveTemplate.appid && bytes != null) {
			val ack = RequestPacket.parseFrom(unpackData2(bytes))
			Logger.d(TAG, "onReceive ack.uri = ${ack.uri} context:${ack.context}")
			// Each reply uri is its request uri plus one: 3731 answers 3730 and 3721 answers 3720.
			when (ack.uri) {
				/// 见 requestSubscribeStatus() 的发送。
				3731 -> {
					handleSubscribeStatus(ack.context, ack.memberList)
				}
				/// 见 subscribeRoom() 的发送。
				3721 -> {
					handleSubscribeResult(ack.context, ack.headerItems)
				}
				else -> {
					Logger.i(TAG, "I can't handler uri:${ack.uri} now")
				}
			}
		}
	}


}
