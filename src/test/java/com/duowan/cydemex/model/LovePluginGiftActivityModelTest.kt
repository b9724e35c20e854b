/*
 * Tests LovePluginGiftActivityModel by handing onReceive packets shaped like the activity
 * service's answers, then reading the backgrounds and gift types it keeps. Each packet is a
 * RecordEnvelope built by packet, with the uri written both as the PacketBuilder uri and into
 * secondCount before the caller's fill runs. Every test runs after the logger service is
 * registered with LoveModelManager.
 */
package com.duowan.cydemex.model

import android.app.Application
import app.proto.Int64Record
import app.proto.LabeledCount
import app.proto.NamedEnvelope
import app.proto.RecordEnvelope
import com.cydemex.mobile.env.SvcApp
import com.duowan.cydemex.model.basemodel.services.YYLoggerService
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import packet.PacketBuilder

/** The gift plugin's activity model fed the activity service's answers (SvcApp.Activity2). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LovePluginGiftActivityModelTest {

    @Before
    fun registerTheModelsLogger() {
        LoveModelManager.getInstance().registerService(YYLoggerService())
    }

    private fun packet(uri: Int, fill: RecordEnvelope.() -> Unit): ByteArray =
        PacketBuilder().build(uri, MessageNano.toByteArray(RecordEnvelope().apply { secondCount = uri; fill() }))

    /**
     * In a config answer, the result code sits in the nested LabeledCount's count and the JSON
     * body in the envelope's name.
     */
    private fun configAnswer(code: Int, json: String) = packet(12232) {
        namedEnvelope = NamedEnvelope().apply { nested = LabeledCount().apply { count = code }; name = json }
    }

    @Test
    fun configAnswerSetsTheRoomBackgroundOfItsPlayModeAndAFailedAnswerKeepsIt() {
        val model = LovePluginGiftActivityModel()
        val seen = mutableListOf<Int>()
        // Each relay emission is recorded by its list size, so one entry means one published list
        // of one background.
        val sub = model.listenMinoTixRelay().subscribe { seen.add(it.size) }
        val appid = SvcApp.Activity2.appid

        model.onReceive(appid, configAnswer(0, """{"background":[{"url":"http://bg/7.png","playMode":7}]}"""))
        model.onReceive(appid, configAnswer(3, """{"background":[]}"""))
        model.onReceive(SvcApp.VideoHeart.appid, configAnswer(0, """{"background":[]}"""))
        sub.dispose()

        // Only the first answer publishes. Code 3 and the VideoHeart appid add nothing, and the
        // later empty lists leave play mode 7's background in place.
        assertEquals(listOf(1), seen)
        assertEquals("http://bg/7.png", model.getBackgroundConfig(7)?.url)
        assertNull(model.getBackgroundConfig(8))
    }

    @Test
    fun propsEffectAnswerTypesTheGiftsWithinItsTimeWindow() {
        val model = LovePluginGiftActivityModel()
        // These are seconds, not milliseconds. The window set below runs from ten seconds ago to a
        // hundred seconds ahead, so isValidDate holds now.
        val now = System.currentTimeMillis() / 1000
        model.onReceive(SvcApp.Activity2.appid, packet(12153) {
            int64Record = Int64Record().apply {
                count = now - 10; offset = now + 100
                label = """[{"propsId":20,"type":"ar"},{"propsId":21,"type":"audio"}]"""
            }
        })

        assertTrue(model.isValidDate())
        // The label types propsId 20 as ar and 21 as audio. Each id answers only for its own type,
        // and the two ids count as different types.
        assertTrue(model.isARGiftType(20))
        assertTrue(model.isChangeVoiceType(21))
        assertFalse(model.isARGiftType(21))
        assertFalse(model.isTheSameGiftType(20, 21))
    }
}
