package app.gift.impl

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cydemex.dreamer.host.ZwTopComponent
import com.cydemex.dreamer.quadelio.CydaRixComponentWrapper
import com.cydemex.mobile.arch.loadconfig.ComponentsConfigLoadManager
import com.duowan.cydemex.PluginBus
import com.duowan.cydemex.R
import com.duowan.cydemex.model.LovePluginComponentModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The room's common components (the host's component list) load into the room's top layer once the
 * main components are in: the gift panel among them, into its panel container.
 */
@RunWith(RobolectricTestRunner::class)
class ZwDiversityComponentImplTest {

    private val room by lazy { Robolectric.buildActivity(FragmentActivity::class.java) }

    /** The top layer and its gift panel go with the activity: they stop hearing the open game and the plugin bus. */
    @After
    fun closeTheRoom() {
        room.pause().stop().destroy()
    }

    private fun ZwTopComponent.loadedInto(container: Int): Fragment? {
        val end = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30)
        while (System.nanoTime() < end) {
            childFragmentManager.findFragmentById(container)?.let { return it }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return null
    }

    @Test
    fun theGiftPanelLoadsIntoTheTopLayer() {
        PluginBus.INSTANCE.get()
        val activity = room.setup().get()
        val top = ZwTopComponent()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, top).commitNow()
        ComponentsConfigLoadManager.reset()

        ComponentsConfigLoadManager.loadConfig(ZwDiversityComponentImpl().createCommonComponents(0))
        top.onLiveTemplateCreate(null)
        LovePluginComponentModel.getInstance().startLoadLazyComponent()

        assertTrue(top.loadedInto(R.id.layout_gift_panel) is CydaRixComponentWrapper)
    }
}
