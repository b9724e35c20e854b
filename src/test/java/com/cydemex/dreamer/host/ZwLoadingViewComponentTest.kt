package com.cydemex.dreamer.host

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garvato.core.channel.ChannelInfo
import com.yy.mobile.RxBus
import events.NoMoreChannelToSlipEvent
import events.PreJoinChannelEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The room's loading view, made by its wrapper: it loads when shown and for a love room's join, and stops when no room is left. */
@RunWith(RobolectricTestRunner::class)
class ZwLoadingViewComponentTest {

    /** The room's components read the models that the splash's first launch task creates. */
    @Before
    fun createTheModels() {
        com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run()
    }

    @After
    fun dropTheObservers() {
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll()
    }

    private fun join(templateId: String) =
        RxBus.getDefault().post(PreJoinChannelEvent(ChannelInfo().apply { templateid = templateId }))

    @Test
    fun loadsForLoveRoomsAndStopsWhenNoRoomIsLeft() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val loading = ZwLoadingViewComponentWrapper().createInstance(null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, loading).commitNow()
        val view = loading.requireView()

        assertEquals(View.VISIBLE, view.visibility)

        RxBus.getDefault().post(NoMoreChannelToSlipEvent())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.INVISIBLE, view.visibility)

        join("0")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.INVISIBLE, view.visibility)

        join("268435460")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.visibility)
    }
}
