/*
 * Forwards vote channel messages to one replaceable listener. The first initBroadcastIfNeed call
 * starts a GlobalScope coroutine that gets a provider from SmartFlyper, consumes its channel and
 * delivers each message on the main dispatcher. Later calls only swap the listener.
 */
package com.cydemex.mobile.vote

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.core.yyp.smart.SmartFlyper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  投票信息广播分发器
 *
 */
object VoteBroadcastListener {

    private val initialized = AtomicBoolean(false)

    private var listener: VoteChannelMsgListener? = null

    private fun notifyListener(data: VoteChannelMsgData) {
        LogInjectManager.info("Inject_VoteBroadcastListener", arrayOf("onVoteChannelMsgData", data))
        listener?.onVoteChannelMsgData(data)
    }

    fun initBroadcastIfNeed(newListener: VoteChannelMsgListener) {
        LogInjectManager.info("Inject_VoteBroadcastListener", arrayOf("initBroadcastIfNeed", newListener))
        // 数据监听
        if (initialized.compareAndSet(false, true)) {
            GlobalScope.launch {
                val provider = SmartFlyper.getInstance().create(VoteChannelMsgProvider::class.java)
                        ?: return@launch
                val channelChat = provider.registerVoteChannelMsgData() ?: return@launch
                channelChat.consumeEach { message ->
                    withContext(Dispatchers.Main) {
                        notifyListener(message)
                    }
                }
            }
        }
        listener = newListener
    }

    fun releaseListener() {
        LogInjectManager.info("Inject_VoteBroadcastListener", arrayOf("releaseListener"))
        // Consumption continues, and messages that arrive while the listener is null are dropped
        // by the safe call.
        listener = null
    }
}
