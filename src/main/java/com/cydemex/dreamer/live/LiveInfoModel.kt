package com.cydemex.dreamer.live

import roomevents.RoomDetailInfoBroadCastEventArgs
import roomevents.RoomDetailInfoEventArgs
import roominfo.RoomInfoApi
import subscription.SubscribeStateEvent
import channelevent.ChannelUpdateEvent
import provider.ApiProvider
import services.ServiceLocator
import userlogo.UserLogoHelper
import userinfo.BasicUserInfoApi
import com.duowan.cydemex.model.CydeMexPluginModel as PluginModel
import lifecycle.LifeCycleProviderHelper
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.duowan.mobile.basemedia.channel.ChannelProcessor
import com.duowan.cydemex.playmodel.LoveGameType
import com.duowan.cydemex.playmodel.gamecenter.CompereUidChangeEvent
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.model.LoveGameModel
import com.duowan.yylovemodel.LoveModelBus
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.ModelBase
import com.yy.android.yyloveplaysdk.modelbase.ModelProvider
import com.yy.core.room.bean.RoomSmallLiveInfo
import com.yy.mobile.EventCenter
import com.yy.mobile.bizmodel.login.LoginInfo
import com.yy.mobile.plugin.fennero.core.api.IGalraTraApi
import com.yy.mobile.plugin.fennero.core.baseroom.bean.RoomDetailInfo
import com.yy.mobile.plugin.fennero.core.baseroom.event.RoomPopularityUpdateEventArgs
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.yy.peiwan.util.PsuUtil
import com.garvato.core.channel.ChannelInfo
import com.garvato.core.user.UserInfo

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class LiveInfoModel : ModelBase() {
    private var isAlive = false

    /**
     * Holds every subscription made here; replaced in initListeners once disposed, because a
     * disposed CompositeDisposable disposes anything added to it at once.
     */
    private var disposables = CompositeDisposable()

    /**
     * Last uid seen on the CompereUidChangeEvent bus; the first value read from GameCenterModel
     * does not pass through here. Reset to 0 in onDestroy.
     */
    private var compereUid = 0L

    /**
     * A set, so registering the same listener twice keeps one entry and notifies it once.
     */
    private val listeners = mutableSetOf<CompereListener>()

    private val compareUserModel = CompereInfoState()

    private val compereInfoModel = OtherCompereInfoState()

    private val roomInfoModel = RoomInfoState()

    private val gameTypeModel = GameTypeState()

    private val subscribeModel = CompereSubscribeState()

    private val subscribeButtonModel = OtherCompereSubscribeBtn()

    /**
     * Every entry is invoked with a listener in register and onCreate, and cleared in onDestroy.
     */
    private val subModels = listOf(compareUserModel, compereInfoModel, roomInfoModel, gameTypeModel, subscribeModel, subscribeButtonModel)

    /**
     * With a compere, the logo, name and volumeUid come from that user. Without one, volumeUid is
     * 0 and logo and name fall back as noted below. The three sids always come from the current
     * channel.
     */
    private fun buildSmallLiveInfo(userInfo: UserInfo?): RoomSmallLiveInfo {
        val channelInfo = ChannelApi.Factory.get().currentChannelInfo
        val smallLive = RoomSmallLiveInfo()
        if (userInfo != null) {
            smallLive.logo = UserLogoHelper.logoOf(userInfo)
            smallLive.mRoomName = userInfo.nickName
            smallLive.volumeUid = userInfo.userId
        } else {
            // no compere: fall back to the cached room detail, then to the channel itself
            val cachedRoomDetailInfo = ServiceLocator.get(RoomInfoApi::class.java).cachedRoomDetailInfo
            smallLive.logo = cachedRoomDetailInfo?.logo ?: channelInfo.channelLogo
            smallLive.mRoomName = cachedRoomDetailInfo?.name ?: channelInfo.channelName
            smallLive.volumeUid = 0
        }
        smallLive.mTopSid = channelInfo.topSid
        smallLive.mSubSid = channelInfo.subSid
        smallLive.mASid = channelInfo.topASid
        return smallLive
    }

    /**
     * Reads compereUid lazily when the Single is subscribed, not when it is built, and emits it
     * once.
     */
    private fun getCurrentCompere(gameCenter: GameCenterModel): Single<Long> {
        return Single.create {
            it.onSuccess(gameCenter.compereUid)
        }
    }

    /**
     * Types 2 and 7 get their own labels; any other value, including -1, gets the same default
     * label that the error path of watchGameTypeChanged uses.
     */
    private fun getGameTypeName(type: Int): String {
        return when (type) {
            2 -> {
                "团战直播"
            }
            7 -> {
                "乱斗直播"
            }
            else -> {
                "相亲直播"
            }
        }
    }

    /**
     * Computed again on every read, from RoomInfoApi's current popularity converted to Int before
     * formatting.
     */
    private val popularity: String
        get() {
            return PsuUtil.formatPsu(ServiceLocator.get(RoomInfoApi::class.java).roomPopularity.toInt())
        }

    private fun initListeners() {
        // onDestroy leaves the container disposed; without a new one, every subscription below
        // would be cancelled as soon as it was added.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        Logger.info(TAG, "initListeners")
        watchLeftCompere()
        watchGameTypeChanged()
        watchChannelInfo()
        watchZwRoomInfo()
    }

    /**
     * Skips the isAlive gate, so onLiveSelect can call it directly. Listeners are told first, then
     * one state holder is picked by isCurrentCompere.
     */
    private fun innerOnGetCompereInfo(userInfo: UserInfo?, isCurrentCompere: Boolean) {
        Logger.debug(TAG, "onGetCompereInfo $isCurrentCompere, $userInfo")
        for (listener in listeners) {
            listener.onGetCompereInfo(userInfo, isCurrentCompere)
        }
        if (isCurrentCompere) {
            compereInfoModel.updateParams(userInfo)
        } else {
            compareUserModel.updateParams(userInfo)
        }
        // Only the non-current branch rebuilds the small-live info; a null userInfo makes it fall
        // back to room and channel data with volumeUid 0.
        if (!isCurrentCompere) {
            val smallLive = buildSmallLiveInfo(userInfo)
            CoreApiManager.getInstance().getApi(IGalraTraApi::class.java)
                .setLoveRoomSmallLiveInfo(smallLive)
        }
    }

    /**
     * The map stores each bus uid in compereUid as a side effect before passing it on.
     */
    private fun leftCompereUserChanged(): Observable<Long> {
        return registerLeftCompere()
            .map {
                compereUid = it.uid
                Logger.debug(TAG, "leftCompereUserChanged:$compereUid")
                it.uid
            }
    }

    /**
     * Drops results that arrive after onDestroy, for example a profile request that finishes late
     * on the main thread.
     */
    private fun onGetCompereInfo(userInfo: UserInfo?, isCurrentCompere: Boolean) {
        if (!isAlive) {
            Logger.debug(TAG, "onGetCompereInfo isAlive:false")
            return
        }
        innerOnGetCompereInfo(userInfo, isCurrentCompere)
    }

    private fun onGetGameTypeInfo(gameType: Int, gameTypeName: String) {
        if (!isAlive) {
            Logger.debug(TAG, "onGetGameTypeInfo isAlive:false")
            return
        }
        for (listener in listeners) {
            listener.onGetGameInfo(gameType, gameTypeName)
        }
        gameTypeModel.updateParams(gameType, gameTypeName)
    }

    /**
     * Called both with pushed channel updates and with the current channel at subscription time.
     */
    private fun onGetRoomInfo(channelInfo: ChannelInfo, popularity: String) {
        if (!isAlive) {
            Logger.debug(TAG, "onGetRoomInfo isAlive:false")
            return
        }
        for (listener in listeners) {
            listener.onGetRoomInfo(channelInfo, popularity)
        }
        roomInfoModel.updateParams(channelInfo, popularity)
    }

    /**
     * show true means the button is visible, that is, not yet subscribed. isCurrentCompere chooses
     * which holder records it.
     */
    private fun onVisibleSubscribeBtn(show: Boolean, isCurrentCompere: Boolean) {
        if (!isAlive) {
            Logger.debug(TAG, "onVisibleSubscribeBtn isAlive:false")
            return
        }
        for (listener in listeners) {
            listener.onVisibleSubscribeBtn(show, isCurrentCompere)
        }
        if (isCurrentCompere) {
            subscribeButtonModel.updateSubscribeVisible(show)
        } else {
            subscribeModel.updateParams(show)
        }
    }

    /**
     * Each subscriber registers its own listener on LoveModelBus, so every pipeline built from
     * this source receives the events separately.
     */
    private fun registerLeftCompere(): Observable<CompereUidChangeEvent> {
        return LoveModelBus.INSTANCE.get().register(CompereUidChangeEvent::class.java)
            .doOnSubscribe {
                Logger.debug(TAG, "registerLeftCompere doOnSubscribe")
            }
    }

    /**
     * switchMap drops any profile request still in flight when a newer uid arrives, so only the
     * latest compere is reported.
     */
    private fun requestLeftCompereUserInfo(uidSource: Observable<Long>, isCurrentCompere: Boolean) {
        val disposable = uidSource.switchMap {
            Logger.debug(TAG, "requestLeftCompereUserInfo uid:$it")
            // uid 0 means no compere, so no request is made and an empty UserInfo is emitted.
            if (it != 0L) {
                DartsApi.getDartsNullable(BasicUserInfoApi::class.java)?.requestBasicUserInfo(
                    listOf(it)
                )?.map {
                    // An empty result list becomes an empty UserInfo, which the subscriber then
                    // treats as no compere.
                    it.firstOrNull() ?: UserInfo()
                }
            } else {
                Observable.just(UserInfo())
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A userId of 0 is reported as null. For example, uid 0 gives UserInfo() with
                // userId 0, and onGetCompereInfo(null, ...) follows.
                onGetCompereInfo(if (it.userId == 0L) null else it, isCurrentCompere)
                Logger.debug(TAG, "requestLeftCompereUserInfo $it")
            }, {
                // A failed lookup is reported as no compere, and it ends this pipeline, so later
                // uid changes are not followed.
                onGetCompereInfo(null, isCurrentCompere)
                Logger.error(TAG, "requestLeftCompereUserInfo", it)
            })
        disposable?.let {
            disposables.add(it)
        }
    }

    private fun requestSubscribeStatus(uidSource: Observable<Long>, isCurrentCompere: Boolean) {
        val pluginModel = PluginModel.current()
        // The plugin model is checked once, at setup; when it is null, no subscribe-state pipeline
        // is started.
        if (pluginModel == null) {
            Logger.warn(TAG, "requestSubscribeStatus but CydeMexPluginModel null")
            return
        }

        var uid = 0L
        val disposable = uidSource.switchMap {
            uid = it
            // no compere or the compere is the logged-in user: treated as subscribed
            if (uid == 0L || uid == LoginInfo.uid()) {
                Observable.just(true)
            } else {
                PluginModel.current()!!.subscribeStatus(uid).toObservable()
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The button shows when the compere is not subscribed. For example,
                // subscribeStatus false gives show = true.
                onVisibleSubscribeBtn(!it, isCurrentCompere)
                Logger.info(TAG, "requestSubscribeStatus ${it}")
            }, {
                // On error the button is shown, as if not subscribed, and the pipeline ends.
                onVisibleSubscribeBtn(true, isCurrentCompere)
                Logger.error(TAG, "requestSubscribeStatus", it)
            })
        disposable?.let {
            disposables.add(it)
        }
    }

    /**
     * uidSource is not shared, so each of the two calls subscribes to it on its own: two bus
     * registrations and two reads of the current compere.
     */
    private fun watchCompereUserChanged(uidSource: Observable<Long>, isCurrentCompere: Boolean = false) {
        requestSubscribeStatus(uidSource, isCurrentCompere)
        requestLeftCompereUserInfo(uidSource, isCurrentCompere)
    }

    private fun watchGameTypeChanged() {
        // Prefers LoveGameModel's own stream when an instance exists; otherwise it listens for
        // LoveGameType on LoveModelBus. No subscribeOn, so only delivery is moved to the main
        // thread.
        val gameTypeObservable = LoveGameModel.getInstance()?.gameTypeObservable() ?: LoveModelBus.INSTANCE.get().register(LoveGameType::class.java)
        disposables.add(gameTypeObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val gameTypeName = getGameTypeName(it.type)
                Logger.info(TAG, "watchGameTypeChanged:${it.type} $gameTypeName")
                onGetGameTypeInfo(it.type, gameTypeName)
            }, {
                Logger.error(TAG, "watchGameTypeChanged", it)
                // After an error the stream has ended, so the game type stays at -1 with the
                // default label until the listeners are set up again.
                onGetGameTypeInfo(-1, "相亲直播")
            }))
    }

    private fun watchLeftCompere() {
        val gameCenter = ModelProvider.getModel(GameCenterModel::class.java)
        val compereUidSource: Observable<Long>
        compereUidSource = if (gameCenter != null) {
            // concat emits GameCenterModel's current uid first and only then subscribes to the
            // bus, so a change posted before that value is emitted is not received.
            val currentCompereSource = Observable.concat(getCurrentCompere(gameCenter).toObservable(), leftCompereUserChanged())
            currentCompereSource
        } else {
            leftCompereUserChanged()
        }
        watchCompereUserChanged(compereUidSource)
    }

    private fun watchChannelInfo() {
        val disposable =
            EventCenter.getInstance().observe(ChannelUpdateEvent::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    val channelInfo = ChannelProcessor.INSTANCE.currentChannelInfo
                    Logger.debug(TAG, "watchChannelInfo doOnSubscribe topSid=${channelInfo.topSid} $it")
                    // Pushes the current channel right at subscription time, so listeners need not
                    // wait for the next update. Skipped while topSid is 0.
                    if (channelInfo.topSid != 0L) {
                        onGetRoomInfo(ChannelProcessor.INSTANCE.currentChannelInfo, popularity)
                    }
                }
                .doOnDispose {
                    Logger.info(TAG, "watchChannelInfo doOnDispose..")
                }
                .subscribe({
                    Logger.info(TAG, "watchChannelInfo ${it.channelInfo?.subSid}")
                    // Update events without channel info are ignored.
                    it.channelInfo?.let { info -> onGetRoomInfo(info, popularity) }
                }, {
                    Logger.error(TAG, "watchChannelInfo", it)
                })
        disposable?.let {
            disposables.add(it)
        }
    }

    private fun watchZwRoomInfo() {
        // Room-detail broadcasts and room-detail replies both patch the stored small-live info in
        // the same way.
        var disposable = EventCenter.getInstance().observe(RoomDetailInfoBroadCastEventArgs::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.debug(TAG, "RoomDetailInfoBroadCastEventArgs watchZwRoomInfo ${it.roomDetailInfo}")
                updateLoveRoomSmallLiveInfo(it.roomDetailInfo)
            }, {
                Logger.error(TAG, "RoomDetailInfoBroadCastEventArgs subscribe", it)
            })
        disposable?.let {
            disposables.add(it)
        }

        disposable = EventCenter.getInstance().observe(RoomDetailInfoEventArgs::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.debug(TAG, "RoomDetailInfoEventArgs ${it.roomDetailInfo}")
                updateLoveRoomSmallLiveInfo(it.roomDetailInfo)
            }, {
                Logger.error(TAG, "RoomDetailInfoEventArgs subscribe", it)
            })
        disposable?.let {
            disposables.add(it)
        }

        disposable =
            EventCenter.getInstance().observe(RoomPopularityUpdateEventArgs::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Reads the property once at subscription time; the initial push is skipped
                    // when the formatted value is "-".
                    val popularity = popularity
                    Logger.debug(TAG, "watch popularity:$popularity doOnSubscribe")
                    if (popularity != "-") {
                        val currentChannelInfo = ChannelProcessor.INSTANCE.currentChannelInfo
                        onGetRoomInfo(currentChannelInfo, popularity)
                    }
                }
                .subscribe({
                    Logger.info(TAG, "get room popularity ${it.popularity}")
                    val currentChannelInfo = ChannelProcessor.INSTANCE.currentChannelInfo
                    // The event's own popularity is only logged; the value sent on is read again
                    // from RoomInfoApi through the property.
                    onGetRoomInfo(currentChannelInfo, popularity)
                }, {
                    Logger.error(TAG, "RoomPopularityUpdateEventArgs subscribe", it)
                })
        disposable?.let {
            disposables.add(it)
        }
    }

    /**
     * Keeps the stored small-live info in step with the current channel while it stays in the same
     * channel. For example, stored sids 100/200 and current 100/201 make logo and name reset to
     * room or channel data and volumeUid 0.
     */
    private fun updateLoveRoomSmallLiveInfo(roomDetailInfo: RoomDetailInfo?) {
        val channelInfo = ChannelApi.Factory.get().currentChannelInfo
        var smallLiveInfo = CoreApiManager.getInstance().getApi(IGalraTraApi::class.java)
            .getLoveRoomSmallLiveInfo()
        Logger.debug(TAG, "setLoveRoomSmallLiveInfo: $channelInfo")
        Logger.debug(TAG, "setLoveRoomSmallLiveInfo: ${channelInfo.channelName} ${smallLiveInfo?.mRoomName}")
        if (smallLiveInfo != null) {
            val lastTopSid = smallLiveInfo.mTopSid
            val lastSubSid = smallLiveInfo.mSubSid
            val topSid = channelInfo.topSid
            val subSid = channelInfo.subSid

            // With unchanged sids, the compere logo, name and volumeUid written by
            // innerOnGetCompereInfo are kept.
            if ((lastTopSid != topSid) || (lastSubSid != subSid)) {
                smallLiveInfo.logo = roomDetailInfo?.logo ?: channelInfo.channelLogo
                smallLiveInfo.mRoomName = roomDetailInfo?.name ?: channelInfo.channelName
                smallLiveInfo.volumeUid = 0
            }
            smallLiveInfo.mTopSid = topSid
            smallLiveInfo.mSubSid = subSid
            smallLiveInfo.mASid = channelInfo.topASid

            // Covers stored info that never got a name, even within the same channel.
            if (smallLiveInfo.mRoomName == null) {
                smallLiveInfo.mRoomName = roomDetailInfo?.name ?: channelInfo.channelName
            }
        } else {
            // Nothing stored yet: build it from the room detail, or from the channel when the
            // detail or its fields are null, with no compere.
            smallLiveInfo = RoomSmallLiveInfo()
            smallLiveInfo.logo = roomDetailInfo?.logo ?: channelInfo.channelLogo
            smallLiveInfo.mRoomName = roomDetailInfo?.name ?: channelInfo.channelName
            smallLiveInfo.mTopSid = channelInfo.topSid
            smallLiveInfo.mSubSid = channelInfo.subSid
            smallLiveInfo.mASid = channelInfo.topASid
            smallLiveInfo.volumeUid = 0
        }

        // Writes the object back in both branches, including the case where the existing instance
        // was only changed in place.
        CoreApiManager.getInstance().getApi(IGalraTraApi::class.java)
            .setLoveRoomSmallLiveInfo(smallLiveInfo)
    }

    /**
     * result == true hides the subscribe button and posts the success toast and both events.
     * false is reported as a failed subscribe.
     */
    private fun onSubscribeSuccess(subscribeResponded: Consumer<Boolean>?, uid: Long, result: Boolean) {
        Logger.info(TAG, "subscribe $result")
        // The caller's callback runs first, before the button state, toast and events.
        subscribeResponded?.accept(result)
        onVisibleSubscribeBtn(!result, false)
        if (result) {
            toast("订阅成功，主播开播时会及时通知")
            EventCenter.getInstance().post(SubscribeStateEvent(true, uid))
            EventCenter.getInstance().post(ApiProvider(2))
        } else {
            toast("订阅主持失败")
            EventCenter.getInstance().post(SubscribeStateEvent(false, uid))
        }
    }

    /**
     * Same outcome as a false result: the button is shown again, a failure toast appears and a
     * failed SubscribeStateEvent is posted, after the caller's error callback.
     */
    private fun onSubscribeError(errorCallback: Consumer<Throwable>?, uid: Long, error: Throwable) {
        errorCallback?.accept(error)
        Logger.error(TAG, "subscribe", error)
        onVisibleSubscribeBtn(true, false)
        toast("订阅主持失败")
        EventCenter.getInstance().post(SubscribeStateEvent(false, uid))
    }

    fun subscribe(uid: Long, subscribeResponded: Consumer<Boolean>? = null, errorCallback: Consumer<Throwable>? = null) {
        // uid 0 means no compere; nothing is requested and no callback runs.
        if (uid == 0L) {
            Logger.verbose(TAG, "requestSubscribeStatus uid $uid")
            return
        }

        // A missing plugin model, or a null Single from subscribeCompere, ends the call quietly
        // without callbacks.
        val pluginModel = PluginModel.current() ?: return
        pluginModel.subscribeCompere(uid, true)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                onSubscribeSuccess(subscribeResponded, uid, it)
            }, {
                onSubscribeError(errorCallback, uid, it)
            })?.let {
                // Tied to the model's lifetime: onDestroy cancels a pending request, so neither
                // callback fires afterwards.
                disposables.add(it)
            }
    }

    /** The guide's apply button: subscribes to the compere it shows. */
    fun onSubscribeClick(uid: Long) {
        subscribe(uid)
    }

    private fun toast(message: String) {
        ToastUtil.show(message)
    }

    /**
     * The next three read the state holders, not the network, so they show whatever those holders
     * last stored.
     */
    val compareUid: Long
        get() = compareUserModel.uid

    val compareAvatar: String
        get() = compareUserModel.avatar

    val compareSubscribeState: Boolean
        get() = subscribeModel.subscribeState

    /**
     * Looks up topSid in the cached user info only, and reports a hit as the non-current compere
     * without the isAlive gate. A cache miss or topSid of 0 or less does nothing.
     */
    fun onLiveSelect(topSid: Long) {
        if (topSid > 0) {
            DartsApi.getDartsNullable(BasicUserInfoApi::class.java)?.getCacheUserInfo(topSid)?.let {
                innerOnGetCompereInfo(it, false)
            }
        }
    }

    /**
     * Each state holder is invoked with the new listener at once, so it can act without waiting
     * for the next event. Registering a listener again repeats this.
     */
    fun register(listener: CompereListener) {
        listeners.add(listener)
        for (module in subModels) {
            module(listener)
        }
    }

    /**
     * Only removes the listener from the set; the state holders are not told.
     */
    fun unregister(listener: CompereListener) {
        listeners.remove(listener)
    }

    /**
     * Returns the CHANNEL-type provider from LifeCycleProviderHelper.
     */
    override fun getLifeCycleProvider(): LifeCycleProvider {
        return LifeCycleProviderHelper.getProvider(LifeCycleProviderType.CHANNEL)
    }

    override fun onCreate() {
        super.onCreate()
        Logger.info(TAG, "onCreate")
        // Set before initListeners because the doOnSubscribe pushes in watchChannelInfo and
        // watchZwRoomInfo run during subscription, and the gate would drop them otherwise.
        isAlive = true
        for (listener in listeners) {
            for (model in subModels) {
                model(listener)
            }
        }

        // Runs after the listeners registered so far have been handed to every state holder.
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared first, so results still queued on the main thread are dropped by the gates.
        isAlive = false
        compereUid = 0L
        for (model in subModels) {
            model.clear()
        }
        compareUserModel.updateParams(null)
        // Disposed last, after the holders are cleared; initListeners creates a new container on
        // the next onCreate.
        disposables.dispose()

        Logger.info(TAG, "onDestroy")
    }

    companion object {
        /**
         * Log tag shared by every message in this class.
         */
        private const val TAG = "ZwLiveInfoModel"
    }
}
