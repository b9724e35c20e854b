/*
 * Drives a two-sided mic card with a left compere and a right matched compere, each shown through
 * its own seat decorator. onCreate attaches both seats and seeds them with uids.
 * onLeftCompereUpdated, onRightCompereUpdated and onMidaTiaKeyInfoUpdate each rerun refresh, which
 * restyles the view for gameType and shows or hides each seat by whether that compere's video is
 * playing. Uids come from GameCenterModel and are mirrored into the shared bundle under
 * "current_channel_uid" and "match_uid", so they can be read back when the model has no uid and no
 * key info.
 */
package app.love.game

import app.live.PluginLiveServiceProxy
import app.callback.KeyInfoUpdateEvent
import app.log.LogFacade
import app.seat.emoji.EmojiSeatDecorator
import app.seat2.SeatViewCallback
import com.duowan.cydemex.playmodel.gamecenter.ChannelIdPair
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.gamecenter.UserIdPair
import com.duowan.cydemex.playmodel.midatia.LoveMidaTiaModel
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.cydemex.gameapi.service.SeatRole
import com.cydemex.mobile.model.CydeMexGamePluginModel
import com.cydemex.mobile.util.ViewUtils

/**
 * gameType is passed to every view styling call; when it is 2 the charm getters read group charm
 * from LoveMidaTiaModel, and any other value gives zero charm.
 */
class MidaTiaRenteNexMicCardMode(private val gameType: Int) : BaseMicCardMode() 
{
	private val logTag3: String = "阿福-MidaTiaMicCardModeForRenteNex"
	override fun getLogTag(): String = logTag3

	/**
	 * Each side has its own decorator, bound to a view in onCreate and released in onDestroy.
	 */
	private var leftSeat: SeatViewCallback = EmojiSeatDecorator(SeatRole.COMPARE)
	private var rightSeat: SeatViewCallback = EmojiSeatDecorator(SeatRole.COMPARE)
	/**
	 * Created on first bind and kept, so later bind and unbind cycles reuse the same binder.
	 */
	private var eventBinder4: EventBinder? = null

	override fun refresh()  
	{
		view?.onLeftDefaultImageBgInit(gameType)
		view?.onRightDefaultImageBgInit(gameType)
		view?.onVideoHeightChange(gameType)
		view?.updateVideoTips(gameType)

		// A seat decorator is visible only while its compere's video plays; e.g. left playing and
		// right not shows the left seat and hides the right.
		if (hasLeftCompereVideoStream()) {
			view?.leftSeatDecorator?.let {
				ViewUtils.show(it)
			}
		} else {
			view?.leftSeatDecorator?.let {
				ViewUtils.hide(it)
			}
		}

		if (hasRightCompereVideoStream()) {
			view?.rightSeatDecorator?.let {
				ViewUtils.show(it)
			}
		} else {
			view?.rightSeatDecorator?.let {
				ViewUtils.hide(it)
			}
		}
	}

	/**
	 * The bundle is cleared and the view refreshed before the seat switches user; the uid is then
	 * stored under the key getLeftCompereUid falls back to.
	 */
	fun onLeftCompereUpdated(args: UserIdPair) 
	{
		LogFacade.info(logTag, "MicCard - onLeftCompereUpdated called")

		// 清空账号信息
		setBundle(null)
		refresh()

		leftSeat.onSeatUserChanged(args.second)

		// remember the current compere uid
		bundle?.putLong("current_channel_uid", args.second)
	}

	fun onRightCompereUpdated(args: ChannelIdPair) 
	{
		LogFacade.info(logTag, "MicCard - onRightCompereUpdated called")

		refresh()
		rightSeat.onSeatUserChanged(args.second)

		// getRightCompereUid reads this key back when the model has no uid.
		bundle?.putLong("match_uid", args.second)
	}

	fun onMidaTiaKeyInfoUpdate(args: KeyInfoUpdateEvent) 
	{
		LogFacade.info(logTag, "onMidaTiaKeyInfoUpdateEvent")
		refresh()
	}

	override 
	fun getGameType(): Int = this.gameType

	override fun getLeftCompereCharm(): Long  
	{
		var charm = 0L

		when (gameType) 
		{
			// Only game type 2 has group charm; for other values, or when the model is absent, the
			// result stays 0.
			2 -> {
				var teamModel: LoveMidaTiaModel? = LoveModelManager.getModel(LoveMidaTiaModel::class.java)
				teamModel?.let {
					charm = it.leftGroupCharm
				}
			}
		}

		return charm
	}

	override 
	fun getLeftCompereNickName(): String = 
		CydeMexGamePluginModel.getInstance()!!.channelName

