/*
 * Checks which entries the room's "more" menu lists for a user off seat, identified by action id.
 * It also checks that tapping the start-live entry reports that the menu closes. The models are
 * created before each test, and the menu is built against a bare FragmentActivity.
 */
package com.cydemex.dreamer.room.menu

import actionfactory.ActionFactory
import androidx.fragment.app.FragmentActivity
import com.yy.dreamer.bottomsheet.MenuAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The love room's "more" menu: a guest off seat gets the host's entries and the start-live entry, no publish entry. */
@RunWith(RobolectricTestRunner::class)
class DefaultRoomMenuActionFetcherTest {

    @Before
    fun createTheModels() {
        com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run()
    }

    /**
     * Any entry that is not a HostAction maps to -1, so a MenuAction shows up in the id lists as
     * -1.
     */
    private fun ids(actions: List<Any>) = actions.map { (it as? ActionFactory.HostAction)?.actionId ?: -1 }

    @Test
    fun offSeatMenuListsHostEntriesThenTheStartLiveEntry() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fetcher = DefaultRoomMenuActionFetcher()
        assertEquals(listOf(25, 1), ids(fetcher.fetchRowOneActions(activity)))

        val actions = fetcher.fetchInteractionActions(null, activity)
        // The -1 at index 3 is the start-live MenuAction, taken from that index next.
        assertEquals(listOf(36, 25, 1, -1, 41), ids(actions))
        val startLive = actions[3] as MenuAction
        // The !! fails the test when the entry carries no data.
        assertEquals("开播入口", startLive.data!!.menuName)
        var closed = false
        // The click's boolean callback is stored, and the test requires true, which means the menu
        // is to close.
        startLive.onClick(activity, activity.supportFragmentManager) { closed = it }
        assertTrue(closed)
    }
}
