/*
 * Channel model that asks the server for a room countdown and forwards the remaining seconds to
 * registered listeners. On create it waits 200 ms on the io scheduler, then on the main thread
 * sends one key-info request and drops that subscription. Replies come in through onReceive and
 * are parsed as a protobuf envelope, then routed by uri to the key-info or countdown handlers.
 * Each handler records an end time on the uptime clock and notifies listeners. refresh sends the
 * same request again on demand, and onDestroy clears the end time and cancels the pending delay.
 */
package com.fenvalor.sylevel.ui

import android.os.SystemClock
import app.appinfo.AppInfo
import app.channel.service.ChannelServiceDelegate
import app.log.LogFacade
import app.plugin2.ChannelModel
import app.proto.CountdownInfo
import app.proto.KeyInfo2
import app.proto.KeyInfoRequest
import app.proto.ProtoEnvelope
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.cydemex.gameapi.SvcApp
import com.cydemex.mobile.util.RxUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * @Description 房间倒计时
 */
class MultiVideoCountdownModel : ChannelModel(), GameTimeManager {
    companion object {
        private const val TAG = "MultiVideoCountdownModel"
    }

    private val listeners = ArrayList<PositionCallback>()
    /**
     * Holds only the one-shot startup delay; it is disposed when that delay fires, when it fails,
     * or when the model is destroyed.
     */
    private var disposable: Disposable? = null

    /**
     * Uptime-based deadline in milliseconds; 0 means no countdown is known.
     */
    private var endTimeMillis = 0L

    override fun onCreate() {
        super.onCreate()
        // Disposing first means a repeated onCreate never leaves two startup delays running.
        RxUtils.dispose(disposable)
        disposable = Flowable.just(true)
                .delay(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onKeyInfoRequestSent(it) }, { onKeyInfoRequestFailed(it) })
    }

    /**
     * The contains check keeps each listener from being added twice, so it is notified only once.
     */
    override fun addListener(listener: GameTimeListener) { if (!listeners.contains(listener)) listeners.add(listener) }
    override fun removeListener(listener: GameTimeListener) { listeners.remove(listener) }
    override fun refresh() = requestKeyInfo()
    override fun onDestroy() {
        super.onDestroy()
        endTimeMillis = 0
        RxUtils.dispose(disposable)
    }

    /**
     * Only the VideoDating app id is handled; a null payload is logged and dropped.
     */
    override fun onReceive(appid: Int, rawData: ByteArray?) {
        if (rawData == null) {
            LogFacade.warn(TAG, "onReceive $appid null rawData")
            return
        }
        when (appid) {
            SvcApp.VideoDating.appid -> {
                val data = unpackData2(rawData)
                parseKeyInfoResponse(data)
            }
        }
    }

    private fun onKeyInfoRequestSent(it: Boolean) {
        logger.info(TAG, "getVideoDatingKeyInfoReq req send ")
        requestKeyInfo()
        // The subscription has done its work after one emission, so it is released here.
        RxUtils.dispose(disposable)
    }

    private fun onKeyInfoRequestFailed(throwable: Throwable) {
        logger.error(TAG, "getVideoDatingKeyInfoReq error->$throwable")
        RxUtils.dispose(disposable)
    }

    private fun onCountdownReceived(info: CountdownInfo?) {
        // Example: 30 seconds gives an end time of now plus 30000 ms. A null info becomes -1, and
        // zero or negative values leave the state unchanged and notify nobody.
        val seconds = info?.seconds ?: -1
        if (seconds > 0) {
            endTimeMillis = SystemClock.uptimeMillis() + (seconds * 1000L)
            for (listener in listeners) {
                listener.onPosition(seconds)
            }
        }
    }

    private fun onKeyInfoReceived(keyInfo: KeyInfo2?) {
        val keyInfoSeconds = getCountdownSeconds(keyInfo)
        LogFacade.info(TAG, "onGetKeyInfoProtocol $keyInfoSeconds")
        // Unlike the countdown push, this path always notifies, including with -1. A -1 value also
        // resets the end time to 0.
        endTimeMillis = if (keyInfoSeconds >= 0) SystemClock.uptimeMillis() + (keyInfoSeconds * 1000L) else 0L
        for (listener in listeners) {
            listener.onPosition(keyInfoSeconds)
        }
    }

    /**
     * Returns -1 when the key info is missing or its status is 0; otherwise it returns the seconds
     * value carried in the message.
     */
    private fun getCountdownSeconds(keyInfo: KeyInfo2?): Int {
        return when {
            keyInfo == null -> {
                -1
            }
            keyInfo.status == 0 -> {
                -1
            }
            else -> {
                keyInfo.seconds
            }
        }
    }

    private fun parseKeyInfoResponse(bytes: ByteArray) {
        try {
            val parsedData = ProtoEnvelope.parseFrom(bytes)
            LogFacade.info(TAG, "onGetKeyInfoProtocol, uri: ${parsedData.uri}")
            // Uri 500 and 502 both hand their embedded keyInfo to the same handler, 518 carries a
            // direct countdown, and any other uri is ignored.
            when(parsedData.uri) {
                500 -> {
                    parsedData.keyInfoResult.let { onKeyInfoReceived(it?.keyInfo) }
                }
                502 -> {
                    parsedData.keyInfoError.let { onKeyInfoReceived(it?.keyInfo) }
                }
                518 -> {
                    onCountdownReceived(parsedData.countdown)
                }
            }
         } catch (exception: InvalidProtocolBufferNanoException) {
            LogFacade.error(TAG, "onGetKeyInfoProtocol", exception)
        }
    }

    /**
     * Builds an envelope with an empty key-info request, uri 501 and version 1, tags it with the
     * current sub sid and platform info, and sends it under the VideoDating app id.
     */
    private fun requestKeyInfo() {
        LogFacade.info(TAG, "requestKeyInfo")
        val protocol = ProtoEnvelope()
        protocol.keyInfoRequest = KeyInfoRequest()
        protocol.uri = 501
        protocol.version = 1
        protocol.sid = ChannelServiceDelegate.subSid()
        protocol.platformInfo = AppInfo.platformInfo()
        sendPb(SvcApp.VideoDating.appid, protocol.uri, protocol)
    }
}
