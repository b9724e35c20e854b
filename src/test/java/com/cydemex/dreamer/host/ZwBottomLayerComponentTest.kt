/*
 * Checks that the bottom layer built by ZwBottomLayerComponentWrapper passes onChannelClear to
 * each child fragment that implements ChannelClearable and skips the rest. The children are two
 * Clearable test fragments, each logging its calls, and one plain Fragment between them.
 */
package com.cydemex.dreamer.host

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The room's bottom layer, made by its wrapper, passes a clear-screen to the child layers that can clear and skips the rest. */
@RunWith(RobolectricTestRunner::class)
class ZwBottomLayerComponentTest {

    /**
     * Appends "cleared" to the shared log each time it is cleared.
     */
    class Clearable(private val log: MutableList<String>) : Fragment(), ChannelClearContract.ChannelClearable {
        override fun onChannelClear() {
            log.add("cleared")
        }
    }

    @Test
    fun clearReachesClearableChildrenOnly() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val layer = ZwBottomLayerComponentWrapper().newComponent(Bundle())
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, layer).commitNow()
        val log = mutableListOf<String>()
        // Two clearable children sit around one plain fragment, which has nothing to log.
        layer.childFragmentManager.beginTransaction()
            .add(Clearable(log), "a").add(Fragment(), "plain").add(Clearable(log), "b").commitNow()

        layer.onChannelClear()

        // Two entries, one for each clearable child; the plain fragment adds none.
        assertEquals(listOf("cleared", "cleared"), log)
    }
}
