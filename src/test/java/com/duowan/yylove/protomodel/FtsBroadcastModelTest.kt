/*
 * Builds lottery-reward packets with a chosen platform and nick, feeds three of them to a freshly
 * constructed FtsBroadcastModel, and records the events it posts on the RxBus. Only platform 2
 * under the broadcast service's app id is expected through. Platform 1, and the same platform 2
 * message under the gift service's app id, are both expected to be dropped.
 */
package com.duowan.yylove.protomodel

import android.app.Application
import com.duowan.cydemex.protoEvent.LotteryRewardBroadcast_EventArg
import com.duowan.cydemex.protocol.nano.FtsBroadcast
import com.duowan.cydemex.util.proto.ProtoPacker
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import com.google.protobuf.nano.MessageNano
import com.yy.mobile.RxBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The host's broadcast model (the host module's factory makes it) fed the broadcast service's packets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FtsBroadcastModelTest {

    private fun lottery(platform: Int, nick: String): ByteArray {
        val msg = FtsBroadcast.FtsBroadcastMsg().apply {
            uri = 1005
            lotteryRewardBroadcast = FtsBroadcast.LotteryRewardBroadcast().setPlatform(platform).setNick(nick).setPrizeName("rose")
        }
        // The header uri is read from the message itself, so the packet and its body always agree.
        return ProtoPacker().packData(msg.uri, MessageNano.toByteArray(msg))
    }

    @Test
    fun onlyTheAppsLotteryRewardsReachTheRoom() {
        val rewards = ArrayList<LotteryRewardBroadcast_EventArg>()
        val sub = RxBus.getDefault().register(LotteryRewardBroadcast_EventArg::class.java).subscribe { rewards.add(it) }
        val model = FtsBroadcastModel()

        model.onReceive(SvcApp.FtsBroadcast.appid, lottery(1, "pc"))
        model.onReceive(SvcApp.FtsBroadcast.appid, lottery(2, "app"))
        // It has the same platform as the kept packet, so only the app id can make the model drop
        // it.
        model.onReceive(SvcApp.Gift.appid, lottery(2, "other service"))
        sub.dispose()

        // The nicks identify which packets got through; prizeName shows that the posted event
        // carries the broadcast's own fields.
        assertEquals(listOf("app"), rewards.map { it.mBroadcast.nick })
        assertEquals("rose", rewards[0].mBroadcast.prizeName)
    }
}
