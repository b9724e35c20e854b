/*
 * Checks the live info bar built by ZwLiveInfoComponentContainerWrapper inside a plain activity,
 * driven only by events on the default EventBus. A room detail event sets the title, and a focus
 * status of true hides the follow view. A leave-channel event clears the title. Models are created
 * before each test and notification observers are removed after it.
 */
package com.cydemex.dreamer.host

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.duowan.cydemex.R
import com.yy.mobile.EventBus
import com.yy.mobile.plugin.fennero.core.baseroom.bean.RoomDetailInfo
import leavechannel.LeaveChannelEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import roomevent.RoomDetailInfoEvent
import roomevent.RoomFocusStatusEvent

/** The live info bar, made by its wrapper as the room's factory makes it, follows the room's events. */
@RunWith(RobolectricTestRunner::class)
class ZwLiveInfoComponentContainerTest {

    /** The room's components read the models that the splash's first launch task creates. */
    @Before
    fun createTheModels() {
        com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run()
    }

    @After
    fun dropTheObservers() {
        // Clears the notification center's observers so none of them carry into the next test.
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll()
    }


    @Test
    fun barShowsTheRoomAndClearsWhenTheUserLeaves() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val bar = ZwLiveInfoComponentContainerWrapper().createInstance(null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, bar).commitNow()
        val title = bar.requireView().findViewById<TextView>(R.id.tv_live_info_title)
        val follow = bar.requireView().findViewById<View>(R.id.tv_live_info_subscribe)

        EventBus.getDefault().post(RoomDetailInfoEvent(RoomDetailInfo().apply { name = "Love room" }))
        EventBus.getDefault().post(RoomFocusStatusEvent(true))
        // Delivers both posted events before the title and the follow view are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Love room", title.text.toString())
        // A focus status of true leaves the follow view GONE.
        assertEquals(View.GONE, follow.visibility)

        EventBus.getDefault().post(LeaveChannelEvent())
        shadowOf(Looper.getMainLooper()).idle()
        // Leaving the channel clears the title text.
        assertEquals("", title.text.toString())
    }
}
