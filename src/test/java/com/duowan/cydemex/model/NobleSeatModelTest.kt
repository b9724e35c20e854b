/*
 * Tests that NobleSeatModel, taken from LoveModelManager once the sync task has created the
 * models, posts DistinguishedGuests on the plugin bus for two message revisions only. Each message
 * goes through send, which uses its revision as the packet uri.
 */
package com.duowan.cydemex.model

import app.event.args.DistinguishedGuests
import app.proto.Bundle2
import app.proto.ContainerMessage
import app.proto.DistinguishedGuest
import app.proto.RootMessage
import com.cydemex.mobile.env.SvcApp
import com.duowan.cydemex.PluginBus
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import packet.PacketBuilder

/** The noble seat model (made by the love model factory) tells the room the noble seats' guests on the service's broadcast and query answer. */
@RunWith(RobolectricTestRunner::class)
class NobleSeatModelTest {

    /**
     * The guest records carry only the given uids.
     */
    private fun guests(vararg uids: Long) = uids.map { DistinguishedGuest().apply { uid = it } }.toTypedArray()

    /**
     * The packet uri is the message's own revision, so header and body always agree.
     */
    private fun send(model: NobleSeatModel, msg: RootMessage) =
        model.onReceive(SvcApp.VipSeat.appid, PacketBuilder().build(msg.revision, MessageNano.toByteArray(msg)))

    @Test
    fun theBroadcastAndTheQueryAnswerTellTheRoomOtherMessagesDoNot() {
        MainSyncVLModelTask().run()
        // The non-null assertion fails here if the sync task registered no NobleSeatModel.
        val model = LoveModelManager.getModel(NobleSeatModel::class.java)!!
        val told = ArrayList<DistinguishedGuests>()
        val watching = PluginBus.INSTANCE.get().observeEvent(DistinguishedGuests::class.java).subscribe { told.add(it) }
        try {
            // Revision 0x5eec carries its guests in container, and 0x5EEE in stats; each adds one
            // event.
            send(model, RootMessage().apply { revision = 0x5eec; container = ContainerMessage().apply { extras = guests(7L, 8L) } })
            assertEquals(1, told.size)
            send(model, RootMessage().apply { revision = 0x5EEE; stats = Bundle2().apply { extras = guests(9L) } })
            assertEquals(2, told.size)
            // another revision, and another service's message, are dropped
            send(model, RootMessage().apply { revision = 0x5eed; container = ContainerMessage().apply { extras = guests(1L) } })
            // Under another appid, the test expects even an empty body to neither throw nor post.
            model.onReceive(SvcApp.VipSeat.appid + 1, PacketBuilder().build(0x5eec, ByteArray(0)))
            assertEquals(2, told.size)
        } finally {
            watching.dispose()
        }
    }
}
