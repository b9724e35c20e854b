/*
 * Tracks the current room's host, room info, popularity, game type and subscribe-button state, and
 * passes each update both to registered listeners and to six helper task objects. onCreate sets
 * isAlive and hands every registered listener to each task. initListeners then subscribes to the
 * left-host stream, the game-type relay, channel changes and room detail and popularity events.
 * All of those subscriptions live in one CompositeDisposable. Every asynchronous result passes
 * through an onGet/onVisible dispatcher that drops it while isAlive is false, so work finishing
 * after onDestroy reaches no one. Host and channel changes also rewrite the RoomSmallLiveInfo held
 * by IGalraTraApi.
 */
package com.cydemex.dreamer.live

import roomevent.RoomDetailInfoBroadCastEvent
import roomevent.RoomDetailInfoEvent

import focusroom.FocusRoomService

import channelsession.SubscribeResultEvent

import channelevent.ChannelInfoChangedEvent

import zennorio.ZennoRioQueueWraKey

import core.CoreFactory

import com.yy.android.yyloveplaysdk.modelbase.lifecycle.LifeCycleProviderFactory as LifeCycleProviders

import user.UserInfoApi

import userext.AvatarUtil

import com.duowan.cydemex.model.CydeMexPluginModel

import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.duowan.mobile.basemedia.channel.ChannelProcessor
import com.duowan.cydemex.model.LovePluginComponentModel
import com.duowan.cydemex.playmodel.SubSidPair
import com.duowan.cydemex.playmodel.gamecenter.UserIdPair
import com.duowan.yylovemodel.LoveModelBus
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.BaseModel
import com.yy.core.room.bean.RoomSmallLiveInfo
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.plugin.fennero.core.api.IGalraTraApi
import com.yy.mobile.plugin.fennero.core.baseroom.bean.RoomDetailInfo
import com.yy.mobile.plugin.fennero.core.baseroom.event.RoomPopularityUpdateEventArgs
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.yy.peiwan.util.NumberUtil
import com.garvato.core.channel.ChannelInfo
import com.garvato.core.user.UserInfo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * @description ZwRoom房间基本信息
 */
