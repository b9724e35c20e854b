package com.cydemex.mobile.gift

import android.app.Application
import app.proto.ServiceAck
import com.cydemex.mobile.env.SvcApp
import com.google.protobuf.nano.MessageNano
import com.yy.mobile.EventBus
import event.VallaRexCharmGiftEventArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import packet.PacketBuilder
import proto.PropsTargetAnimBroadcast

/** The room's broadcast model as the factory creates it, fed the broadcast service's packets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BraveTixBroadcastModelTest {

    private fun packet(ack: ServiceAck): ByteArray = PacketBuilder().build(ack.uri, MessageNano.toByteArray(ack))

    @Test
    fun charmGiftBroadcastPlaysItsEffect() {
        val effects = mutableListOf<VallaRexCharmGiftEventArgs>()
        val sub = EventBus.getDefault().observeEvent(VallaRexCharmGiftEventArgs::class.java).subscribe { effects.add(it) }
        val model = BraveTixBroadcastModel()
        val charm = ServiceAck().apply {
            uri = 1039; type = 1062
            propsTargetAnimBroadcast = PropsTargetAnimBroadcast().apply { uid = 9; mp4 = "charm.mp4"; props = 20115; seq = "s1" }
        }

        model.onReceive(SvcApp.Broadcast.appid, packet(charm))
        model.onReceive(SvcApp.Gift.appid, packet(charm))                    // another service
        model.onReceive(SvcApp.Broadcast.appid, packet(ServiceAck().apply { uri = 1039; type = 1063 }))  // another kind
        sub.dispose()

        assertEquals(1, effects.size)
        val feature = effects[0].feature
        assertEquals(9L, feature.uid)
        assertEquals(20115, feature.propsId)
        assertEquals("charm.mp4", feature.mp4)
    }
}
