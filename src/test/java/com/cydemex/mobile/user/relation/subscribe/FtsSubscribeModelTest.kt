/*
 * Feeds the room's subscribe model one packet, as the subscribe service would deliver it, and
 * checks the line that the model adds to the public chat. The model set is built by running the
 * main model task before each test. The test wraps a SubscribeAck that carries a
 * compere-subscribed broadcast in a packet with the same uri, 514, and hands it to the model under
 * the subscribe app id. It then reads the one chat message that appeared after the count taken
 * beforehand.
 */
package com.cydemex.mobile.user.relation.subscribe

import com.cydemex.mobile.env.SvcApp
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.core.api.ChannelChatApi
import com.yy.mobile.plugin.fennero.core.api.IChannelChatApi
import com.yy.mobile.plugin.fennero.core.entity.BottomItemStyle
import com.yy.mobile.ylink.bridge.CoreApiManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import packet.PacketBuilder
import proto.CompereBeSubscribedBroadcast
import proto.SubscribeAck

/** The room's subscribe model (created by the love model factory) as the subscribe service's packets reach it. */
@RunWith(RobolectricTestRunner::class)
class FtsSubscribeModelTest {

    @Before
    fun models() {
        MainSyncVLModelTask().run()
    }

    /** A user subscribing the compere shows in the public chat as a "subscribed" line of that user. */
    @Test
    fun aSubscriptionOfTheCompereShowsInThePublicChat() {
        val chat = CoreApiManager.getInstance().getApi(IChannelChatApi::class.java) as ChannelChatApi
        // The chat API is shared, so the test counts its messages first and single() then demands
        // exactly one new message, whatever earlier code left there.
        val before = chat.messages.size
        val ack = SubscribeAck().apply {
            uri = 514
            compereBeSubscribedBroadcast = CompereBeSubscribedBroadcast().apply {
                uid = 3001L; nick = "fan"; content = "the compere"; iconUrl = "https://icon.example/fan.png"
            }
        }

        LoveModelManager.getModel(FtsSubscribeModel::class.java)!!
                .onReceive(SvcApp.Subscribe.appid, PacketBuilder().build(514, MessageNano.toByteArray(ack)))

        val line = chat.messages.drop(before).single() as BottomItemStyle
        assertEquals(3001L, line.uid)
        assertEquals("fan", line.nick)
        assertEquals("订阅了", line.actionText)
        assertEquals("the compere", line.content)
        assertEquals(913, line.type)
    }
}
