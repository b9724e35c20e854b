/*
 * A fragment with a RelativeLayout root serves as the room layer, and SelviVikProxy is created and
 * injected into it. A shine notice is then posted on the plugin bus. After the main looper idles,
 * the layer's child fragment manager must hold exactly one StarTimeComponent, nested inside the
 * layer's view. unInject followed by onDestroy must remove it again.
 */
package com.cydemex.dreamer.selvivik

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cydemex.dreamer.startime.StarTimeComponent
import com.cydemex.mobile.gift.selvivik.LocalShineNotice
import com.cydemex.mobile.gift.selvivik.SelviVikNoticeEvent
import com.cydemex.mobile.gift.selvivik.ShinePropsInfo
import com.duowan.cydemex.PluginBus
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A shine notice on the plugin bus puts the star-time capture button into the room layer the proxy was injected into. */
@RunWith(RobolectricTestRunner::class)
class SelviVikProxyTest {

    /**
     * Its root is a RelativeLayout because inject() takes the layer's view as a RelativeLayout.
     */
    class Layer : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            RelativeLayout(inflater.context)
    }

    @Test
    fun noticeShowsStarTimeButtonInInjectedLayer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val layer = Layer()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, layer).commitNow()
        val bus = PluginBus.INSTANCE.get()
        val proxy = SelviVikProxy()
        // onCreate runs before inject, the same order the proxy's lifecycle is driven in here.
        proxy.onCreate()
        proxy.inject(layer, layer.requireView() as RelativeLayout)

        val notice = LocalShineNotice("seq1", propsInfo = ShinePropsInfo(1L, 1L, 1L), level = 1L,
            sid = 1L, ssid = 1L, timestamp = 0L, comboValidDuration = 0L)
        bus.post(SelviVikNoticeEvent(notice))
        // Idling runs the event delivery and the fragment transaction the proxy starts on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = layer.childFragmentManager.fragments.single() as StarTimeComponent
        // The component's view sits inside a container that is itself a direct child of the
        // layer's view.
        assertTrue(shown.view?.parent?.parent === layer.requireView())

        proxy.unInject()
        proxy.onDestroy()
        // An empty child fragment manager shows that unInject and onDestroy removed the component.
        assertNull(layer.childFragmentManager.fragments.firstOrNull())
    }
}
