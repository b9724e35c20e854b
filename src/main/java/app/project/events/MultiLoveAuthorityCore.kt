/*
 * Tracks authorization state for a multiplayer session: whether publishing without video is
 * allowed, the camera permission result and a real-name verification code. onCreate binds events,
 * sends the config request through the sender and asks the live service for verification status.
 * Incoming bytes reach onReceive, are parsed in onProtocol and routed by uri to
 * onVideoDatingConfigResp, which sets supportNoVideoPublish. onRealNameVerifyStatus stores the
 * verification code. onDestroy unbinds events, disposes subscriptions and resets the flag.
 */
package app.project.events

import app.gameapi.SlotInfo
import app.live.PluginLiveServiceProxy
import app.log.Log2
import app.proto.ProtoEnvelope
import app.video.wire.OutgoingPacket
import com.biz.love.multiplayer.coremodel.VideoDatingCore
import com.yy.android.sniper.api.event.EventBinder
import com.cydemex.gameapi.SvcApp
import com.cydemex.mobile.model.CydeMexGamePluginModel
import io.reactivex.disposables.CompositeDisposable

/**
 * 多人开黑，鉴权
 */
class MultiLoveAuthorityCore (private val sender: VideoDatingCore.Sender): ProjectStatusListener  {

    /**
     * Stays false until a config response with result code 0 sets it, and any other outcome resets
     * it to false.
     */
    private var supportNoVideoPublish: Boolean = false
    /**
     * Holds the result of the last checkCameraAuth call. hasCameraAuth returns it without querying
     * again, so it reads false until checkCameraAuth has run.
     */
    private var cameraAuth = false
    private var eventBinder: EventBinder? = null
    private val disposables = CompositeDisposable()
    /**
     * Stays -1 until a verify-status event with slot index 0, or setRealNameVerifyCode, supplies a
     * value.
     */
    private var realNameVerifyCode: Int = -1

    override fun getRealNameVerifyCode(): Int {
        return realNameVerifyCode
    }

    private fun onVideoDatingConfigResp(packet: ProtoEnvelope) {
        val resp = packet.videoDatingConfig
        if (resp != null) {
            // Reset first so a failed result with a non-zero code leaves the flag false instead of
            // keeping an earlier value.
            supportNoVideoPublish = false
            if (resp.result.code == 0) {
                supportNoVideoPublish = resp.supportNoVideoPublish
            }
            Log2.LogFacade.info(TAG, "onVideoDatingConfigResq:$supportNoVideoPublish")
        } else {
            supportNoVideoPublish = false
            Log2.LogFacade.errorMessage(TAG, "onVideoDatingConfigResq error")
        }
    }

    private fun onProtocol(message: ByteArray) {
        // Parse and handler failures are logged and swallowed, so one bad packet does not stop
        // later packets from being handled.
        try {
            val packet = ProtoEnvelope.parse(message)
            Log2.LogFacade.infoFormat(TAG, "onProtocol, uri: %d", packet.uri)
            // Only uri 526, the answer to the 525 request built below, is acted on. Other uris are
            // logged and ignored.
            when (packet.uri) {
                // video dating config response
                526 -> onVideoDatingConfigResp(
                    packet
                )
            }
        } catch (e: Throwable) {
            Log2.LogFacade.errorWithThrowable(TAG, "onProtocol error.", e)
        }
    }

    fun onRealNameVerifyStatus(busEventArgs: SlotInfo) {
        val event = busEventArgs.getSlotIndex()
        val uid = busEventArgs.getTimestamp()
        val code = busEventArgs.getCount()
        Log2.LogFacade.infoFormat(
            TAG,
            "onRequestRealNameVerifyStatus %s,%s,%s",
            event,
            uid,
            code
        )
        // Only events with slot index 0 update the code, and others are just logged. For example,
        // slot 0 with count 3 sets realNameVerifyCode to 3.
        if (event == 0) {
            realNameVerifyCode = code
        }
    }

    override fun checkCameraAuth(): Boolean {
        cameraAuth = PluginLiveServiceProxy.checkCameraAuth()
        Log2.LogFacade.infoFormat(TAG, "result  %s", cameraAuth)
        return cameraAuth
    }

    override fun getIsSupportNoVideoPublishWhiteListConfigRequest(): OutgoingPacket {
        val req = ProtoEnvelope()
        // video dating config request
        req.uri = 525
        req.version = 1
        // Needs the plugin model instance to exist, because `!!` throws otherwise. platformInfo on
        // the next line tolerates null instead.
        req.subSid = CydeMexGamePluginModel.instance!!.subSid
        req.platformInfo = CydeMexGamePluginModel.instance?.platformInfo
        return OutgoingPacket(SvcApp.VideoDating.appid, req.uri, req)
    }

    override fun hasCameraAuth(): Boolean {
        return cameraAuth
    }

    override fun isSupportNoVideoPublish(): Boolean {
        return supportNoVideoPublish
    }

    override fun isSupportRandomGiftAct(): Boolean {
        return true
    }
    override fun onCreate() {
        Log2.LogFacade.info(TAG, "onCreate")
        onEventBind()
        sender.send(getIsSupportNoVideoPublishWhiteListConfigRequest())
        requestRealNameVerifyStatus()
        queryIsSupportRandomGiftActFunction()
    }
    override fun onDestroy() {
        Log2.LogFacade.info(TAG, "onDestroy")
        onEventUnBind()
        disposables.dispose()
        supportNoVideoPublish = false
    }
    override fun onEventBind() {
        // The binder is created once and reused, so binding again after an unbind uses the same
        // instance.
        if (eventBinder == null) {
            eventBinder = ProjectEventProxy()
        }
        eventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        if (eventBinder != null) eventBinder!!.unBindEvent()
    }

    override fun onPause() {
        Log2.LogFacade.info(TAG, "onPause")
    }

    override fun onReceive(service: Int, message: ByteArray) {
        onProtocol(message)
    }

    override fun onResume() {
        Log2.LogFacade.info(TAG, "onResume")
    }

    override fun queryIsSupportRandomGiftActFunction() {
        // Only logs an error and sends nothing. isSupportRandomGiftAct returns a fixed true
        // instead of a queried value.
        Log2.LogFacade.errorMessage(TAG, "isSupportRandomGiftAct 不由玩法SDK提供");
    }
    override fun requestRealNameVerifyStatus() {
        Log2.LogFacade.info(TAG, "requestRealNameVerifyStatus ")
        // This also needs the model instance through `!!`. No status is returned here; the code
        // only reaches realNameVerifyCode later through onRealNameVerifyStatus or
        // setRealNameVerifyCode.
        PluginLiveServiceProxy.requestRealNameVerifyStatus(CydeMexGamePluginModel.instance!!.myUidIfLoggedIn)
    }

    override fun setRealNameVerifyCode(code: Int) {
        realNameVerifyCode = code
    }

    companion object {
        private const val TAG = "MultiLoveBusinessAuthorityBaseCore"

    }
}
