/*
 * Feeds BraveTixBroadcastModel packets built from ServiceAck messages and watches what comes out.
 * A charm broadcast produces an effect event on EventBus, and a photo broadcast produces a public
 * chat line. The model is given the app id through onReceive and the ack's type inside the packet,
 * and the tests vary both to show which combinations it acts on.
 */
package com.cydemex.mobile.gift

import android.app.Application
import app.proto.ServiceAck
import com.cydemex.mobile.env.SvcApp
import com.google.protobuf.nano.MessageNano
import com.yy.mobile.EventBus
import event.VallaRexCharmGiftEventArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import packet.PacketBuilder
import proto.BraveTixScreenBroadcast
import proto.PropsTargetAnimBroadcast

/** The room's broadcast model as the factory creates it, fed the broadcast service's packets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BraveTixBroadcastModelTest {

    /**
     * The ack is serialized whole as the packet body under the ack's own uri, so 1039 travels both
     * in the header and inside the message.
     */
    private fun packet(ack: ServiceAck): ByteArray = PacketBuilder().build(ack.uri, MessageNano.toByteArray(ack))

    @Test
    fun charmGiftBroadcastPlaysItsEffect() {
        val effects = mutableListOf<VallaRexCharmGiftEventArgs>()
        // The subscription is disposed right after the three packets, before any assert can throw.
        val sub = EventBus.getDefault().observeEvent(VallaRexCharmGiftEventArgs::class.java).subscribe { effects.add(it) }
        val model = BraveTixBroadcastModel()
        val charm = ServiceAck().apply {
            uri = 1039; type = 1062
            propsTargetAnimBroadcast = PropsTargetAnimBroadcast().apply { uid = 9; mp4 = "charm.mp4"; props = 20115; seq = "s1" }
        }

        // Only the first packet carries both the broadcast service's app id and type 1062; the
        // same ack on the gift app id and a type 1063 ack must add no effect.
        model.onReceive(SvcApp.Broadcast.appid, packet(charm))
        model.onReceive(SvcApp.Gift.appid, packet(charm))                    // another service
        model.onReceive(SvcApp.Broadcast.appid, packet(ServiceAck().apply { uri = 1039; type = 1063 }))  // another kind
        sub.dispose()

        assertEquals(1, effects.size)
        // The effect's fields come from the props broadcast: uid 9 becomes the long 9L, props
        // becomes propsId and mp4 is passed through.
        val feature = effects[0].feature
        assertEquals(9L, feature.uid)
        assertEquals(20115, feature.propsId)
        assertEquals("charm.mp4", feature.mp4)
    }

    /**
     * A photo a user took (type 1045) becomes the public chat's image line only once the app's user info answers with
     * the taker's nick and avatar; in the running program (its launch registers the host's user info cache).
     */
    @Test
    @Config(application = com.duowan.yylove.application.MakeFriendsApplication2::class)
    fun aPhotoLineWaitsForItsTakersNickThenShowsInThePublicChat() {
        // Creates the models as the launch task does; the cast to ChannelChatApi gives access to
        // its messages list.
        com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run()
        val chat = com.yy.mobile.ylink.bridge.CoreApiManager.getInstance()
            .getApi(com.yy.mobile.plugin.fennero.core.api.IChannelChatApi::class.java) as com.yy.mobile.plugin.fennero.core.api.ChannelChatApi
        // Counting the lines beforehand lets the test look only at lines this photo adds.
        val before = chat.messages.size
        val photo = ServiceAck().apply {
            uri = 1039; type = 1045
            braveTixScreenBroadcast = BraveTixScreenBroadcast().apply {
                level = "SSR"
                braveTixScreen = BraveTixScreenBroadcast.Screen().apply { uid = 10451; width = 300; height = 400; photoUrl = "https://photo.example/p.jpg?s=1" }
            }
        }

        com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getModel(BraveTixBroadcastModel::class.java)!!
            .onReceive(SvcApp.Broadcast.appid, packet(photo))
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // After the main looper runs, no line has been added, because the taker's nick and avatar
        // are not known yet.
        assertEquals(before, chat.messages.size)

        // the profile service's answer to the user info model
        val taker = nativemap.java.Types.SPersonBaseInfo().apply { uid = 10451; nickname = "Cam"; portrait = "https://icon.example/cam.png" }
        // The user info answer on RxBus supplies uid 10451's nick and portrait; the line appears
        // asynchronously, so the loop polls every 10 ms for up to 30 s.
        com.yy.mobile.RxBus.getDefault().post(com.duowan.yylove.user.IUserClient_onRequestBasicUserInfo_EventArgs(listOf(taker)))
        val end = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30)
        while (chat.messages.size == before && System.nanoTime() < end) Thread.sleep(10)

        // single() fails unless exactly one line was added.
        val line = chat.messages.drop(before).single()
        assertEquals(10451L, line.uid)
        assertEquals("Cam", line.nick)
        assertEquals("https://icon.example/cam.png", line.avatar)
        assertEquals(1, line.messageType)
        assertEquals(300, line.photoWidth)
        assertEquals(400, line.photoHeight)
        // The text is the level in brackets, a line break, then the photo URL inside [dyimg] tags
        // with &menu_switches=3&uid=10451 appended after its existing ?s=1 query.
        assertEquals("拍摄了一张[SSR]\n[dyimg]https://photo.example/p.jpg?s=1&menu_switches=3&uid=10451[/dyimg]", line.imageText)
    }
}
