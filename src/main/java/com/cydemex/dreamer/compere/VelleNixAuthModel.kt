/*
 * Requests an authorization status from the server and suspends the caller until the matching
 * reply arrives. reqVideoAndAuthStatus registers a CompletableDeferred in pendingRequests under a
 * task id, then sends a packet with uri 3037 that carries that id as its context. onReceive parses
 * packets for the LoveTemplate app and routes uri 3038 to onReceiveVideoAndAuthStatus. That method
 * removes the deferred by the reply's context and completes it, which resumes the waiting caller.
 * The concurrent map is the only state shared between the sending coroutine and the receive path.
 */
package com.cydemex.dreamer.compere

import app.plugin2.ChannelModel
import proto.RequestDate
import app.proto.RequestPacket
import app.proto.*
import proto.VideoAuthStatus
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.TaskIdUtil
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.common.util.AppContext
import com.yy.mobile.util.DateUtils
import com.yy.mobile.util.log.Logger
import session.ChannelSessionApi
import com.cydemex.mobile.dispatch.ClientInfo
import com.cydemex.mobile.env.SvcApp
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

class VelleNixAuthModel : ChannelModel() {

    /** 未终结的请求，以context为key */
    private val pendingRequests = ConcurrentHashMap<Long, CompletableDeferred<ChannelSessionApi?>>()

    /** 向服务端请求一次主播授权状态，挂起等待服务端回包或协程取消 */
    suspend fun reqVideoAndAuthStatus(): ChannelSessionApi? {
        LogInjectManager.info("Inject_VelleNixAuthModel", "reqVideoAndAuthStatus")
        val reqContext = TaskIdUtil.getTaskId()
        // Passing the caller's Job as parent means cancelling the caller also cancels this
        // deferred, which runs the completion handler below.
        val deferred = CompletableDeferred<ChannelSessionApi?>(kotlin.coroutines.coroutineContext[Job])
        // Registered before sendPb, so a reply that arrives quickly still finds its entry.
        pendingRequests[reqContext] = deferred
        // 协程被取消时，清除未终结的请求
        deferred.invokeOnCompletion { cause ->
            LogInjectManager.info("Inject_VelleNixAuthModel\$reqVideoAndAuthStatus\$2", "invoke", cause)
            // Only cancellation needs to remove the entry here, because a normal reply has already
            // removed it in onReceiveVideoAndAuthStatus.
            if (cause is CancellationException) {
                pendingRequests.remove(reqContext)
                Logger.info("VelleNixAuthModel", "reqVideoAndAuthStatus cancelled, reqContext=$reqContext")
            }
        }
        // 构建并发送请求
        val url = RequestPacket()
        url.uri = 3037
        url.uid = ClientInfo.getInstance().getUid()
        val date = RequestDate()
        val tmpTime = DateUtils.toYmd(AppContext.getInstance().getServerTime())
        // Packs the server date into one decimal number, so month 3 and day 7 take the last four
        // digits as 0307 after the year.
        date.value = tmpTime.year.toLong() * 10000 + tmpTime.month * 100 + tmpTime.day
        url.date = date
        url.context = reqContext
        super.sendPb(SvcApp.LoveTemplate.appid, url.uri, url)
        // Resumes with null when the reply carried no status, and throws if the coroutine was
        // cancelled.
        return deferred.await()
    }

    /** 收到服务端回包，查找待终结的请求并完成 */
    private fun onReceiveVideoAndAuthStatus(reqContext: Long, status: VideoAuthStatus?) {
        LogInjectManager.info("Inject_VelleNixAuthModel", "onReceiveVideoAndAuthStatus", reqContext, status)
        // remove makes each context complete once, so a duplicate or late reply falls through to
        // the warning.
        val pending = pendingRequests.remove(reqContext)
        if (pending != null) {
            pending.complete(status?.let {
                // authState is mapped to a boolean by comparing it with 1, and any other value
                // gives false.
                ChannelSessionApi(it.sessionId, it.authState == 1)
            })
        } else {
            Logger.warn("VelleNixAuthModel", "onReceiveVideoAndAuthStatus: no pending request for reqContext=$reqContext")
        }
    }

    override fun onReceive(appId: Int, data: ByteArray?) {
        LogInjectManager.info("Inject_VelleNixAuthModel", "onReceive", appId, data)
        // Packets from other app ids, and null payloads, are dropped without logging.
        if (appId == SvcApp.LoveTemplate.appid && data != null) {
            val ack = RequestPacket.parseFrom(unpackData2(data))
            Logger.info("VelleNixAuthModel", "onReceive ack.uri = " + ack.uri + " context:" + ack.context)
            when (ack.uri) {
                3038 -> onReceiveVideoAndAuthStatus(ack.context, ack.status)
                else -> {
                    Logger.warn("VelleNixAuthModel", "I can't handler uri:" + ack.uri + " now")
                }
            }
        }
    }

    companion object {
        /**
         * Returns the instance that LoveModelManager holds for this class instead of creating a
         * new one.
         */
        fun getInstance(): VelleNixAuthModel {
            LogInjectManager.info("Inject_VelleNixAuthModel\$Companion", "getInstance")
            return LoveModelManager.getModel2(VelleNixAuthModel::class.java) as VelleNixAuthModel
        }
    }
}
