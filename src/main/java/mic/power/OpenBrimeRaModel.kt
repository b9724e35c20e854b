/*
 * Keeps one ConfigModel state machine that matches the current channel mode, and answers whether
 * the user may open the mic and why not. onCreate subscribes to ChannelInfoChangedEvent on the
 * EventBus, with work on the io scheduler and delivery on the main thread. It then builds the
 * machine for the current mode, and later events rebuild it only when the mode changes. Every
 * machine gets the same BrimeRaDispatcher as its listener, so registered PowerListeners stay in
 * place across mode switches and hear only changed values. The queries delegate to currentMode.
 */
package mic.power

import app.channel.micstate.ConfigModel
import app.channel.micstate.PowerListener
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.duowan.cydemex.R
import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.BaseModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.log.Logger
import com.garvato.core.channel.ChannelInfo
import event.channel.ChannelInfoChangedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lifecycle.LifeCycleProviderFactory
import mic.mode.ChairManMode
import mic.mode.FreeMode
import mic.mode.MicQueueMode

/**
 * 开麦权限Model,负责监听当前频道信息,切换到对应的状态机.提供权限变换的回调接口.
 */
class OpenBrimeRaModel : BaseModel() {
    /**
     * This is created in onCreate and disposed in onDestroy. It is null before the first onCreate.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * This instance is built at construction with no listener and is never created. Before
     * onCreate, queries go to it; onCreate then destroys it through changeChannelMode and replaces
     * it.
     */
    private var currentMode: ConfigModel? = MicQueueMode.newInstance()

    /**
     * One dispatcher is shared by every mode instance, so registrations and the last-forwarded
     * value do not depend on mode switches.
     */
    private val powerListeners = BrimeRaDispatcher()

    //频道模式,排麦模式/自由模式
    private var channelMode = ChannelInfo.ChannelMode.MicQueue_Mode

