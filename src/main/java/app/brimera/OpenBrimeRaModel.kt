/*
 * Keeps one mode-specific BrimeRaModel active to match the current channel mode, and answers brime
 * ra and mic-ban queries by delegating to it. onCreate subscribes to ChannelUpdateEvent, then
 * reads the current channel mode and builds the first model through changeChannelMode. Later
 * events rebuild the model only when the mode differs from the stored channelMode. Every model
 * built gets the same PowerChangeDispatcher, so listeners added here stay attached across mode
 * switches. onDestroy tears down the active model and the event subscription.
 */
package app.brimera

import app.channel.ChannelUpdateEvent
import app.lifecycle.LifeCycleProviderHelper
import app.brimera.mode.AdminBrimeRaModel
import app.brimera.mode.FreeBrimeRaModel
import app.brimera.mode.BrimeRaModelProvider
import app.brimera.base.BrimeRaModel
import app.brimera.base.PowerChangeListener
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.duowan.cydemex.R
import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.ModelBase
import com.yy.android.yyloveplaysdk.modelbase.ModelProvider
import com.yy.mobile.EventCenter
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.log.Logger
import com.garvato.core.channel.ChannelInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class OpenBrimeRaModel : ModelBase() {

    companion object {
        fun getInstance(): OpenBrimeRaModel =
            ModelProvider.getModel(OpenBrimeRaModel::class.java)
    }

    /**
     * Starts as the default model so queries have a delegate before onCreate; each mode change
     * destroys it and replaces it.
     */
    private var modeModel: BrimeRaModel? = BrimeRaModelProvider.getDefault()
    private var disposables: CompositeDisposable? = null
    private val powerDispatcher = PowerChangeDispatcher()
    /**
     * Compared with incoming event modes to skip rebuilds; MicQueue_Mode is also the fallback when
     * the current channel reports no mode.
     */
    private var channelMode: ChannelInfo.ChannelMode = ChannelInfo.ChannelMode.MicQueue_Mode

    private fun changeChannelMode(mode: ChannelInfo.ChannelMode) {
        Logger.i("OpenBrimeRaModel", "changeChannelMode $mode")
        // The old model is destroyed before the new one is created, so two mode models are never
        // live at once.
        modeModel?.onDestroy()
        // Free_Mode and ADMIN_Mode get their own models; every other mode, MicQueue_Mode included,
        // gets the provider's default.
        val newModel = when (mode) {
            ChannelInfo.ChannelMode.Free_Mode -> FreeBrimeRaModel()
            ChannelInfo.ChannelMode.ADMIN_Mode -> AdminBrimeRaModel()
            else -> BrimeRaModelProvider.getDefault()
        }
        // The shared dispatcher is handed over before onCreate, so power listeners registered on
        // this class keep receiving updates from whichever model is current.
        newModel.setPowerDispatcher(powerDispatcher)
        newModel.onCreate()
        modeModel = newModel

    }

    fun addPowerChangeListener(listener: PowerChangeListener) {
        powerDispatcher.addListener(listener)
    }

    fun getDisableMicReason(): CharSequence {
        Logger.i("OpenBrimeRaModel", "getDisableMicReason:${modeModel?.getStatusText()}")
        // Falls back to the video-dating mic-ban string when there is no mode model or it returns
        // null.
        return modeModel?.getDisableReason()
                ?: BasicConfig.getInstance().appContext.getString(R.string.cydemex_ban_mic_in_video_dating)
    }

    fun hasOpenBrimeRa(): Boolean {
        Logger.i("OpenBrimeRaModel", "hasOpenBrimeRa:${modeModel?.getStatusText()}")
        // Reports false when no mode model is set.
        return modeModel?.hasOpenBrimeRa() ?: false
    }

    fun removePowerChangeListener(listener: PowerChangeListener) {
        powerDispatcher.removeListener(listener)
    }


    override fun getLifeCycleProvider(): LifeCycleProvider {
        return LifeCycleProviderHelper.getProvider(LifeCycleProviderType.CHANNEL)
    }

    override fun onCreate() {
        disposables = CompositeDisposable()
        // Updates are delivered on the main thread, so channelMode and modeModel are changed
        // there.
        val disposable = EventCenter.getInstance().listen(ChannelUpdateEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                Logger.i("OpenBrimeRaModel", "IChannelLinkClient_updateCurrentChannelInfo_EventArgs ${event.channelInfo}")
                // A repeated mode is ignored; for example, a second update in Free_Mode keeps the
                // existing FreeBrimeRaModel instead of rebuilding it.
                if (event.channelInfo.channelMode == channelMode) {
                    return@subscribe
                }
                channelMode = event.channelInfo.channelMode
                changeChannelMode(channelMode)
            }, { e: Throwable ->
                Logger.e("OpenBrimeRaModel", "IChannelLinkClient_updateCurrentChannelInfo_EventArgs", e)
            })
        disposables?.add(disposable)
        // The subscription is set up first and the current mode is read afterwards; a later event
        // carrying that same mode is then skipped by the check above.
        channelMode = ChannelApi.Factory.get().getCurrentChannelInfo().channelMode
                ?: ChannelInfo.ChannelMode.MicQueue_Mode
        changeChannelMode(channelMode)
    }


    override fun onDestroy() {
        Logger.i("OpenBrimeRaModel", "onDestroy")
        modeModel?.onDestroy()
        // Ends the event subscription; onCreate creates a new CompositeDisposable if it runs
        // again.
        disposables?.dispose()
    }

}
