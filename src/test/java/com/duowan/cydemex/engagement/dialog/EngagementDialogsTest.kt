/*
 * Builds each dialog directly on a FragmentActivity and drives it with the main looper.
 * MatchDialog is driven by its vote step, LoverPublishDialog by its countdown, and
 * RichGuestComponent as a popup fragment shown under the tag "rich_guest" and found again through
 * the fragment manager. The gift-panel test builds the process-wide chain a signed-in room uses:
 * models, plugin bus, game SDK and a phone sign-in. It undoes that chain in a finally block, so a
 * failed assertion does not leave it to later tests.
 */
package com.duowan.cydemex.engagement.dialog

import android.os.Looper
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.FragmentActivity
import com.duowan.cydemex.R
import com.duowan.cydemex.engagement.SignIn
import nativemap.java.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.duowan.cydemex.GlobalAppManager
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import android.view.KeyEvent
import com.cydemex.mobile.compoment.base.BasePopupComponent
import com.duowan.cydemex.engagement.view.component.RichGuestComponent
import org.junit.Assert.assertNull
import com.cydemex.dreamer.quadelio.CydaRixComponentWrapper
import com.duowan.cydemex.gamesdk.GameSdkHelper
import com.duowan.cydemex.yysdkpackage.login.LoginApi

/** The love template's dialogs as its seat screen opens them: the vote step and the matched pair. */
@RunWith(RobolectricTestRunner::class)
class EngagementDialogsTest {

    @Test
    fun theStageButtonsShowTheirVoteStep() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val introduce = MatchDialog(controller.get())
        // showStep chooses the flipper's page: EBeforeVoted shows child 0, and EInVoted shows
        // child 1 further down.
        introduce.showStep(Types.TVoteStatus.EBeforeVoted)
        assertTrue(introduce.isShowing)
        assertEquals(0, introduce.findViewById<ViewFlipper>(R.id.engagement_dialog_match_flipper).displayedChild)

        val select = MatchDialog(controller.get())
        select.showStep(Types.TVoteStatus.EInVoted)
        assertEquals(1, select.findViewById<ViewFlipper>(R.id.engagement_dialog_match_flipper).displayedChild)
        // Both dialogs are dismissed before the activity that owns them is destroyed.
        introduce.dismiss()
        select.dismiss()
        controller.pause().stop().destroy()
    }

    @Test
    fun thePairsCelebrationCountsDownTenSecondsThenCloses() {
        // the pair's avatars read the engagement model that the start registers
        GlobalAppManager.application = RuntimeEnvironment.getApplication()
        // The start-up task runs before the activity is built, so the models exist when the dialog
        // asks for them.
        MainSyncVLModelTask().run()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Idles once so the activity's posted start-up work runs before the dialog is shown.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = LoverPublishDialog(controller.get())
        dialog.show()
        val date = dialog.findViewById<TextView>(R.id.tv_date)
        // the first tick shows the full ten seconds (the hearts keep animating, so idling runs on to the end)
        while (date.text.isEmpty()) shadowOf(Looper.getMainLooper()).runOneTask()
        // The countdown shows minutes:seconds, so ten seconds reads "00:10".
        assertEquals("00:10", date.text.toString())
        assertTrue(dialog.isShowing)

        // Advances the looper's clock by ten seconds: ten one-second ticks take "00:10" down to
        // "00:00", and the dialog closes itself within the same span.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        assertEquals("00:00", date.text.toString())
        assertFalse(dialog.isShowing)
        controller.pause().stop().destroy()
    }

    @Test
    fun theRichSeatPanelShowsItsTipAndClosesOnBack() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fm = controller.get().supportFragmentManager
        (RichGuestComponent.newInstance() as BasePopupComponent).show(fm, "rich_guest")
        // The popup's show is committed through the fragment manager, so the looper is idled
        // before the fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val panel = fm.findFragmentByTag("rich_guest") as RichGuestComponent
        val tip = panel.requireView().findViewById<TextView>(R.id.cydemex_rich_tip)
        // The tip is compared with the string resource, so the test follows the resource's text.
        assertEquals(controller.get().getString(R.string.cydemex_engagement_rich_seat_tip), tip.text.toString())

        // the press alone keeps it; the release of back closes it
        panel.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(panel.dialog!!.isShowing)
        panel.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        // A null lookup by tag shows that the back release removed the fragment, not only hid its
        // dialog.
        assertNull(fm.findFragmentByTag("rich_guest"))
        controller.pause().stop().destroy()
    }

    @Test
    fun theRichSeatPanelsSendButtonOpensTheGiftPanelSignedIn() {
        // The start-up chain comes first: models, plugin bus, and the game SDK initialised and
        // then started. Only after that does the sign-in run.
        MainSyncVLModelTask().run()
        com.duowan.cydemex.PluginBus.INSTANCE.get()
        GameSdkHelper.init()
        GameSdkHelper.start()
        SignIn.byPhone("13800000514")
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val fm = controller.get().supportFragmentManager
            val gifts = CydaRixComponentWrapper()
            // commitNow adds the gift component synchronously, so it is in place before the rich
            // seat panel's button is clicked.
            fm.beginTransaction().add(android.R.id.content, gifts).commitNow()
            (RichGuestComponent.newInstance() as BasePopupComponent).show(fm, "rich_guest")
            shadowOf(Looper.getMainLooper()).idle()
            // The gift panel is hidden before the click, so the later check proves that the send
            // button opened it.
            assertFalse(gifts.isPanelShown())

            (fm.findFragmentByTag("rich_guest") as RichGuestComponent).requireView().findViewById<TextView>(R.id.cydemex_open_send).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(fm.findFragmentByTag("rich_guest"))
            assertTrue(gifts.isPanelShown())
            // The gift panel is opened with target 0.
            assertEquals(0L, gifts.target)
            // Closes the gift panel before the teardown.
            gifts.onCloseEvent()
        } finally {
            // The teardown runs even when an assertion fails. The looper is idled after logout, so
            // logout's posted work runs before the game SDK is released and the observers are
            // cleared.
            controller.pause().stop().destroy()
            LoginApi.logout()
            shadowOf(Looper.getMainLooper()).idle()
            GameSdkHelper.release()
            com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll()
        }
    }
}
