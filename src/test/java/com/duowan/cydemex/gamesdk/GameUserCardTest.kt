/*
 * Robolectric tests of the card a game opens for a user, and of the cancel-link item on that card.
 * Before each test a phone sign-in runs, and a fake GuestSeatApi is registered with DartsApi. The
 * fake counts its leaveSeat calls, and the earlier registration is put back after the test. One
 * test has GameUserApiImpl show a card and searches the fragment tagged "PersonalInfoCardBuilder"
 * for the game's centre view. The other taps the cancel-link item, confirms the dialog and expects
 * exactly one seat leave.
 */
package com.duowan.cydemex.gamesdk

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cydemex.gameapi.service.SeatRole
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.engagement.SignIn
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.yy.love.personalinfo.usercard.bottomitem.CancelLinkItemBuilder
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.androidlib.util.notification.NotificationCenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import seat.GuestSeatApi
import com.yy.mobile.util.activity.YYActivityManager

/**
 * A game asks the room for a user's card (the game SDK's user card manager, GameUserApiImpl): the card shows the
 * game's centre view; the "cancel link" item it adds asks for a confirmation and then leaves the seat.
 */
@RunWith(RobolectricTestRunner::class)
class GameUserCardTest {

    /**
     * Counts the fake's leaveSeat calls. JUnit makes a new test instance for each test, so the
     * count starts at zero every time.
     */
    private var leaves = 0
    /**
     * The GuestSeatApi registered before the fake. It stays null if there was none, and then
     * signOut leaves the fake in place.
     */
    private var previousSeats: GuestSeatApi? = null

    /**
     * Runs every task due on Robolectric's paused main looper, so posted fragment transactions and
     * click results take effect before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun signIn() {
        // The application is set before the model launch task and the sign-in that follow.
        GlobalAppManager.application = RuntimeEnvironment.getApplication()
        MainSyncVLModelTask().run()
        SignIn.byPhone("13800000132")
        previousSeats = DartsApi.getDartsNullable(GuestSeatApi::class.java)
        // The fake reports the user as seated, neither compere nor publishing video, and only
        // counts leaveSeat.
        DartsApi.register(GuestSeatApi::class.java, object : GuestSeatApi {
            override fun isMeInSeat() = true
            override fun isGuestInSeat(uid: Long) = false
            override fun meIsCompere() = false
            override fun leaveSeat() { leaves++ }
            override fun isVideoPublish() = false
            override fun isSupportNoVideoPublish() = true
            override fun switchVideoAndAudioPublish() {}
        })
    }

    @After
    fun signOut() {
        // Re-registers the previous seat API only when one existed.
        previousSeats?.let { DartsApi.register(GuestSeatApi::class.java, it) }
        LoginApi.logout()
        // Drops every observer registered during the test, so none of them fires in a later test.
        NotificationCenter.INSTANCE.removeAll()
    }

    /**
     * Depth-first search that returns the first TextView whose characters equal the given text, or
     * null when none matches. contentEquals compares characters, so a styled CharSequence still
     * matches.
     */
    private fun find(view: View, text: String): TextView? {
        if (view is TextView && text.contentEquals(view.text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun theGamesCardShowsTheGamesCentreView() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val activity = screen.get()
            // The factory builds a TextView carrying the marker text that the assert then looks
            // for inside the card.
            GameUserApiImpl().showUserCard(activity, 4343L, { TextView(activity).apply { text = "game centre" } },
                false, false, SeatRole.NONE)
            idle()
            // requireView throws when the tagged fragment has no view, which fails the test.
            val card = activity.supportFragmentManager.findFragmentByTag("PersonalInfoCardBuilder")!!.requireView()
            assertNotNull(find(card, "game centre"))
        } finally {
            // The activity is torn down even when an assert fails.
            screen.pause().stop().destroy()
        }
    }

    @Test
    fun cancellingTheLinkLeavesTheSeatAfterAConfirmation() {
        // the host's screen tracker, which the confirmation is shown over, follows this test's application
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(YYActivityManager)
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            // the item the game's card is given (CancelLinkItemFactory), tapped
            CancelLinkItemBuilder(screen.get(), null).onClick()
            idle()
            // The newest dialog Robolectric has seen. It is null when no dialog was shown, and
            // then the next line fails.
            val confirm = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("确认要退出本场活动？", shadowOf(confirm).message.toString())
            // The positive button leads to leaveSeat. The looper is idled again before the count
            // is read.
            confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            assertEquals(1, leaves)
            assertFalse(confirm.isShowing)
        } finally {
            screen.pause().stop().destroy()
            // Unregistered here, so YYActivityManager does not keep tracking activities in later
            // tests.
            RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(YYActivityManager)
        }
    }
}
