/*
 * Feeds an ARGiftModel raw service packets and checks which uids it reports as supporting the
 * gift. Each packet wraps a GarneRioMessage that carries the same uri as its frame. The support
 * set is filled from the answer and replaced as a whole by each broadcast. Packets from another
 * appid, or without a list, leave it as it was.
 */
package app.garnerio

import android.app.Application
import app.proto.ArGiftSupportBroadcast
import app.proto.ArGiftSupportUidsResp
import app.proto.GarneRioMessage
import com.cydemex.mobile.env.SvcApp
import com.duowan.cydemex.model.basemodel.services.YYLoggerService
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import packet.PacketBuilder

/** The VR gift model fed the service's support-uid answer and broadcasts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ARGiftModelTest {

    /**
     * Runs before each test, so the shared LoveModelManager holds a YYLoggerService before any
     * model is built.
     */
    @Before
    fun registerTheModelsLogger() {
        LoveModelManager.getInstance().registerService(YYLoggerService())
    }

    /**
     * The message gets the same uri as the frame. For example, packet(8005) yields a frame of uri
     * 8005 holding a message whose uri is also 8005, and fill sets the payload field.
     */
    private fun packet(uri: Int, fill: GarneRioMessage.() -> Unit): ByteArray =
        PacketBuilder().build(uri, MessageNano.toByteArray(GarneRioMessage().apply { this.uri = uri; fill() }))

    @Test
    fun supportUidsComeFromTheAnswerAndEachBroadcastReplacesThem() {
        val model = ARGiftModel()
        val appid = SvcApp.GarneRio.getAppid()
        // Checks uid 7 and uid 11 together at each step: 7 is only in the first answer, and 11 is
        // only in the broadcast.
        val supported = { model.isTargetPeopleSupportGarneRio(7) to model.isTargetPeopleSupportGarneRio(11) }
        assertEquals(false to false, supported())

        model.onReceive(appid, packet(8005) { arGiftSupportUidsResp = ArGiftSupportUidsResp().apply { values = longArrayOf(7, 9) } })
        assertEquals(true to false, supported())

        // After the broadcast of [11], uid 7 reads false, so the broadcast replaced the set rather
        // than adding to it.
        model.onReceive(appid, packet(8003) { arGiftSupportBroadcast = ArGiftSupportBroadcast().apply { values = longArrayOf(11) } })
        assertEquals(false to true, supported())

        // Another service's packet and a message without the list leave the uids as they were.
        model.onReceive(appid + 1, packet(8005) { arGiftSupportUidsResp = ArGiftSupportUidsResp().apply { values = longArrayOf(7) } })
        // A message of the right uri with no resp field set at all.
        model.onReceive(appid, packet(8005) {})
        assertEquals(false to true, supported())
    }
}
