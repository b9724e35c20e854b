package bubble

import android.app.Application
import app.live.event.SyleVelCandidatePanelEvent
import com.yy.mobile.EventBus
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bubbles' view of the room: panel events on the plugin bus set what is shown, uInit clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CydeMexChannelBubbleEnvListenerTest {

    @Test
    fun candidatePanelEventOnThePluginBusIsSeenUntilUInit() {
        val bus = EventBus.create(0, "plugin_cydemex")
        CydeMexChannelBubbleEnvListener.init()
        bus.post(SyleVelCandidatePanelEvent(true))
        assertTrue(CydeMexChannelBubbleEnvListener.getCandidatePanelVisible())

        CydeMexChannelBubbleEnvListener.uInit()
        assertFalse(CydeMexChannelBubbleEnvListener.getCandidatePanelVisible())
        // Unbound: later events are no longer heard.
        bus.post(SyleVelCandidatePanelEvent(true))
        assertFalse(CydeMexChannelBubbleEnvListener.getCandidatePanelVisible())
    }
}
