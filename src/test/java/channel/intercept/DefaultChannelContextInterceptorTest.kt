package channel.intercept

import app.channel.ChannelContext
import com.duowan.mobile.basemedia.watchlive.newslide.ChannelSessionApi
import com.duowan.mobile.basemedia.watchlive.newslide.SlideChannelNode
import com.yy.android.sniper.api.darts.DartsApi
import intercept.InterceptChecker
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The key-info isolation the gift effects ask before they play (the lovebiz registry's
 * InterceptChecker): a channel's key info is held back while the host's slide list shows another
 * sub channel than the one the room is in.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultChannelContextInterceptorTest {

    private fun slideShows(sid: String, ssid: String) {
        DartsApi.register(ChannelSessionApi::class.java, object : ChannelSessionApi {
            override fun current(refresh: Boolean) = SlideChannelNode(sid, ssid)
        })
    }

    @After
    fun tearDown() {
        DartsApi.register(ChannelSessionApi::class.java, null)
        ChannelContext.clearChannelInfo()
    }

    /** The room's channel against the slide list's: another sub channel is held back, the same one passes. */
    @Test
    fun anotherSubChannelThanTheSlideListsIsHeldBack() {
        val checker = DartsApi.getDartsNullable(InterceptChecker::class.java)
        assertTrue(checker is DefaultChannelContextInterceptor)
        slideShows("100", "200")

        ChannelContext.updateSid(100L, 201L, "")
        assertTrue(checker!!.isIntercepted())
        assertTrue(checker.isIntercepted(201L))

        ChannelContext.updateSid(100L, 200L, "")
        assertFalse(checker.isIntercepted())
        assertFalse(checker.isIntercepted(200L))
    }

    /** A top channel on the slide list (sub channel 0) may hand on to a reception channel, so nothing is held back. */
    @Test
    fun aTopChannelIsNeverHeldBack() {
        val checker = DartsApi.getDartsNullable(InterceptChecker::class.java)!!
        slideShows("100", "0")
        ChannelContext.updateSid(100L, 201L, "")

        assertFalse(checker.isIntercepted())
        assertFalse(checker.isIntercepted(201L))
    }
}
