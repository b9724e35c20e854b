/*
 * Tracks the uids in a channel's VIP seats. Messages for the VipSeat app id are unpacked and
 * parsed as a RootMessage, and two revisions are handled. Both the broadcast and the status-query
 * answer replace the stored uid list with the uids of their extras. Each then posts that list as
 * DistinguishedGuests on the plugin bus. Listeners therefore get the whole current list each time,
 * not a change.
 */
package com.duowan.cydemex.model

import app.event.args.DistinguishedGuests
import app.plugin2.ChannelModel
import app.proto.Bundle2
import app.proto.ContainerMessage
import app.proto.RootMessage
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.PluginBus
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.cydemex.mobile.env.SvcApp

class NobleSeatModel : ChannelModel() {

    //贵宾座uid
    private var uids: List<Long> = ArrayList()

    override fun onReceive(i: Int, bs: ByteArray?) {
        LogInjectManager.info("Inject_NobleSeatModel", "onReceive", i, bs)
        // Other app ids and null payloads are dropped without a log.
        if (SvcApp.VipSeat.appid == i) {
            if (bs != null) {
                try {
                    val rootMessage = RootMessage.parseFrom(unpackData2(bs))
                    com.yy.mobile.util.log.Logger.debug("NobleSeatModel", "onReceive, uri:${rootMessage.revision}")
                    // Revisions other than the two below are ignored.
                    when (rootMessage.revision) {
                        0x5eec -> {
                            //贵宾座广播协议
                            val broadcast = rootMessage.container
                            handleNobleSeatBroadcast(broadcast)
                        }
                        0x5EEE -> {
                            //贵宾座状态查询
                            val resp = rootMessage.stats
                            handleNobleSeatResp(resp)
                        }
                    }
                } catch (e: InvalidProtocolBufferNanoException) {
                    // Only protobuf parse failures are caught here, and any other exception thrown
                    // while handling leaves onReceive.
                    com.yy.mobile.util.log.Logger.error("NobleSeatModel", "messageCenter handler error", e)
                }
            }
        }
    }

    private fun handleNobleSeatBroadcast(broadcast: ContainerMessage) {
        LogInjectManager.info("Inject_NobleSeatModel", "handleNobleSeatBroadcast", broadcast)
        com.yy.mobile.util.log.Logger.debug("NobleSeatModel", "handleNobleSeatBroadcast")
        // An empty extras list gives an empty uid list, which is still posted.
        uids = broadcast.extras.map { it.uid }

        com.yy.mobile.util.log.Logger.debug("NobleSeatModel", "handleNobleSeatBroadcast uids size: ${uids.size}")
        PluginBus.INSTANCE.get().post(DistinguishedGuests(uids))
    }

    //贵宾座状态查询
    private fun handleNobleSeatResp(resp: Bundle2) {
        LogInjectManager.info("Inject_NobleSeatModel", "handleNobleSeatResp", resp)
        com.yy.mobile.util.log.Logger.debug("NobleSeatModel", "handleNobleSeatResp")
        // The response replaces the list the same way a broadcast does, so whichever arrives last
        // decides the posted list.
        uids = resp.extras.map { it.uid }

        com.yy.mobile.util.log.Logger.debug("NobleSeatModel", "handleNobleSeatResp uids size: ${uids.size}")
        PluginBus.INSTANCE.get().post(DistinguishedGuests(uids))
    }

    override fun onDestroy() {
        LogInjectManager.info("Inject_NobleSeatModel", "onDestroy")
        super.onDestroy()
    }
}
