package com.cydemex.mobile.room.playcenter.component

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.event.args.ShowGiftToastEvent
import com.duowan.cydemex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The room's play centre, made by its wrapper: a revive-gift toast shows as its bubble after the delay and goes after its time. */
@RunWith(RobolectricTestRunner::class)
class CydeMexPlayCenterComponentTest {

    @Test
    fun reviveGiftToastShowsAsABubbleThenGoes() {
        com.duowan.cydemex.PluginBus.INSTANCE.get()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val playCenter = LoveRoomBaseConfig2Wrapper().createInstance(null) as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, playCenter).commitNow()
        val bubble = playCenter.requireView().findViewById<View>(R.id.play_center_bubble_layout_wrapper)

        // the fight's revive posts its toast on the plug-in's bus
        app.plugin.event.PluginEventPoster.postEvent(ShowGiftToastEvent("3号麦 <b>复活</b>"))
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, bubble.visibility)
        assertEquals("3号麦 复活", playCenter.requireView().findViewById<TextView>(R.id.play_center_bubble_tip_text).text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        assertEquals(View.GONE, bubble.visibility)
    }
}