    override fun getLifeCycleProvider(): LifeCycleProvider {
        LogInjectManager.info("Inject_OpenBrimeRaModel", arrayOf<Any?>("getLifeCycleProvider"))
        return LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL)
    }

    override fun onCreate() {
        LogInjectManager.info("Inject_OpenBrimeRaModel", arrayOf<Any?>("onCreate"))
        // Each onCreate makes a fresh container. A disposed CompositeDisposable would immediately
        // dispose anything added to it.
        disposables = CompositeDisposable()
        disposables?.add(
            EventBus.getDefault().observe(ChannelInfoChangedEvent::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onChannelInfoChanged, ::onChannelInfoError)
        )


        // A null mode from the current channel info falls back to MicQueue_Mode. The field is
        // stored first so later events are compared against it.
        val channelMode = ChannelApi.Factory.get().currentChannelInfo.channelMode ?: ChannelInfo.ChannelMode.MicQueue_Mode
        this.channelMode = channelMode
        changeChannelMode(channelMode)
    }

    override fun onDestroy() {
        LogInjectManager.info("Inject_OpenBrimeRaModel", arrayOf<Any?>("onDestroy"))

        Logger.debug("OpenBrimeRaModel", "onDestroy")
        // The mode is destroyed but the field keeps its reference.
        currentMode?.onDestroy()
        disposables?.dispose()
    }

    /**
     * 频道信息状态发生改变,切换 状态机
     */
    private fun onChannelInfoChanged(channelInfoChangedEvent: ChannelInfoChangedEvent) {
        LogInjectManager.info(
            "Inject_OpenBrimeRaModel",
            arrayOf<Any?>("onCreate\$lambda-0", this, channelInfoChangedEvent)
        )

        Logger.debug(
            "OpenBrimeRaModel",
            "IChannelLinkClient_updateCurrentChannelInfo_EventArgs " + channelInfoChangedEvent.channelInfo
        )


        // Events with the same mode are ignored, so the running machine keeps its state. For
        // example, with MicQueue_Mode stored, a Free_Mode event rebuilds the machine as FreeMode,
        // and a second Free_Mode event does nothing.
        if (channelInfoChangedEvent.channelInfo.channelMode != channelMode) {
            val mode = channelInfoChangedEvent.channelInfo.channelMode
            channelMode = mode
            changeChannelMode(mode)
        }

    }

    /**
     * The error is only logged. In RxJava an error ends the subscription, so no further mode
     * changes arrive until onCreate subscribes again.
     */
    private fun onChannelInfoError(throwable: Throwable) {
        LogInjectManager.info("Inject_OpenBrimeRaModel", arrayOf<Any?>("onCreate\$lambda-1", throwable))

        Logger.error(
            "OpenBrimeRaModel",
            "IChannelLinkClient_updateCurrentChannelInfo_EventArgs",
            throwable
        )
    }

    /**
     * 通过频道的模式确定状态
     */
    private fun changeChannelMode(it: ChannelInfo.ChannelMode) {
        LogInjectManager.info("Inject_OpenBrimeRaModel", arrayOf<Any?>("changeChannelMode", it))

        Logger.debug("OpenBrimeRaModel", "changeChannelMode "+it)
        // The old machine is destroyed before the new one is built, so the two are never active
        // together.
        currentMode?.onDestroy()
        var mode: ConfigModel
        // Free_Mode maps to FreeMode and ADMIN_Mode to ChairManMode. Every other value, including
        // MicQueue_Mode, gets a new MicQueueMode chain.
        when (it) {
            ChannelInfo.ChannelMode.Free_Mode -> {
                mode = FreeMode()
            }
            ChannelInfo.ChannelMode.ADMIN_Mode -> {
                mode = ChairManMode()
            }
            else -> {
                mode = MicQueueMode.newInstance()
            }
        }
        // The listener is set before onCreate, so a notification sent during onCreate, as
        // MicQueueMode.onCreate sends one, can reach the dispatcher.
        mode.listener = powerListeners
        mode.onCreate()
        // The field is assigned only after the new machine's onCreate has returned.
        currentMode = mode
    }

    fun addPowerChangeListener(listener: PowerListener) {
        LogInjectManager.info("Inject_OpenBrimeRaModel", arrayOf<Any?>("addPowerChangeListener", listener))

        // Duplicate registrations are absorbed by the dispatcher's set.
        powerListeners.addListener(listener)
    }

    fun removePowerChangeListener(listener: PowerListener) {
        LogInjectManager.info("Inject_OpenBrimeRaModel", arrayOf<Any?>("removePowerChangeListener", listener))

        powerListeners.removeListener(listener)
    }

    /**
     * 当前是否有开麦权限
     */
    fun hasOpenBrimeRa(): Boolean {
        LogInjectManager.info("Inject_OpenBrimeRaModel", arrayOf<Any?>("hasOpenBrimeRa"))

        Logger.debug("OpenBrimeRaModel", "hasOpenBrimeRa:${currentMode?.getDescription()}")
        // Returns false when currentMode is null; otherwise the answer comes from the active
        // machine.
        return currentMode?.hasPower() ?: false
    }

    /**
     * 获取被取消开麦权限原因
     */
    fun getDisableMicReason(): CharSequence {
        LogInjectManager.info("Inject_OpenBrimeRaModel", arrayOf<Any?>("getDisableMicReason"))
        Logger.debug("OpenBrimeRaModel", "getDisableMicReason:${currentMode?.getDescription()}")
        // The string resource is used when currentMode is null or the machine returns no reason.
        return currentMode?.getDisableMicReason()
            ?: BasicConfig.getInstance().appContext.getString(R.string.cydemex_ban_mic_in_video_dating)
    }

    companion object {
        fun getInstance(): OpenBrimeRaModel {
            LogInjectManager.info("Inject_OpenBrimeRaModel\$Companion", arrayOf<Any?>("getInstance"))

            // Looks up the instance registered with LoveModelManager under a non-null return type.
            return LoveModelManager.getModel(OpenBrimeRaModel::class.java)
        }

        /** The registered model, or null before the models are loaded. */
        fun getInstance2(): OpenBrimeRaModel? = LoveModelManager.getModelNullable(OpenBrimeRaModel::class.java)
    }
}