public class ZwLiveInfoModel :
    BaseModel() {
    /**
     * Last channel ids seen, with 0 meaning none yet. While lastTopSid is 0 a channel change does
     * not clear host info, and onDestroy resets both ids to 0 so the next session starts fresh.
     */
    private var lastTopSid: Long = 0
    private var lastSubSid: Long = 0
    /**
     * Written by leftCompereUserChanged for each UserIdPair passed through the left-host stream;
     * reset to 0 in onDestroy.
     */
    private var compereUid: Long = 0
    /**
     * True only between onCreate and onDestroy; every dispatcher except innerOnGetCompereInfo
     * checks it before notifying.
     */
    private var isAlive = false
    /**
     * A var because a disposed CompositeDisposable cannot accept new subscriptions, so
     * initListeners swaps in a fresh one after onDestroy.
     */
    private var disposables = CompositeDisposable()
    /**
     * A set, so adding the same listener twice keeps one entry; it is not cleared in onDestroy, so
     * listeners survive into the next onCreate.
     */
    private var listeners = mutableSetOf<LiveRoomInfoListener>()
    private val compareUserModel = GetCompereInfoTask()
    private val compereInfoModel = GetOtherCompereInfoTask()
    private val roomInfoModel = GetRoomInfoTask()
    private val gameTypeModel = GetGameTypeInfoTask()
    private val subscribeModel = CompereSubscribeBtnTask()
    private val subscribeBtnModel = OtherCompereSubscribeBtn()
    /**
     * These getters read through to the main-host task objects on each access, so they reflect the
     * latest dispatched values.
     */
    val compareAvatar get() = compareUserModel.avatar
    val compareUid get() = compareUserModel.uid
    val compareSubscribeState get() = subscribeModel.subscribeState

    /**
     * Each task in this list gets cleared in onDestroy and invoked with each listener in onCreate
     * and addListener.
     */
    private val modules = listOf(
        compareUserModel,
        compereInfoModel,
        roomInfoModel,
        gameTypeModel,
        subscribeModel,
        subscribeBtnModel
    )

    /**
     * 左侧主播变化通知
     */
    public fun onLiveSelect(uid: Long) {
        // Non-positive uids are ignored. Only cached user info is used, with no network request,
        // and the result is treated as the main host (others = false) without an isAlive check.
        if (uid > 0) {
            val userInfo = DartsApi.getDartsNullable(UserInfoApi::class.java)?.getCacheUserInfo(uid)
            if (null != userInfo) {
                innerOnGetCompereInfo(userInfo, false)
            }
        }
    }

    /**
     * Binds this model's onCreate/onDestroy to the channel-scoped lifecycle provider.
     */
    override fun getLifeCycleProvider(): LifeCycleProvider {
        return LifeCycleProviders.getProvider(LifeCycleProviderType.CHANNEL)
    }

    override fun onCreate() {
        super.onCreate()
        Logger.info("ZwLiveInfoModel", "onCreate")
        isAlive = true
        // Listeners added before onCreate are handed to every task before any subscription starts.
        listeners.forEach { listener ->
            modules.forEach { module ->
                module(listener)
            }
        }
        // Subscriptions start only after isAlive is true, so doOnSubscribe pushes made during
        // initListeners are not dropped.
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        isAlive = false
        // Zeroing the channel ids means the first channel seen after re-creation is not treated as
        // a switch.
        compereUid = 0
        lastTopSid = 0
        lastSubSid = 0
        modules.forEach { module ->
            module.clear()
        }
        // After clearing, the two host tasks are invoked with null, the same call
        // innerOnGetCompereInfo makes when no host is known.
        compareUserModel(null)
        compereInfoModel(null)
        // Ends every stream started in initListeners and subscribe; the container is now disposed
        // and must be replaced before reuse.
        disposables.dispose()
        Logger.info("ZwLiveInfoModel", "onDestroy")
    }


    /**
     * 注册房间内信息数据变更监听
     */
    public fun addListener(listener: LiveRoomInfoListener) {
        // The new listener is given to every task immediately, whether or not onCreate has run.
        listeners.add(listener)
        modules.forEach { module ->
            module(listener)
        }
    }

    public fun removeListener(listener: LiveRoomInfoListener?) {
        // Accepts null; removing a listener that was never added does nothing.
        listeners.remove(listener)
    }

    /**
     * 初始化监听
     */
    private fun initListeners() {
        // Only true after onDestroy, when re-created by the lifecycle provider.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        Logger.info("ZwLiveInfoModel", "initListeners")
        watchLeftCompere()
        watchGameTypeChanged()
        watchChannelInfo()
        watchZwRoomInfo()
    }

    /**
     * 监听频道信息变化
     */
    private fun watchChannelInfo() {
        EventBus.getDefault().register(ChannelInfoChangedEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Reads the channel at subscription time so room info is pushed without waiting
                // for the first change event; a topSid of 0 means no channel and skips everything.
                val info = ChannelProcessor.INSTANCE.currentChannelInfo
                Logger.debug("ZwLiveInfoModel", "watchChannelInfo doOnSubscribe topSid=${info.topSid} $it")
                info.topSid.let { topSid ->
                    if (topSid != 0L) {
                        // Example: stored 100/5 and current 100/6 differ in subSid, so the main
                        // host is cleared with null. With stored topSid 0 this is a first sighting
                        // and nothing is cleared.
                        if (lastTopSid != 0L) {
                            if (lastTopSid != topSid || lastSubSid != info.subSid) {
                                innerOnGetCompereInfo(null, false)
                            }
                        }
                        this.lastTopSid = info.topSid
                        this.lastSubSid = info.subSid
                        onGetRoomInfo(ChannelProcessor.INSTANCE.currentChannelInfo, getPopularity())
                    }
                }
            }
            .doOnDispose { Logger.info("ZwLiveInfoModel", "watchChannelInfo doOnDispose..") }
            .subscribe({
                Logger.info("ZwLiveInfoModel", "watchChannelInfo ${it.channelInfo?.subSid}")
                // A null channelInfo stores ids 0/0 and sends no room info. The next real channel
                // is then treated as a first sighting, without clearing the host.
                val topSid = it.channelInfo?.topSid ?: 0L
                val subSid = it.channelInfo?.subSid ?: 0L
                if (lastTopSid != 0L) {
                    if (lastTopSid != topSid || lastSubSid != subSid) {
                        innerOnGetCompereInfo(null, false)
                    }
                }
                this.lastTopSid = topSid
                this.lastSubSid = subSid
                it.channelInfo?.let { info -> onGetRoomInfo(info, getPopularity()) }
            }, { Logger.error("ZwLiveInfoModel", "watchChannelInfo", it) })
            ?.let { disposables.add(it) }
    }

    /**
     * 监听主播变化
     * [others] 交互嘉宾
     */
    private fun watchCompereUserChanged(obs: Observable<Long>, others: Boolean = false) {
        // Both requests subscribe to obs separately, so each upstream event is processed once per
        // subscription.
        requestSubscribeStatus(obs, others)
        requestLeftCompereUserInfo(obs, others)
    }


    /**
     * 监听直播类型变化
     */
    private fun watchGameTypeChanged() {
        (LovePluginComponentModel.getInstance()?.grabLoveTypeChangeRelay
            ?: LoveModelBus.INSTANCE.get().register(SubSidPair::class.java))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                val name = getGameTypeName(t.second)
                Logger.info("ZwLiveInfoModel", "watchGameTypeChanged:${t.second} $name")
                onGetGameTypeInfo(t.second, name)
            }) {
                Logger.error("ZwLiveInfoModel", "watchGameTypeChanged", it)
                // An error terminates this RxJava stream, so after this fallback (-1 and the
                // default name) no further game-type updates arrive until initListeners runs
                // again.
                onGetGameTypeInfo(-1, "相亲直播")
            }.let { disposables.add(it) }
    }

    /**
     * 监听左边变化
     */
    private fun watchLeftCompere() {
        // others defaults to false, so the left host is handled as the main host.
        watchCompereUserChanged(leftCompereUserChanged())
    }

    /**
     * 左边切换通知
     */
    private fun leftCompereUserChanged(): Observable<Long> {
        return registerLeftCompere()
            .map {
                // This side effect runs once per subscriber. With both requests subscribed,
                // compereUid is written up to twice per event.
                compereUid = it.second
                Logger.debug("ZwLiveInfoModel", "leftCompereUserChanged:$compereUid")
                return@map it.second
            }
    }

    /**
     * 监听ZwRoom Info变化，用于设置当前SmallLiveInfo
     */
    private fun watchZwRoomInfo() {
        //房间信息广播
        EventBus.getDefault().register(RoomDetailInfoBroadCastEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.debug("ZwLiveInfoModel", "RoomDetailInfoBroadCastEventArgs watchZwRoomInfo ${it.roomDetailInfo}")
                // The broadcast and the direct room-detail event both feed the same setter, so
                // either one refreshes the shared small live info.
                setLoveRoomSmallLiveInfo(it.roomDetailInfo)
            }) {
                Logger.error("ZwLiveInfoModel", "RoomDetailInfoBroadCastEventArgs subscribe", it)
            }?.let { disposables.add(it) }

        //房间信息
        EventBus.getDefault().register(RoomDetailInfoEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.debug("ZwLiveInfoModel", "RoomDetailInfoEventArgs ${it.roomDetailInfo}")
                setLoveRoomSmallLiveInfo(it.roomDetailInfo)
            }) {
                Logger.error("ZwLiveInfoModel", "RoomDetailInfoEventArgs subscribe", it)
            }?.let { disposables.add(it) }

        //房间热度更新
        EventBus.getDefault().register(RoomPopularityUpdateEventArgs::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Initial push on subscribe; it is skipped when getPopularity formats to "-".
                val popularity = getPopularity()
                Logger.debug("ZwLiveInfoModel", "watch popularity:$popularity doOnSubscribe")
                if (popularity != "-") {
                    onGetRoomInfo(ChannelProcessor.INSTANCE.currentChannelInfo, popularity)
                }
            }
            .subscribe({
                Logger.info("ZwLiveInfoModel", "get room popularity ${it.popularity}")
                val channel = ChannelProcessor.INSTANCE.currentChannelInfo
                // The event's own popularity field is only logged; the value sent comes from
                // FocusRoomService through getPopularity.
                onGetRoomInfo(channel, getPopularity())
            }) {
                Logger.error("ZwLiveInfoModel", "RoomPopularityUpdateEventArgs subscribe", it)
            }?.let { disposables.add(it) }


    }

    /**
     * With a user, the logo, name and volumeUid come from that host. Without one, the cached room
     * detail is used, falling back to channel logo and name, and volumeUid stays 0. The sid fields
     * always come from the current channel.
     */
    private fun generateSmallLiveInfo(userInfo: UserInfo?): RoomSmallLiveInfo {
        val liveInfo = ChannelApi.Factory.get().getCurrentChannelInfo()
        var logoUrl: String? = null
        var name: String? = null
        var volumeUid = 0L
        if (null != userInfo) {
            logoUrl = AvatarUtil.getSmallAvatarUrl(userInfo)
            name = userInfo.nickName
            volumeUid = userInfo.userId
        } else {
            val zwLiveInfo = CoreFactory.get(FocusRoomService::class.java).cachedRoomDetailInfo
            logoUrl = zwLiveInfo?.logo ?: liveInfo.channelLogo
            name = zwLiveInfo?.name ?: liveInfo.channelName
        }
        val sl = RoomSmallLiveInfo()
        sl.logo = logoUrl
        sl.mRoomName = name
        sl.volumeUid = volumeUid
        sl.mTopSid = liveInfo.topSid
        sl.mSubSid = liveInfo.subSid
        sl.mASid = liveInfo.topASid
        return sl
    }

    /**
     * 设置RoomSmallLiveInfo
     */
    private fun setLoveRoomSmallLiveInfo(roomDetailInfo: RoomDetailInfo?) {
        val liveInfo = ChannelApi.Factory.get().getCurrentChannelInfo()
        // May be null on first use; otherwise this object is modified in place and then stored
        // back.
        var sInfo = CoreApiManager.getInstance().getApi(IGalraTraApi::class.java).loveRoomSmallLiveInfo
        Logger.debug("ZwLiveInfoModel", "setLoveRoomSmallLiveInfo: $liveInfo")
        Logger.debug("ZwLiveInfoModel", "setLoveRoomSmallLiveInfo: ${liveInfo.channelName} ${sInfo?.mRoomName}")
        if (null == sInfo) {
            sInfo = RoomSmallLiveInfo()
            sInfo.logo = roomDetailInfo?.logo ?: liveInfo.channelLogo
            sInfo.mRoomName = roomDetailInfo?.name ?: liveInfo.channelName
            sInfo.mTopSid = liveInfo.topSid
            sInfo.mSubSid = liveInfo.subSid
            sInfo.mASid = liveInfo.topASid
            sInfo.volumeUid = 0
        } else {
            // 频道变化时用当前房间信息覆盖
            if (sInfo.mTopSid != liveInfo.topSid || sInfo.mSubSid != liveInfo.subSid) {
                sInfo.logo = roomDetailInfo?.logo ?: liveInfo.channelLogo
                sInfo.mRoomName = roomDetailInfo?.name ?: liveInfo.channelName
                sInfo.volumeUid = 0
            }
            sInfo.mTopSid = liveInfo.topSid
            sInfo.mSubSid = liveInfo.subSid
            sInfo.mASid = liveInfo.topASid
            // Fills a missing name even when the channel did not change.
            if (sInfo.mRoomName == null) {
                sInfo.mRoomName = roomDetailInfo?.name ?: liveInfo.channelName
            }
        }
        // Written back in both branches, so the stored value always carries the current channel's
        // sids.
        CoreApiManager.getInstance().getApi(IGalraTraApi::class.java).setLoveRoomSmallLiveInfo(sInfo)
    }

    /**
     * 监听左边用户信息
     */
    private fun registerLeftCompere(): Observable<UserIdPair> {
        // The logging in doOnSubscribe runs once per subscription to the returned stream.
        return LoveModelBus.INSTANCE.get().register(UserIdPair::class.java)
            .doOnSubscribe {
                Logger.debug("ZwLiveInfoModel", "registerLeftCompere doOnSubscribe")
            }
    }

    /**
     * 请求左边用户信息
     * [others] 交互嘉宾
     */
    private fun requestLeftCompereUserInfo(obs: Observable<Long>, others: Boolean) {
        // switchMap drops an in-flight request when a newer uid arrives, so a slow reply for an
        // old host cannot overwrite the new one. A uid of 0 or an empty reply list yields an empty
        // UserInfo.
        obs.switchMap<UserInfo> {
            Logger.debug("ZwLiveInfoModel", "requestLeftCompereUserInfo uid:$it")
            if (it != 0L) {
                DartsApi.getDartsNullable(UserInfoApi::class.java)
                    ?.requestBasicUserInfo(listOf(it))
                    ?.map { list ->
                        list.firstOrNull() ?: UserInfo()
                    }
            } else {
                Observable.just(UserInfo())
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An empty UserInfo (userId 0) is sent as null, so listeners see null whenever no
                // host is known.
                onGetCompereInfo(if (it.userId == 0L) null else it, others)
                Logger.debug("ZwLiveInfoModel", "requestLeftCompereUserInfo $it")
            }) {
                // An error reports no host and ends the stream; later host changes are not
                // requested until re-init.
                onGetCompereInfo(null, others)
                Logger.error("ZwLiveInfoModel", "requestLeftCompereUserInfo", it)
            }?.let { disposables.add(it) }
    }

    /**
     * 请求主播订阅状态
     */
    private fun requestSubscribeStatus(
        obs: Observable<Long>,
        others: Boolean,
    ) {
        // Without the plugin model, no subscribe-state stream is set up and button state is never
        // pushed from here.
        if (CydeMexPluginModel.getInstance() == null) {
            Logger.warn("ZwLiveInfoModel", "requestSubscribeStatus but CydeMexPluginModel null")
            return
        }
        var uid = 0L
        obs
            .switchMap {
                uid = it
                // A uid of 0 or the user's own uid counts as already subscribed (true), which ends
                // up as clickEnable = false.
                if (it != 0L && it != LoginManager.getCurrentUid()) {
                    CydeMexPluginModel.getInstance()!!.requestSubscribeStatus(it)
                        .toObservable()
                } else {
                    Observable.just(true)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Inverted: true (already subscribed) disables the button; false enables it.
                onVisibleSubscribeBtn(!it, others)
                Logger.info("ZwLiveInfoModel", "requestSubscribeStatus $it")
            }) {
                // On failure the button is left clickable, and the stream ends.
                onVisibleSubscribeBtn(true, others)
                Logger.error("ZwLiveInfoModel", "requestSubscribeStatus", it)
            }?.let { disposables.add(it) }
    }

    /**
     * 订阅主播
     */
    public fun subscribe(
        uid: Long,
        success: Consumer<Boolean>? = null,
        error: Consumer<Throwable>? = null,
    ) {
        // A uid of 0 is ignored with no callbacks.
        if (uid == 0L) {
            Logger.verbose("ZwLiveInfoModel", "requestSubscribeStatus uid $uid")
            return
        }
        // If the plugin model is null the chain is skipped and neither callback runs.
        CydeMexPluginModel.getInstance()?.subscribeRoom(uid, true)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                Logger.info("ZwLiveInfoModel", "subscribe $it")
                success?.accept(it)
                // Always updates the main-host button (others = false), whichever host uid was
                // subscribed.
                onVisibleSubscribeBtn(!it, false)
                if (it) {
                    toast("订阅成功，主播开播时会及时通知")
                    EventBus.getDefault().post(SubscribeResultEvent(true, uid))
                    // Posted only after a successful subscribe, following SubscribeResultEvent.
                    EventBus.getDefault()
                        .post(ZennoRioQueueWraKey(2))
                } else {
                    toast("订阅主持失败")
                    EventBus.getDefault().post(SubscribeResultEvent(false, uid))
                }
            }) {
                // The caller's error callback runs before the button is re-enabled and the failure
                // toast and event are posted.
                error?.accept(it)
                Logger.error("ZwLiveInfoModel", "subscribe", it)
                onVisibleSubscribeBtn(true, false)
                toast("订阅主持失败")
                EventBus.getDefault().post(SubscribeResultEvent(false, uid))
            }?.let { disposables.add(it) }
    }

    private fun toast(msg: String) = ToastUtil.show(msg)

    /** The chat guide's follow button: subscribe to the compere. */
    fun onSubscribeClick(uid: Long) = subscribe(uid)

    fun subscribeCompere(uid: Long) = subscribe(uid)

    /**
     * No isAlive check, so callers must gate it themselves. Listeners are notified first, then the
     * host task chosen by others. Only the main host rebuilds the shared small live info,
     * replacing whatever was stored.
     */
    private fun innerOnGetCompereInfo(userInfo: UserInfo?, others: Boolean) {
        Logger.debug("ZwLiveInfoModel", "onGetCompereInfo $others, $userInfo")
        listeners.forEach {
            it.onGetCompereInfo(userInfo, others)
        }
        if (others) {
            compereInfoModel(userInfo)
        } else {
            compareUserModel(userInfo)
        }

        if (!others) {
            CoreApiManager.getInstance().getApi(IGalraTraApi::class.java)
                .setLoveRoomSmallLiveInfo(generateSmallLiveInfo(userInfo))
        }
    }

    private fun onGetCompereInfo(userInfo: UserInfo?, others: Boolean) {
        // Drops host results that arrive after onDestroy.
        if (!isAlive) {
            Logger.debug("ZwLiveInfoModel", "onGetCompereInfo isAlive:false")
            return
        }
        innerOnGetCompereInfo(userInfo, others)
    }

    private fun onVisibleSubscribeBtn(clickEnable: Boolean, others: Boolean) {
        // Drops button-state results that arrive after onDestroy; guest and main host then update
        // different tasks.
        if (!isAlive) {
            Logger.debug("ZwLiveInfoModel", "onVisibleSubscribeBtn isAlive:false")
            return
        }
        listeners.forEach {
            it.onVisibleSubscribeBtn(clickEnable, others)
        }
        if (others) {
            // The guest button task is updated through a setter, while the main-host task is
            // invoked directly.
            subscribeBtnModel.setSubscribeBtnVisible(clickEnable)
        } else {
            subscribeModel(clickEnable)
        }
    }

    private fun onGetRoomInfo(channelInfo: ChannelInfo, popularity: String) {
        // Drops room-info pushes after onDestroy, including the doOnSubscribe pushes that race
        // with disposal.
        if (!isAlive) {
            Logger.debug("ZwLiveInfoModel", "onGetRoomInfo isAlive:false")
            return
        }
        listeners.forEach {
            it.onGetRoomInfo(channelInfo, popularity)
        }
        roomInfoModel(channelInfo, popularity)
    }

    private fun onGetGameTypeInfo(type: Int, desc: String) {
        // Drops game-type results after onDestroy; listeners are notified before the task is
        // updated.
        if (!isAlive) {
            Logger.debug("ZwLiveInfoModel", "onGetGameTypeInfo isAlive:false")
            return
        }
        listeners.forEach {
            it.onGetGameInfo(type, desc)
        }
        gameTypeModel(type, desc)
    }

    private fun getGameTypeName(subSid: Int): String {
        // Only 2 and 7 get their own names; any other value falls back to the same default used
        // for errors.
        return when (subSid) {
            2 -> "团战直播"
            7 -> "乱斗直播"
            else -> "相亲直播"
        }
    }

    private fun getPopularity(): String {
        // Formats the service's popularity for display; watchZwRoomInfo compares the result with
        // "-" to skip its initial push.
        return NumberUtil.formatPsu(
            CoreFactory.get(FocusRoomService::class.java).roomPopularity.toInt()
        )
    }
}
