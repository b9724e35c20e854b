/*
 * Creates AllaDorModel directly and feeds it fight service packets built by fightPacket. One test
 * collects TipsEventWrapper events from EventBus while a 354 broadcast is handled. The other sends
 * a series of 361 answers and reads getRecvInviteStatus between them. A YYLoggerService is
 * registered with LoveModelManager before each test.
 */
package com.yy.love.allador.model

import android.app.Application
import android.os.Looper
import app.allador.event2.TipsEventWrapper
import app.proto.BaseResponse
import app.proto.BundleMessage
import app.proto.Status
import com.cydemex.mobile.env.SvcApp
import com.duowan.cydemex.model.basemodel.services.YYLoggerService
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.love.allador.bean.RecvInviteStatus
import com.yy.love.allador.bean.TipsTypeEnum
import com.yy.mobile.EventBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import packet.PacketBuilder

/** The cross-channel fight's model as the factory creates it, fed the fight service's packets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AllaDorModelTest {

    @Before
    fun registerTheModelsLogger() {
        LoveModelManager.getInstance().registerService(YYLoggerService())
    }

    /**
     * apply sets uint32Field1 to the uri before fill runs, and the same uri goes to
     * PacketBuilder's header.
     */
    private fun fightPacket(uri: Int, fill: BundleMessage.() -> Unit): ByteArray =
        PacketBuilder().build(uri, MessageNano.toByteArray(BundleMessage().apply { uint32Field1 = uri; fill() }))

    @Test
    fun aHostsInviteBroadcastBecomesAnInviteTipFromThatHost() {
        val tips = mutableListOf<TipsEventWrapper>()
        // Subscribed before the packet arrives. The looper is idled before disposing, so events
        // posted to the main thread are still collected.
        val sub = EventBus.getDefault().observeEvent(TipsEventWrapper::class.java).subscribe { tips.add(it) }

        AllaDorModel().onReceive(SvcApp.AllaDor.appid, fightPacket(354) {
            snapshot = BundleMessage.InviteSnapshot().apply {
                compereInfo = BundleMessage.Compere().apply { uid = 42; nick = "host" }
            }
        })
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        sub.dispose()

        // Exactly one tip, carrying the compere's uid 42, nick "host" and the invite type.
        assertEquals(listOf(Triple(42L, "host", TipsTypeEnum.invite)),
            tips.map { Triple(it.args.userId, it.args.nick, it.args.eventType) })
    }

    @Test
    fun theReceiveInvitesAnswerKeepsOnlyASuccessfulKnownStatus() {
        val model = AllaDorModel()
        // The header code is the answer's result code; the outer code is the invite status being
        // reported.
        fun answer(code: Int, status: Int) = model.onReceive(SvcApp.AllaDor.appid, fightPacket(361) {
            recvInviteStatusResp = Status().apply { header = BaseResponse().apply { this.code = code }; this.code = status }
        })

        // Trace: (0,1) sets refuse. (3,0) has a failing header and (0,5) an unknown status, so
        // both leave refuse in place. (0,0) then sets agree.
        answer(0, 1)
        assertEquals(RecvInviteStatus.refuse, model.getRecvInviteStatus())
        answer(3, 0)
        answer(0, 5)
        assertEquals(RecvInviteStatus.refuse, model.getRecvInviteStatus())
        answer(0, 0)
        assertEquals(RecvInviteStatus.agree, model.getRecvInviteStatus())
    }
}
