/*
 * Base class for mic card modes that show or hide a no-video placeholder for each of the left and
 * right compere slots. onCreate attaches the view, binds events through a GameStateProxy and
 * listens for play status; onDestroy reverses this and cancels any pending timers. On each status
 * change a slot's placeholder is hidden at once if its stream exists; otherwise it appears only
 * after a 200 ms timer, which a returning stream cancels. Subclasses supply refresh, which runs
 * after admin role changes, photo fetches and timer expiry.
 */
package app.love.game

import android.os.Bundle
import app.appinfo.AppInfo
import app.channel.event.ChannelEvent
import app.live.PluginLiveServiceProxy
import app.live.VideoPlayTarget
import app.log.LogFacade
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventBinder
import com.cydemex.gameapi.media.VideoPlayStatus
import events.ComperePhotoInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 播放卡片模式
 */
abstract class BaseMicCardMode : EmptyEventCompat(), MicCardMode {
    /**
     * Delegates to getLogTag so subclasses change the tag by overriding that function. The JvmName
     * keeps the property getter from clashing with getLogTag on the JVM.
     */
    @get:JvmName("logTagText") val logTag: String get() = getLogTag()
    open fun getLogTag(): String = "BaseMicCardMode"

    var bundle: Bundle? = null
        private set

    var view: SeatDecoratorView? = null
        private set
    private var eventBinder: EventBinder? = null
    /**
     * Pending delayed placeholder shows, one per side. Each is null until first scheduled, and
     * afterwards is disposed rather than reset to null.
     */
    private var leftTimeout: Disposable? = null
    private var rightTimeout: Disposable? = null

    abstract fun refresh()


    override fun onCreate(iMicCardView: SeatDecoratorView) {
        LogFacade.debugFormat(logTag, "%s onCreate", javaClass.simpleName)
        this.view = iMicCardView
        onEventBind()
        PluginLiveServiceProxy.addVideoPlayStatusListener(this)
    }

    override fun onDestroy() {
        LogFacade.debugFormat(logTag, "%s onDestroy", javaClass.simpleName)
        view = null
        onEventUnBind()
        PluginLiveServiceProxy.removeVideoPlayStatusListener(this)
        cancelLeftStreamRemoval()
        cancelRightStreamRemoval()
        setBundle(null)
    }

    override fun onEventBind() {
        super.onEventBind()
        if (eventBinder == null) {
            eventBinder = GameStateProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    //频道管理员身份变化
    override fun onChannelAdminRolesChangeEventArgs(event: ChannelEvent) {
        LogFacade.info(logTag, "onChannelAdminRolesChangeEventArgs")
        refresh()
    }


    override fun hasVideoStreamNotify() {
        LogFacade.info(logTag, "hasVideoStreamNotify called with: event = []")
    }

    /**
     * 有流时隐藏对应的无视频界面，无流时延时200ms再显示
     */
    override fun onPlayStatusChanged(videoPlayInfo: VideoPlayTarget, videoPlayStatus: VideoPlayStatus) {
        LogFacade.info(logTag, "onPlayStatusChanged status:$videoPlayStatus")
        if (hasLeftCompereVideoStream()) {
            view?.onLeftContainerShow(false)
            cancelLeftStreamRemoval()
        } else {
            scheduleLeftStreamCheck()
        }
        if (hasRightCompereVideoStream()) {
            view?.onRightContainerShow(false)
            cancelRightStreamRemoval()
        } else {
            scheduleRightStreamCheck()
        }
    }

    fun onComperePhotoFetched(comperePhotoInfo: ComperePhotoInfo) {
        LogFacade.info(logTag, "MicCard - onComperePhotoFetched called")
        refresh()
    }

    protected fun notifyPlaying() {
        // Runs the stream checks again using an empty target. The target and status are only
        // logged, because the decision comes from the stream queries.
        onPlayStatusChanged(VideoPlayTarget(), VideoPlayStatus.PLAYING)
    }

    fun scheduleLeftStreamCheck() {
        LogFacade.debug(logTag, "postSetNoLeftVideoStreamInfo")
        // Disposing the previous timer first means repeated no-stream updates restart the 200 ms
        // wait instead of stacking several callbacks.
        cancelLeftStreamRemoval()
        leftTimeout = Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe({
                    val disposable = leftTimeout
                    // This skips a timer that was already cancelled; after acting, the timer
                    // disposes itself so it reads as finished.
                    if (disposable != null && !disposable.isDisposed) {
                        LogFacade.info(
                                logTag, "MicCard - postSetNoLeftVideoStreamInfo ->subscribe called"
                        )
                        view?.onLeftContainerShow(true)
                        refresh()
                        disposable.dispose()
                    }
                })
    }

    fun scheduleRightStreamCheck() {
        LogFacade.debug(logTag, "postSetNoRightVideoStreamInfo")
        cancelRightStreamRemoval()
        rightTimeout = Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe({
                    val disposable = rightTimeout
                    if (disposable != null && !disposable.isDisposed) {
                        LogFacade.info(
                                logTag, "MicCard - postSetNoRightVideoStreamInfo ->subscribe called"
                        )
                        view?.onRightContainerShow(true)
                        refresh()
                        disposable.dispose()
                    }
                })
    }

    override fun onLeaveChannel(event: ChannelEvent) {
        LogFacade.info(logTag, "leaveCurrentChannel called with: eventArgs = [$event]")
        // Only in the Yymand app are both placeholders hidden on leaving the channel; other apps
        // leave them as they are.
        if (AppInfo.isYymandApp().not()) {
            return
        }

        view?.onLeftContainerShow(false)
        view?.onRightContainerShow(false)
    }

    // 只保存有效频道的参数
    override fun setBundle(bundle: Bundle?) {
        // A bundle whose channel_ssid is missing or "0" is ignored and the previous one is kept;
        // for example, ssid "123" is stored but "0" is not.
        if (bundle != null && "0" != bundle.getString("channel_ssid", "0")) {
            this.bundle = bundle
        }
    }

    private fun cancelLeftStreamRemoval() {
        LogFacade.debug(logTag, "removeSetNoLeftVideoStreamInfo")
        leftTimeout?.dispose()
    }

    protected fun cancelRightStreamRemoval() {
        LogFacade.debug(logTag, "removeSetNoRightVideoStreamInfo")
        rightTimeout?.dispose()
    }
}
