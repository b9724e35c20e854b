/*
 * Builds a bare FragmentActivity, attaches the component that the config wrapper creates, and
 * posts one TorlaTecEvent on the app's EventBus. The test then reads the first child of the
 * component's root view and expects "sender → receiver x3", with the two nicknames around the
 * arrow and the event's third argument as the count after "x".
 */
package com.cydemex.mobile.gift.torlatec

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.yy.mobile.EventBus
import com.yy.mobile.plugin.fennero.ui.components.gift.torlatec.StreamBroadInfoBean
import gift.torlatec.event.TorlaTecEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The room's stream light: a stream light event shows the gift's sender, receiver and hits. */
@RunWith(RobolectricTestRunner::class)
class GiftTorlaTecComponentTest {

    @Test
    fun aStreamLightEventShowsTheGift() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The fragment transaction places the component by container id, so the container needs a
        // fixed id; one past android.R.id.content keeps it apart from the activity's own content
        // frame.
        val container = FrameLayout(activity).apply { id = android.R.id.content + 1 }
        activity.setContentView(container)
        val component = GiftTorlaTecConfigWrapper().createTorlaTecComponent(null)
        // commitNow attaches the fragment synchronously, so its view exists before the event is
        // posted.
        activity.supportFragmentManager.beginTransaction().add(container.id, component).commitNow()

        val gift = StreamBroadInfoBean().apply {
            senderuid = 1L
            sendernickname = "sender"
            recveruid = 2L
            recvernickname = "receiver"
        }
        EventBus.instance.post(TorlaTecEvent(1, gift, 3))
        // The component's view work happens on the main looper, so the queue is drained before the
        // strip is read.
        ShadowLooper.idleMainLooper()

        val strip = component.view as ViewGroup
        assertEquals("sender → receiver x3", (strip.getChildAt(0) as TextView).text.toString())
    }
}
