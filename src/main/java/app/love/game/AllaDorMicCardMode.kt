/*
 * Drives the mic card for this game mode, where the left seat's uid comes from the plugin model's
 * engagementId and the right seat's uid from the AllaDor model's matchedUidThird. Each uid falls
 * back to a value cached in mBundle while its model has no key info. Compere and seat events,
 * key-info changes and view init all lead to refresh(). refresh() shows or hides each seat
 * decorator depending on whether that side's uid is playing video. onCreate registers this
 * instance with the key-info notifier and the game center model, then builds both seat decorators,
 * and onDestroy releases the decorators and removes the same registrations.
 */
package app.love.game

import com.duowan.cydemex.playmodel.allador.keyInfo
import app.allador.event.UidSetHolder
import app.allador.event.UidSetHolderAlt
import app.log.Log2
import proto.AllaDorKeyInfo
import app.live.PluginLiveServiceProxy
import app.seat.emoji.EmojiSeatDecorator
import app.seat2.SeatViewCallback
import com.duowan.cydemex.playmodel.allador.AllaDorKeyInfoNotifier
import com.duowan.cydemex.playmodel.allador.AllaDorListener
import com.duowan.cydemex.playmodel.allador.AllaDorModel2 as AllaDorModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.gamecenter.LeftCompereListener
import com.duowan.cydemex.playmodel.gamecenter.RightCompereListener
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.cydemex.gameapi.service.SeatRole
import com.cydemex.mobile.model.CydeMexGamePluginModel
import com.cydemex.mobile.util.ViewUtils

/**
 * 频道武力PK小卡片
 */
class AllaDorMicCardMode(private val gameType: Int) : BaseMicCardMode(), AllaDorListener, LeftCompereListener, RightCompereListener {
    private val modeName = "\u963f\u660e-AllaDorMicCardMode"
    /**
     * Created on the first bind and reused afterwards, since onEventUnBind only unbinds it.
     */
    private var eventBinder2: EventBinder? = null
    /**
     * Holds the last uid returned by getLeftCompereUid and is only compared there, so a log line
     * is written once per change; rightCompereUid plays the same role for the right side.
     */
    private var leftCompereUid = 0L
    private var rightCompereUid = 0L
    override fun getLogTag(): String {
        return modeName
    }
    /**
     * Each side owns its own decorator, which is attached to the view in onCreate, released in
     * onDestroy and given the new uid when that side's compere changes.
     */
    private var leftSeatHandler: SeatViewCallback = EmojiSeatDecorator(SeatRole.COMPARE)
    private var rightSeatHandler: SeatViewCallback = EmojiSeatDecorator(SeatRole.COMPARE)
    /**
     * 刷新所有区域
     */
    override fun refresh() {
        view?.onLeftDefaultImageBgInit(gameType)
        view?.onRightDefaultImageBgInit(gameType)
        view?.onVideoHeightChange(gameType)
        view?.updateVideoTips(gameType)
        // In this class the left side never schedules or cancels a stream check from refresh;
        // scheduleLeftStreamCheck is called only from onNoVideoStreamNotify.
        if (hasLeftCompereVideoStream()) {
            view?.getLeftSeatDecorator()?.let { ViewUtils.show(it) }
        } else {
            view?.getLeftSeatDecorator()?.let { ViewUtils.hide(it) }
        }
        // Every refresh either cancels or schedules right-side stream handling, so repeated
        // refreshes keep it in step with the current stream state.
        if (hasRightCompereVideoStream()) {
            view?.getRightSeatDecorator()?.let { ViewUtils.show(it) }
            cancelRightStreamRemoval()
        } else {
            view?.getRightSeatDecorator()?.let { ViewUtils.hide(it) }
            scheduleRightStreamCheck()
        }
    }

    override fun getGameType(): Int {
        return 7
    }
    
    /**
     * Both event handlers ignore their argument and run a full refresh.
     */
    fun onCompereStateEvent(args: UidSetHolderAlt) {
        refresh()
    }

    fun onSeatStateEvent(args: UidSetHolder) {
        refresh()
    }

    override fun onEventBind() {
        super.onEventBind()
        if (eventBinder2 == null) {
            eventBinder2 = ChannelEventProxy()
        }
        eventBinder2?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder2?.unBindEvent()
    }

    override fun hasLeftCompereVideoStream(): Boolean {
        // There is no zero check here, unlike the right side, so a uid of 0 from getLeftCompereUid
        // is passed to the live service as it is.
        return PluginLiveServiceProxy.isPlayingVideo(getLeftCompereUid())
    }

    override fun getLeftCompereNickName(): String {
        // The left nickname is the channel name rather than a user name, and !! throws if the
        // plugin model instance is null.
        return CydeMexGamePluginModel.getInstance()!!.channelName
    }

    override fun getLeftCompereCharm(): Long {
        val allaDorModel = LoveModelManager.getModel(AllaDorModel::class.java)
        return allaDorModel?.leftWeaponCompareCharm ?: 0L
    }

    override fun getLeftCompereUid(): Long {
        // Example: engagementId 0 with a game center model lacking key info returns the cached
        // current_channel_uid (0 if none). engagementId 123 writes 123 to the bundle and returns
        // it. If the game center model is missing, the cache is overwritten even with 0.
        var uid = CydeMexGamePluginModel.getInstance()!!.engagementId
        val gameCenterModel = LoveModelManager.getModel(GameCenterModel::class.java)
        // 没有有效uid时使用bundle中缓存的uid
        if (uid <= 0 && gameCenterModel != null && !gameCenterModel.hasKeyInfo()) {
            uid = mBundle ?.getLong("current_channel_uid", 0L) ?: 0L
        } else {
            mBundle ?.putLong("current_channel_uid", uid)
        }

        if (leftCompereUid != uid) {
            leftCompereUid = uid
            Log2.info(getLogTag(), "getLeftCompereUid $leftCompereUid")
        }
        return uid
    }

