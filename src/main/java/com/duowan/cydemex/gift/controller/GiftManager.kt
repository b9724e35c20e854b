/*
 * Creates the gift model once and hands out its controller. init wires GiftFactory to the app's
 * logger, the local language name, a cache folder under the app's files directory and the login
 * and room getters, then creates a controller on a data channel carried by the svc service. Until
 * init has finished, getController() returns null and the interceptor calls below do nothing.
 * Packets arrive from the RxBus svc event stream, filtered to the gift app id, and go out on the
 * same app id with the current room ids.
 */
package com.duowan.cydemex.gift.controller

import com.duowan.yylove.yysdkpackage.svc.SvcApp
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.giftmodel.GiftFactory
import com.duowan.cydemex.giftmodel.ResourceChangeCallback
import com.duowan.cydemex.giftmodel.domain.GiftController
import com.duowan.cydemex.giftmodel.domain.GiftRecvInterceptorContextCreator
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptor
import com.duowan.cydemex.giftmodel.domain.send.GiftSendInterceptor
import com.duowan.cydemex.giftmodel.log.Logger
import com.duowan.cydemex.giftmodel.proto.DataChannel
import com.duowan.cydemex.giftmodel.proto.GiftConstant
import com.duowan.cydemex.util.VersionUtils
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.yylove.yysdkpackage.svc.SvcApi
import com.duowan.yylove.yysdkpackage.svc.eventargs.OnSvcDataReceive_EventArgs
import nativemap.java.Types.SSendGiftInfo
import com.ixrozo.model.GameLogic
import com.yy.mobile.RxBus
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * Owns the app's one gift controller: init (launch task P4AsyncTask) sets up the gift model on the
 * gift service's data channel, the gift panel registers and removes the room's interceptors, and
 * the gift managers and EngagementModel send and query through getController().
 */
object GiftManager {
    private const val TAG = "GiftManager"

    /**
     * Volatile so a thread calling getController() sees the controller as soon as the synchronized
     * init() stores it.
     */
    @Volatile
    private var controller: GiftController<SSendGiftInfo>? = null

    @JvmStatic
    @Synchronized
    fun init() {
        // A second init returns here, so GiftFactory.init and controller creation run once.
        if (controller != null) {
            return
        }
        val app = GlobalAppManager.application()
        // A null local name is passed on as an empty string.
        GiftFactory.init(GiftLogger, VersionUtils.getLocalName(app) ?: "", GiftConstant.UsedChannelEnum.DEFAULT,
                File(app.filesDir, "giftmodel").absolutePath, LoginChannelResource)
        val created = GiftFactory.createGiftController(GiftSvcDataChannel(),
                object : GiftRecvInterceptorContextCreator<SSendGiftInfo> {
                    override fun build(): SSendGiftInfo = SSendGiftInfo()
                })
        // The controller is stored only after its init() returns, so getController() never hands
        // out one that is not set up; if init() throws, the field stays null and a later init()
        // tries again.
        created.init()
        controller = created
        MLog.info(TAG, "init")
    }

    @JvmStatic
    fun getController(): GiftController<SSendGiftInfo>? = controller

    /**
     * This and the two methods below do nothing while the controller is null.
     */
    fun registerInterceptors() {
        controller?.let { GiftInterceptorsRegisterCenter.addInterceptors(it) }
    }

    fun unregisterInterceptors() {
        controller?.let { GiftInterceptorsRegisterCenter.clearAllInterceptors(it) }
    }

    fun addInterceptor(sendInterceptor: GiftSendInterceptor?, recvInterceptor: GiftRecvInterceptor<SSendGiftInfo>?) {
        controller?.let { GiftInterceptorsRegisterCenter.addInterceptor(it, sendInterceptor, recvInterceptor) }
    }

    /** The logged-in user and the channel the user is in, read when each request is built. */
    private object LoginChannelResource : ResourceChangeCallback {
        override val loginUid: Long
            get() = LoginApi.uid
        /**
         * The web token may be null, for example before login.
         */
        override val ticket: String?
            get() = LoginApi.webToken
        override val sid: Long
            get() = GameLogic.getSid()
        override val ssid: Long
            get() = GameLogic.getSubSid()
    }

    /** The gift service's packets on the svc channel, both ways. */
    private class GiftSvcDataChannel : DataChannel {
        private var recvListener: DataChannel.RecvListener? = null
        private var disposable: Disposable? = null

        /**
         * The previous bus subscription is disposed first, so replacing the listener never leaves
         * two subscriptions delivering the same packet; a null listener leaves none.
         */
        override fun setProtoRecvListener(recvListener: DataChannel.RecvListener?) {
            this.recvListener = recvListener
            disposable?.dispose()
            disposable = null
            if (recvListener != null) {
                SvcApi.subscribe(intArrayOf(SvcApp.Gift.getAppid()))
                disposable = RxBus.getDefault().register(OnSvcDataReceive_EventArgs::class.java).subscribe { args ->
                    val data = args.data
                    // Only packets of the gift app id with data are passed on, to the listener
                    // held at delivery time.
                    if (args.appid == SvcApp.Gift.getAppid() && data != null) {
                        this.recvListener?.onRecv(data)
                    }
                }
            }
        }

        override fun send(byteArray: ByteArray) {
            // The room ids are read at send time, so a packet goes to whatever channel the user is
            // in then.
            SvcApi.send(SvcApp.Gift.getAppid(), GameLogic.getSid(), GameLogic.getSubSid(), byteArray)
        }
    }

    /**
     * Maps each gift model log level to the MLog method of the same level.
     */
    private object GiftLogger : Logger {
        override fun d(tag: String, msg: String) = MLog.debug(tag, msg)
        override fun v(tag: String, msg: String) = MLog.verbose(tag, msg)
        override fun i(tag: String, msg: String) = MLog.info(tag, msg)
        override fun w(tag: String, msg: String) = MLog.warn(tag, msg)
        override fun e(tag: String, msg: String) = MLog.error(tag, msg)
        override fun e(tag: String, msg: String, error: Throwable) = MLog.error(tag, msg, error)
    }
}
