/*
 * Checks the seat SVGA delegate over its lifecycle. On create it hides its view. On play it loads
 * the animation through the host's svga api and shows the view. On destroy it stops and hides the
 * view. The host api is a dynamic proxy that records each call as its method name plus second
 * argument and returns null, so nothing is really loaded and only the request is checked.
 */
package activitygift

import android.app.Application
import android.view.View
import app.gameapi.GameApi
import com.cydemex.gameapi.service.SvgaPlayerFactory
import com.opensource.svgaplayer.SVGAImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** An activity gift's seat animation is loaded through the host's svga api and shown until stopped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityGiftSvgaViewDelegateTest {

    @Test
    fun playShowsTheSeatAnimationFromTheHostAndStopHidesIt() {
        val loaded = ArrayList<String>()
        // The second argument is the animation's URL, as the assertion below shows.
        GameApi.setSvgaApi(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SvgaPlayerFactory::class.java)) { _, method, args ->
            loaded.add(method.name + " " + args[1])
            null
        } as SvgaPlayerFactory)
        val view = SVGAImageView(RuntimeEnvironment.getApplication())
        val delegate = ActivityGiftSvgaViewDelegate(view)
        delegate.onCreate()
        assertEquals(View.INVISIBLE, view.visibility)

        delegate.playActivityGiftSeatSvga("https://example.invalid/seat.svga")
        // There is exactly one call, to the looping loader.
        assertEquals(listOf("loadSvgaLoop https://example.invalid/seat.svga"), loaded)
        assertTrue(delegate.isActivityGiftSvgaPlaying())
        assertEquals(View.VISIBLE, view.visibility)

        // Destroying the delegate is what stops the animation: playing turns false and the view is
        // hidden again.
        delegate.onDestroy()
        assertFalse(delegate.isActivityGiftSvgaPlaying())
        assertEquals(View.INVISIBLE, view.visibility)
    }
}
