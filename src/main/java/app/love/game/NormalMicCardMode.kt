/*
 * Drives a single-sided mic card that shows only the left compere; every right-side getter returns
 * zero, empty or false. The left uid comes from the plugin model's engagementId, falling back to
 * the bundle's "current_channel_uid" when that is not positive and GameCenterModel has no key
 * info. The instance registers itself with GameCenterModel as left-compere listener in onCreate
 * and unregisters in onDestroy, so changeLeftCompere moves the seat to a new uid, while
 * onRefreshEvent only reruns refresh.
 */
package app.love.game

import app.live.PluginLiveServiceProxy
import app.log.LogFacade
import app.seat.emoji.EmojiSeatDecorator
import app.seat2.SeatViewCallback
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.gamecenter.LeftCompereListener
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.cydemex.gameapi.service.SeatRole
import com.cydemex.mobile.model.CydeMexGamePluginModel
import com.cydemex.mobile.util.ViewUtils
import events.MicCardRefreshEvent

class NormalMicCardMode(private val gameType: Int) : 
	BaseMicCardMode(), LeftCompereListener 
{

	private val logTag2: String = "阿福-NormalMicCardMode"
	override fun getLogTag(): String = logTag2

	private var leftSeat: SeatViewCallback = EmojiSeatDecorator(SeatRole.COMPARE)
	private var eventBinder3: EventBinder? = null

	override fun refresh()
	{
		view?.onLeftDefaultImageBgInit(gameType)
		view?.onVideoHeightChange(gameType)
		view?.updateVideoTips(gameType)
	}

	fun onRefreshEvent(event: MicCardRefreshEvent?)
	{
		refresh()
	}

	// Listener callback; previousUid is not used. The bundle is cleared and the view refreshed
	// before the seat switches, and the new uid is saved under the key getLeftCompereUid falls
	// back to.
	override 
	fun changeLeftCompere(previousUid: Long, uid: Long) 
	{
		LogFacade.info(logTag, "changeLeftCompere")

		// 清空账号信息
		setBundle(null)
		refresh()

		leftSeat.onSeatUserChanged(uid)

		// remember the current compere uid
		bundle?.putLong("current_channel_uid", uid)
	}

	// Returns 0 regardless of the constructor's gameType, which refresh still passes to the view.
	override fun getGameType(): Int = 0

	override fun getLeftCompereCharm(): Long = 0L

	override 
	fun getLeftCompereNickName(): String = 
		CydeMexGamePluginModel.getInstance()!!.channelName

	override 
	fun getLeftCompereUid(): Long 
	{
		// The !! means a missing plugin model instance throws here.
		var compereUid = CydeMexGamePluginModel.getInstance()!!.engagementId
		var gameCenter: GameCenterModel? = LoveModelManager.getModel(GameCenterModel::class.java)

		// Without a uid and key info, fall back to the uid saved in the bundle
		if (compereUid <= 0L && gameCenter != null && 
			!gameCenter.hasKeyInfo()) 
		{
			bundle?.let {
				compereUid = it.getLong("current_channel_uid", 0L)
				LogFacade.info(logTag, "getLeftCompereUid mBundle compereUid:$compereUid")
			}
		} 
		else 
		{
			// Every other case saves the result; e.g. engagementId 0 with key info present writes
			// 0 over the saved uid.
			bundle?.putLong("current_channel_uid", compereUid)
		}

		LogFacade.info(logTag, "getLeftCompereUid:$compereUid")
		return compereUid
	}

	override fun getRightCompereCharm(): Long = 0L

	override fun getRightCompereNickName(): String = ""

	override fun getRightCompereUid(): Long = 0L

	override fun hasLeftCompere(): Boolean = 
		getLeftCompereUid() > 0

	override 
	fun hasLeftCompereVideoStream(): Boolean
	{
		val uid: Long = leftCompereUid
		val isPlaying = PluginLiveServiceProxy.isPlayingVideo(uid)
		LogFacade.info(logTag, "hasLeftCompereVideoStream = $isPlaying")
		return isPlaying
	}

	override fun hasRightCompere(): Boolean = false

	override fun hasRightCompereVideoStream(): Boolean = false

	override 
	fun onCreate(iMicCardView: SeatDecoratorView) 
	{
		var gameCenter: GameCenterModel? = LoveModelManager.getModel(GameCenterModel::class.java)
		// Registration happens before the base onCreate and is undone only after the base
		// onDestroy.
		gameCenter?.registerLeftCompereListener(this)

		super.onCreate(iMicCardView)
		onMicCardViewInit()

		LogFacade.info(logTag, "onCreate")

		var seat = iMicCardView.leftSeatDecorator
		seat?.let {
			leftSeat.onCreateView(it)
			leftSeat.onSeatUserChanged(getLeftCompereUid())
		}
	}

	override 
	fun onDestroy() 
	{
		LogFacade.info(logTag, "onDestroy")
		var seat = view?.leftSeatDecorator
		seat?.let {
			leftSeat.onDestroyView(it)
		}

		super.onDestroy()

		var gameCenter: GameCenterModel? = LoveModelManager.getModel(GameCenterModel::class.java)
		gameCenter?.unregisterLeftCompereListener(this)
	}

	override 
	fun onEventBind() 
	{
		super.onEventBind()

		// Created once on first bind and reused on rebinding.
		if (eventBinder3 == null) {
			eventBinder3 = MicEventProxy()
		}
		eventBinder3?.bindEvent(this)
	}

	override 
	fun onEventUnBind() 
	{
		super.onEventUnBind()

		eventBinder3?.unBindEvent()
	}

	override 
	fun onMicCardViewInit() 
	{
		LogFacade.info(logTag, "MicCard - onMicCardViewInit called")
		view?.onLeftContainerShow(true)
		refresh()
		notifyPlaying()

		// Unlike refresh, this also sets the seat's visibility from the left video stream, so
		// later refreshes leave visibility as set here.
		if (hasLeftCompereVideoStream()) {
			view?.leftSeatDecorator?.let {
				ViewUtils.show(it)
			}
		} else {
			view?.leftSeatDecorator?.let {
				ViewUtils.hide(it)
			}
		}
	}

	override 
	fun onNoVideoStreamNotify() 
	{
		LogFacade.info(logTag, "onNoVideoStreamNotify:")

		// Only the left side is rechecked, since this mode reports no right stream.
		scheduleLeftStreamCheck()
		view?.updateVideoTips(gameType)
	}
}