    override fun hasLeftCompere(): Boolean {
        return getLeftCompereUid() > 0;
    }

    override fun changeLeftCompere(oldUid: Long, newUid: Long) {
        // refresh runs before the seat decorator gets newUid, and the cache is written last so
        // later fallbacks in getLeftCompereUid return newUid.
        Log2.info(getLogTag(), "MicCard - changeLeftCompere called")
        refresh()
        leftSeatHandler.onSeatUserChanged(newUid)
        mBundle?.putLong("current_channel_uid", newUid)
    }

    override fun hasRightCompereVideoStream(): Boolean {
        val rightCompereUid = getRightCompereUid()
        // A uid of 0 short-circuits before the live service is asked.
        return rightCompereUid != 0L && PluginLiveServiceProxy.isPlayingVideo(rightCompereUid)
    }

    override fun getRightCompereNickName(): String {
        val rightCompereUid = getRightCompereUid()
        // The lookup uses the resolved uid, which may be the bundle fallback or 0.
        return CydeMexGamePluginModel.getInstance()!!.getUserName(rightCompereUid)
    }

    override fun getRightCompereCharm(): Long {
        val allaDorModel = LoveModelManager.getModel(AllaDorModel::class.java)
        return allaDorModel?.rightWeaponCompareCharm ?: 0L
    }

    override fun getRightCompereUid(): Long {
        val allaDorModel = LoveModelManager.getModel(AllaDorModel::class.java)
        // Example: matchedUidThird 0 with keyInfo null returns the cached match_uid at once and
        // skips the change log. In any other case, including 0 while keyInfo exists, the uid is
        // written to match_uid.
        val uid = allaDorModel?.matchedUidThird ?: 0L
        // 没有匹配信息时使用bundle中缓存的uid
        if (uid <= 0 && allaDorModel?.keyInfo == null) {
            return mBundle ?.getLong("match_uid", 0L) ?: 0L
        } else {
            mBundle ?.putLong("match_uid", uid)
        }

        if (rightCompereUid != uid) {
            rightCompereUid = uid
            Log2.info(getLogTag(), "getRightCompereUid $rightCompereUid")
        }
        return uid
    }

    override fun hasRightCompere(): Boolean {
        return getRightCompereUid() > 0;
    }

    /**
     * Unlike changeLeftCompere this does not refresh, and the old and alt uids are unused.
     */
    override fun changeRightCompere(oldUid: Long, newUid: Long, oldUidAlt: Long, newUidAlt: Long) {
        rightSeatHandler.onSeatUserChanged(newUid)
        mBundle?.putLong("match_uid", newUid)
    }

    override fun onNoVideoStreamNotify() {
        Log2.info(getLogTag(), "onNoVideoStreamNotify:")
        // Both sides get a stream check on this notice, and then the video tips are redrawn.
        scheduleLeftStreamCheck()
        scheduleRightStreamCheck()
        view?.updateVideoTips(gameType)
    }  

    override fun onAllaDorKeyInfoChanged(keyInfo: AllaDorKeyInfo?) {
        Log2.info(getLogTag(), "MicCard - onAllaDorKeyInfoChanged called")
        // The bundle is reset before refresh, so the refresh works from the new key info rather
        // than from the previously passed bundle.
        setBundle(null)
        refresh()
    }

    override fun onCreate(iMicCardView: SeatDecoratorView) {
        // Three registrations are made here, and onDestroy removes the same three.
        AllaDorKeyInfoNotifier.addListener(this)
        val gameCenterModel = LoveModelManager.getModel(GameCenterModel::class.java)
        gameCenterModel?.registerLeftCompereListener(this)
        gameCenterModel?.registerRightCompereListener(this)
        super.onCreate(iMicCardView)
        onMicCardViewInit()
        Log2.info(getLogTag(), "onCreate")
        // A missing decorator skips that side entirely; otherwise the decorator is attached and
        // then given the current uid.
        iMicCardView.getLeftSeatDecorator()?.let {
            leftSeatHandler.onCreateView(it)
            leftSeatHandler.onSeatUserChanged(getLeftCompereUid())
        }
        iMicCardView.getRightSeatDecorator()?.let {
            rightSeatHandler.onCreateView(it)
            rightSeatHandler.onSeatUserChanged(getRightCompereUid())
        }
    }

    override fun onDestroy() {
        // Decorators are released before super.onDestroy, and listeners are removed afterwards.
        view?.getLeftSeatDecorator()?.let { leftSeatHandler.onDestroyView(it) }
        view?.getRightSeatDecorator()?.let { rightSeatHandler.onDestroyView(it) }
        super.onDestroy()
        Log2.info(getLogTag(), "onDestroy")
        AllaDorKeyInfoNotifier.removeListener(this)
        var gameCenterModel = LoveModelManager.getModel(GameCenterModel::class.java)
        gameCenterModel?.unregisterLeftCompereListener(this)
        gameCenterModel?.unregisterRightCompereListener(this)
    }

    override fun onMicCardViewInit() {
        Log2.info(getLogTag(), "MicCard - onMicCardViewInit called")
        // Both containers are always shown, and each seat decorator's visibility is then decided
        // by refresh.
        view ?.onLeftContainerShow(true)
        view ?.onRightContainerShow(true)
        refresh()
    }

}
