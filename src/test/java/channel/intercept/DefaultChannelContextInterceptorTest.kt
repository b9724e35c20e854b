package channel.intercept

import android.app.Application
import app.channel.ChannelContext
import com.duowan.mobile.basemedia.watchlive.newslide.NewSlideService
import com.duowan.mobile.basemedia.watchlive.newslide.SlideChannelNode
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.apt.darts.`lovebiz$$$DartsFactory$$$proxy`
import intercept.InterceptChecker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Room messages are held back while the slide list shows another sub channel than the room's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultChannelContextInterceptorTest {

    @Test
    fun anotherSubChannelOnTheSlideIsIntercepted() {
        var shown = SlideChannelNode("100", "200")
        DartsApi.register(NewSlideService::class.java, object : NewSlideService {
            override fun current(refresh: Boolean) = shown
        })
        DartsApi.init(`lovebiz$$$DartsFactory$$$proxy`())
        val checker = DartsApi.getDartsNullable(InterceptChecker::class.java)!!
        ChannelContext.updateSid(100, 201, "")

        assertEquals(listOf(true, false), listOf(checker.isIntercepted(), checker.isIntercepted(200)))
        shown = SlideChannelNode("100", "0")
        assertEquals(false, checker.isIntercepted())
        // the room is left, as the program's leave clears its channel: later tests' rooms are not taken for this one
        ChannelContext.clearChannelInfo()
    }
}
