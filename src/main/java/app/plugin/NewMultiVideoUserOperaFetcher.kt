/*
 * Builds the camera-related operation row for a seated guest in a multi-person video room and
 * calls delegate.reload when flag or seat-push events arrive. onAttach wires both event sources
 * and registers each subscription through addDisposable. fetchOperaData rebuilds the list from the
 * current seat, publish and camera state on every call. The second row is always empty.
 */
package app.plugin

import android.view.View
import app.event.args.FlagPair
import app.live.event.ToggleState
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.dreamer.plugin.liveanchorapi.CameraConfig
import com.yy.mobile.RxBus
import com.cydemex.dreamer.usercontrol.base.BaseUserOperaFetcher
import com.cydemex.dreamer.usercontrol.base.IUserOperaDelegate
import com.cydemex.dreamer.usercontrol.views.newmultivideo.BeautyActionView
import com.cydemex.dreamer.usercontrol.views.newmultivideo.CameraMirrorActionView
import com.cydemex.dreamer.usercontrol.views.newmultivideo.CameraOpenCloseActionView
import com.cydemex.dreamer.usercontrol.views.newmultivideo.CameraPreviewSwitchActionView
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel
import com.garvato.core.CoreManager
import seat.GuestSeatApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class NewMultiVideoUserOperaFetcher : BaseUserOperaFetcher() {
    override fun getOperaType(): String {
        LogInjectManager.info("Inject_NewMultiVideoUserOperaFetcher", arrayOf<Any?>("type"))
        // javaClass reports the runtime class, so a subclass of this open class returns its own
        // simple name.
        return javaClass.getSimpleName()
    }

    override fun onAttach(delegate: IUserOperaDelegate) {
        LogInjectManager.info("Inject_NewMultiVideoUserOperaFetcher", arrayOf<Any?>("onAttach", delegate))
        super.onAttach(delegate)
        // Any FlagPair posted on the plugin_cydemex bus triggers a reload, and the payload is
        // ignored. The cast assumes that this bus is an RxBus.
        val subscribe = (EventApi.getPluginBus("plugin_cydemex") as RxBus).toObservable(FlagPair::class.java).subscribe({ flagPair: FlagPair? ->
            LogInjectManager.info("Inject_NewMultiVideoUserOperaFetcher", arrayOf<Any?>("onAttach\$lambda-0", delegate, flagPair))
            delegate.reload()
        })
        addDisposable(subscribe)
        val onMePushSeatEventRelay = LovePluginLiveBusinessModel.getInstance().getOnMePushSeatEventRelay()
        // The relay may be null; in that case only the FlagPair subscription is made.
        if (onMePushSeatEventRelay != null) {
            // Subscription work runs on the io scheduler and events are observed on the main
            // thread, so the reload runs on the main thread. onTerminateDetach drops references
            // held by the chain once it terminates.
            addDisposable(onMePushSeatEventRelay.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onTerminateDetach().subscribe { toggleState: ToggleState? ->
                LogInjectManager.info("Inject_NewMultiVideoUserOperaFetcher", arrayOf<Any?>("onAttach\$lambda-2\$lambda-1", delegate, toggleState))
                delegate.reload()
            })
        }
    }

    override suspend fun fetchOperaData(): List<View?> {
        LogInjectManager.info("Inject_NewMultiVideoUserOperaFetcher", arrayOf<Any?>("fetchRowOne"))
        LogInjectManager.info("Inject_NewMultiVideoUserOperaFetcher", arrayOf<Any?>("fetchRowOne\$suspendImpl", this))
        val list: MutableList<View?> = ArrayList<View?>()
        // When the user is not on a seat, the list stays empty.
        if (isMeOnSeat()) {
            list.add(obtainOperaView(CameraOpenCloseActionView::class.java))
            val guestSeatApi = DartsApi.getDartsNullable<GuestSeatApi?>(GuestSeatApi::class.java)
            // The beauty, preview-switch and mirror controls need an active video publish. When
            // the seat API is absent, only the camera toggle is added.
            if ((guestSeatApi != null) && guestSeatApi.isVideoPublish) {
                list.add(obtainOperaView(BeautyActionView::class.java))
                list.add(obtainOperaView(CameraPreviewSwitchActionView::class.java))
                val config = CoreManager.getService<CameraConfig>(CameraConfig::class.java)
                // For example, a seated, publishing user on the rear camera gets three views, and
                // on the front camera gets four.
                if (config.isFrontCamera()) {
                    list.add(obtainOperaView(CameraMirrorActionView::class.java))
                }
            }
        }
        return list
    }

    override suspend fun fetchOperaState(): List<View?> {
        LogInjectManager.info("Inject_NewMultiVideoUserOperaFetcher", arrayOf<Any?>("fetchRowTwo"))
        LogInjectManager.info("Inject_NewMultiVideoUserOperaFetcher", arrayOf<Any?>("fetchRowTwo\$suspendImpl", this))
        return emptyList()
    }

    /**
     * Returns false when GuestSeatApi is not registered, so a missing service reads as not seated.
     * It is protected so subclasses can reuse it.
     */
    protected fun isMeOnSeat(): Boolean {
        LogInjectManager.info("Inject_NewMultiVideoUserOperaFetcher", arrayOf<Any?>("isMeOnSeat"))
        val guestSeatApi = DartsApi.getDartsNullable<GuestSeatApi?>(GuestSeatApi::class.java)
        return ((guestSeatApi != null) && guestSeatApi.isMeInSeat())
    }
}