	override 
	fun getLeftCompereUid(): Long  
	{
		var gameCenter: GameCenterModel? = LoveModelManager.getModel(GameCenterModel::class.java)
		var compereUid 			 = (gameCenter)?.ownerUid ?: 0L

		// Falls back to the saved uid only when the model exists, reports no uid and has no key
		// info; e.g. ownerUid 0, no key info, saved 42 gives 42. Every other case saves the
		// result, so a zero uid with key info present writes 0 over the saved value.
		if (compereUid <= 0L && gameCenter != null && 
			!gameCenter.hasKeyInfo()) 
		{
			bundle?.let {
				compereUid = it.getLong("current_channel_uid", 0L)
			}
		} 
		else 
		{
			bundle?.putLong("current_channel_uid", compereUid)
		}

		return compereUid
	}

	override 
	fun getRightCompereCharm(): Long  
	{
		var charm : Long = 0L
		when (gameType) 
		{
			2 -> {
				var teamModel: LoveMidaTiaModel? = LoveModelManager.getModel(LoveMidaTiaModel::class.java)
				teamModel?.let {
					charm = it.rightGroupCharm
				}
			}
		}

		return charm
	}

	override 
	fun getRightCompereNickName(): String  
	{
		// Resolving the uid through getRightCompereUid may also rewrite "match_uid" in the bundle.
		val uid = getRightCompereUid()
		val name = CydeMexGamePluginModel.getInstance()!!.getUserName(uid)

		return name
	}

	override 
	fun getRightCompereUid(): Long  
	{
		var gameCenter: GameCenterModel? = LoveModelManager.getModel(GameCenterModel::class.java)
		var compereUid = gameCenter?.getRightCompereUid() ?: 0L
		
		if (compereUid <= 0 && gameCenter != null && 
			!gameCenter.hasKeyInfo()) 
		{
			bundle?.let {
				compereUid = it.getLong("match_uid", 0L)
			}
		} 
		else 
		{
			bundle?.putLong("match_uid", compereUid)
		}

		return compereUid
	}

	override 
	fun hasLeftCompere(): Boolean  = 
		getLeftCompereUid() > 0L
	
	override 
	fun hasLeftCompereVideoStream(): Boolean  
	{
		val uid: Long = leftCompereUid
		val isPlaying = PluginLiveServiceProxy.isPlayingVideo(uid)
		return isPlaying
	}

	override fun hasRightCompere(): Boolean  = 
		getRightCompereUid() > 0L
	

	override 
	fun hasRightCompereVideoStream(): Boolean  
	{
		val uid: Long = rightCompereUid
		var isPlaying = PluginLiveServiceProxy.isPlayingVideo(uid)
		return isPlaying
	}

	override 
	fun onCreate(iMicCardView: SeatDecoratorView) 
	{
		// The base setup runs first; onMicCardViewInit then shows both containers and refreshes
		// before the seats are bound and seeded with current uids.
		super.onCreate(iMicCardView)
		onMicCardViewInit()

		var seat = iMicCardView.leftSeatDecorator
		if (seat != null) 
		{
			leftSeat.onCreateView(seat)
			leftSeat.onSeatUserChanged(getLeftCompereUid())
		}

		seat = iMicCardView.rightSeatDecorator
		if (seat != null) 
		{
			rightSeat.onCreateView(seat)
			rightSeat.onSeatUserChanged(getRightCompereUid())
		}
	}

	override fun onDestroy()  
	{
		// Seats are released before the base onDestroy runs.
		var seat = view?.leftSeatDecorator
		if (seat != null) 
		{
			leftSeat.onDestroyView(seat)
		}

		seat = view?.rightSeatDecorator
		if (seat != null) 
		{
			rightSeat.onDestroyView(seat)
		}

		super.onDestroy()
	}

	override 
	fun onEventBind()  
	{
		super.onEventBind()

		if (eventBinder4 == null) {
			eventBinder4 = GameCenterEventProxy()
		}
		eventBinder4?.bindEvent(this)
	}

	override 
	fun onEventUnBind()  
	{
		super.onEventUnBind()

		eventBinder4?.unBindEvent()
	}

	override 
	fun onMicCardViewInit() 
	{
		LogFacade.info(logTag, "MicCard - onMicCardViewInit called")
		view?.onLeftContainerShow(true)
		view?.onRightContainerShow(true)
		refresh()
	}

	override 
	fun onNoVideoStreamNotify() 
	{
		LogFacade.info(logTag, "onNoVideoStreamNotify:")

		scheduleLeftStreamCheck()
		scheduleRightStreamCheck()
		view?.updateVideoTips(gameType)
	}
}
