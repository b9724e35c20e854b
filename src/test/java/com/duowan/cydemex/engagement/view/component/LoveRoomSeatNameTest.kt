package com.duowan.cydemex.engagement.view.component

import android.os.Looper
import android.view.View
import com.duowan.cydemex.R
import com.duowan.cydemex.engagement.answerProfile
import com.duowan.cydemex.engagement.enterLoveRoom
import com.duowan.cydemex.engagement.labelled
import com.duowan.cydemex.engagement.leaveLoveRoom
import com.duowan.cydemex.engagement.seatGuest
import com.duowan.cydemex.engagement.signInForLoveRoom
import com.duowan.cydemex.engagement.waitFor
import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The love room's engagement seats: a guest seated by the first key info gets the name the profile service answers with. */
@RunWith(RobolectricTestRunner::class)
class LoveRoomSeatNameTest {
    private var room: ActivityController<WatchLiveActivity>? = null

    @Before
    fun signIn() = signInForLoveRoom("13900000735")

    @After
    fun leaveTheRoom() = leaveLoveRoom(room)

    @Test
    fun aGuestSeatedByTheFirstKeyInfoShowsTheNameTheProfileServiceAnswers() {
        room = enterLoveRoom(1071, 2072)
        var seat: View? = null
        waitFor { room!!.get().window.decorView.findViewById<View>(R.id.engagement_main_guest1).also { seat = it } != null }
        assertNotNull(seat)
        // the first seat broadcast seats guest 9212; the room asks the profile service about the guest
        seatGuest(9212)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        answerProfile(9212, "Lina")

        waitFor { seat!!.labelled("Lina") != null }
        assertNotNull("the seat shows the guest's name with no later key info", seat!!.labelled("Lina"))
    }
}
