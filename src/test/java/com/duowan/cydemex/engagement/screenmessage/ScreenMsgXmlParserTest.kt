/*
 * Checks the chat message codec both ways: createXml wraps text and a medal key into an XML
 * message, and parseXml reads one back into a message with its sender id, text and medals. The
 * cases cover text holding quotes, angle brackets and ampersands, which img counts as the medal,
 * and input that is not well-formed XML.
 */
package com.duowan.cydemex.engagement.screenmessage

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Room chat messages: what a sender writes with its medal, and what the room shows of it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenMsgXmlParserTest {
    private val parser = ScreenMsgXmlParser()

    @Test
    fun chatMessageKeepsItsTextAndMedalThroughTheWire() {
        val xml = parser.createXml("hi \"all\" <3 & bye", "medal-key")
        val msg = parser.parseXml(7L, TChannelTextType.EChannelTextNormal, "nick", xml)

        assertEquals("hi \"all\" <3 & bye", msg.text)
        assertEquals(7L, msg.uid)
        val medal = msg.activityMedals!!.single()
        assertEquals("medal-key", medal.data)
        // The medal that createXml writes reads back at pos 5 and priority 0.
        assertEquals(5, medal.pos)
        assertEquals(0, medal.priority)
    }

    @Test
    fun anImgAfterTheMedalIsNotTakenForIt() {
        val xml = "<?xml version=\"1.0\"?>\n<msg><extra id=\"medal_makefriend\"><img data=\"medal-key\" pos=\"5\" priority=\"0\"></img></extra>" +
                "<img data=\"other\" pos=\"1\" priority=\"2\"></img><txt data=\"hi\" /></msg>"
        // Only the img inside the medal_makefriend extra counts; the later top-level img is
        // ignored, so the list holds exactly one medal.
        val medal = parser.parseXml(7L, TChannelTextType.EChannelTextNormal, "nick", xml).activityMedals!!.single()
        assertEquals("medal-key", medal.data)
        assertEquals(5, medal.pos)
    }

    @Test
    fun plainTextAndBrokenXmlStayAsTheyCame() {
        val plain = parser.parseXml(1L, TChannelTextType.EChannelTextNormal, "n", "just text")
        assertEquals("just text", plain.text)
        assertNull(plain.activityMedals)

        val bareAmp = "<?xml version=\"1.0\"?>\n<msg><txt data=\"a & b\" /></msg>"
        // A bare ampersand breaks XML well-formedness, yet the text comes back as written.
        assertEquals("a & b", parser.parseXml(1L, TChannelTextType.EChannelTextNormal, "n", bareAmp).text)

        val imgOutsideMedal = "<?xml version=\"1.0\"?>\n<msg><extra id=\"other\"><img data=\"x\" pos=\"1\" priority=\"2\"></img></extra><txt data=\"t\" /></msg>"
        // An img inside an extra with another id gives no medal list at all: null, not empty.
        assertNull(parser.parseXml(1L, TChannelTextType.EChannelTextNormal, "n", imgOutsideMedal).activityMedals)
    }
}
