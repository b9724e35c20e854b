/*
 * Initializes the Darts registry with the gamebase factory and fetches the LiveRoomListener it
 * serves. Room events are pushed through that listener with an activity's fragment manager.
 * MicFragment records mic states, and StreamFragment records which of its two stream callbacks
 * ran. One test shows that a fragment nested inside another fragment still receives the mic state.
 * The other shows that a present-stream event calls only hasVideoStreamNotify. Each test
 * initializes the registry itself and builds its own activity.
 */
package com.cydemex.gameapi.inner

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.channel.event.MicStateListener
import app.channel.event.VideoStreamListener
import com.cydemex.gameapi.service.LiveRoomListener
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.apt.darts.`gamebase$$$DartsFactory$$$proxy`
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The game base factory serves the room listener, which hands a room event to each listening fragment, nested ones too. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameBehaviorApiTest {

    /**
     * Records every mic status in arrival order, so a duplicate delivery would show up as a second
     * entry.
     */
    class MicFragment : Fragment(), MicStateListener {
        val states = ArrayList<Int>()

        override fun onMicStateInfoEventArgs(status: Int) {
            states.add(status)
        }
    }

    class StreamFragment : Fragment(), VideoStreamListener {
        /**
         * Each callback appends its own marker, so the list shows which callbacks ran and how
         * often.
         */
        val calls = ArrayList<String>()

        override fun hasVideoStreamNotify() {
            calls.add("has")
        }

        override fun onNoVideoStreamNotify() {
            calls.add("none")
        }
    }

    @Test
    fun theServedRoomListenerReachesANestedListeningFragment() {
        DartsApi.init(`gamebase$$$DartsFactory$$$proxy`())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val outer = Fragment()
        val inner = MicFragment()
        // commitNow attaches the outer fragment synchronously, so its child manager can take the
        // inner fragment at once.
        activity.supportFragmentManager.beginTransaction().add(outer, "outer").commitNow()
        outer.childFragmentManager.beginTransaction().add(inner, "inner").commitNow()

        // The event is handed the activity's manager, not the outer fragment's child manager.
        // Reaching inner shows that the listener descends into nested managers.
        DartsApi.getDartsNullable(LiveRoomListener::class.java)!!.onMicStateInfoEventArgs(activity.supportFragmentManager, 2)
        assertEquals(listOf(2), inner.states)
    }

    @Test
    fun aVideoStreamThatIsPresentIsToldAsPresentNotAsMissing() {
        DartsApi.init(`gamebase$$$DartsFactory$$$proxy`())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val stream = StreamFragment()
        activity.supportFragmentManager.beginTransaction().add(stream, "stream").commitNow()

        // Only "has" may be recorded; a "none" entry would mean the present-stream event was
        // routed to the missing-stream callback.
        DartsApi.getDartsNullable(LiveRoomListener::class.java)!!.hasVideoStreamNotify(activity.supportFragmentManager)
        assertEquals(listOf("has"), stream.calls)
    }
}
