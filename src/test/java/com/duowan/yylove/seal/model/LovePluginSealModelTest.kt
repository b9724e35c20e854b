/*
 * Runs the launch model task, takes the seal model singleton and subscribes to the two events it
 * posts on the RxBus. It then sends one seal broadcast under the seal service's app id and again
 * under a different id, followed by two my-seal-list answers with response codes 1 and 0. Only the
 * broadcast from the seal app id, carrying its sender uid, and only the list answer with code 0
 * are expected to come through. The subscriptions are disposed before counting, so later posts
 * cannot change the result.
 */
package com.duowan.yylove.seal.model

import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.protocol.nano.YyftsSeal
import com.duowan.cydemex.util.proto.ProtoPacker
import com.duowan.yylove.seal.eventarg.ChannelSeal_GetSealInfosSuc_EventArg
import com.duowan.yylove.seal.eventarg.ChannelSeal_OnSealBoardcast_EventArg
import com.google.protobuf.nano.MessageNano
import com.yy.mobile.RxBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The love room's seal model as the start registers it: a seal broadcast of the seal service goes
 * on to the room, and my seal list is posted only when the server answers it with success.
 */
@RunWith(RobolectricTestRunner::class)
class LovePluginSealModelTest {

    /**
     * ProtoPacker wraps the encoded message under the message's own uri, so each builder only has
     * to set uri on the message.
     */
    private fun packet(msg: YyftsSeal.FtsSealSv): ByteArray = ProtoPacker().packData(msg.uri, MessageNano.toByteArray(msg))

    @Test
    fun aSealBroadcastReachesTheRoomAndOnlyASuccessfulListIsPosted() {
        // It creates and registers the models; without it the !! below fails for want of a model.
        com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run()
        val model = LovePluginSealModel.getInstance()!!
        val broadcasts = ArrayList<ChannelSeal_OnSealBoardcast_EventArg>()
        val lists = ArrayList<ChannelSeal_GetSealInfosSuc_EventArg>()
        val subs = listOf(
            RxBus.getDefault().observe(ChannelSeal_OnSealBoardcast_EventArg::class.java).subscribe { broadcasts.add(it) },
            RxBus.getDefault().observe(ChannelSeal_GetSealInfosSuc_EventArg::class.java).subscribe { lists.add(it) })

        val broadcast = YyftsSeal.FtsSealSv().apply {
            uri = 5007
            sealBroadcast = YyftsSeal.SealBroadcast().apply { sealBroadcastInfo = YyftsSeal.SealBroadcastInfo().setSendUid(42L) }
        }
        model.onReceive(SvcApp.FtsSeal.appid, packet(broadcast))
        // This is the same packet under the next app id; it must not add a second broadcast.
        model.onReceive(SvcApp.FtsSeal.appid + 1, packet(broadcast))   // another service
        fun myList(code: Int) = YyftsSeal.FtsSealSv().apply {
            uri = 5002
            getMySealInfoResp = YyftsSeal.GetMySealInfoResp().apply { response = YyftsSeal.ResponseHeader().apply { respCode = code } }
        }
        // A non-zero respCode is a failed answer, so no list event is expected from it.
        model.onReceive(SvcApp.FtsSeal.appid, packet(myList(1)))
        model.onReceive(SvcApp.FtsSeal.appid, packet(myList(0)))
        subs.forEach { it.dispose() }

        assertEquals(1, broadcasts.size)
        assertEquals(42L, broadcasts[0].mSealBroadcastInfo.sendUid)
        // Two list answers give one event: the one with code 0.
        assertEquals(1, lists.size)
    }
}
