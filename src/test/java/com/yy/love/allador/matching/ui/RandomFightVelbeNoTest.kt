/*
 * Opens the random fight panel through StartMatchBtn and walks through the pages shown in its
 * rf_matching_view_root container. openPanel re-initialises DartsApi with the anchorliving
 * factory, registers a fresh RandomFightMatchCoreImpl as VelbeNoController, and registers a
 * channel with fixed sids. Tests move the panel on by clicking views, or by setting the match
 * core's status and posting a navigation event on EventBus. After idling the main looper they
 * check which fragment sits in the root and what texts it shows. The page and text extensions read
 * the current root fragment.
 */
package com.yy.love.allador.matching.ui

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import channel.ChannelInfo2
import com.duowan.cydemex.R
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.apt.darts.`anchorliving$$$DartsFactory$$$proxy`
import com.yy.love.live.btn.StartMatchBtn
import matching.RandomFightMatchCoreImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.cydemex.mobile.garnedex.matching.bean.RFMatchingStatus
import velbeno.VelbeNoController
import com.yy.mobile.EventBus
import matchingevents.GotoInvitingAnchorPageEvent
import matchingevents.GotoMatchingPageEvent

/** The anchor's "start match" button opens the random fight panel through the anchorliving factory's match core. */
@RunWith(RobolectricTestRunner::class)
class RandomFightVelbeNoTest {

    private val matchCore = RandomFightMatchCoreImpl()

    private fun openPanel(): RandomFightVelbeNo {
        // Each call initialises DartsApi again, and the registrations below come after that init.
        DartsApi.init(`anchorliving$$$DartsFactory$$$proxy`())
        // the matching status service, as the loveaudiolive factory registers it
        DartsApi.register(VelbeNoController::class.java, matchCore)
        // the host's channel: the start page asks the opposite-audio switch of this channel
        DartsApi.register(ChannelInfo2::class.java, object : ChannelInfo2 {
            // Only the two sid getters are given; the other members keep the interface's defaults.
            override fun getCurrentTopSid() = 100L
            override fun getCurrentSubSid() = 200L
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        StartMatchBtn(activity, activity.supportFragmentManager).performAction()
        // Idling runs the fragment transaction, so the tag lookup finds the panel. The cast fails
        // if it is absent.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("RandomFightVelbeNo") as RandomFightVelbeNo
    }

    /**
     * The !! makes a missing root page fail at once.
     */
    private fun RandomFightVelbeNo.page() = childFragmentManager.findFragmentById(R.id.rf_matching_view_root)!!

    @Test
    fun startMatchOpensTheStartPageAndInviteGoesToTheAnchorLists() {
        val panel = openPanel()
        val start = panel.childFragmentManager.findFragmentById(R.id.rf_matching_view_root)
        assertTrue(start is RFMatchingStartFragment)
        assertEquals("乱斗匹配", start!!.requireView().findViewById<TextView>(R.id.tv_title).text.toString())

        start.requireView().findViewById<TextView>(R.id.v_invite_bg).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(panel.childFragmentManager.findFragmentById(R.id.rf_matching_view_root) is RFInviterAnchorMainFragment)

        // back pops to the start page
        panel.childFragmentManager.findFragmentById(R.id.rf_matching_view_root)!!.requireView()
            .findViewById<android.view.View>(R.id.iv_back_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(panel.childFragmentManager.findFragmentById(R.id.rf_matching_view_root) is RFMatchingStartFragment)
    }

    @Test
    fun theSearchPageRefusesABadYyNumberAndASecondInvite() {
        val panel = openPanel()
        panel.page().requireView().findViewById<TextView>(R.id.v_invite_bg).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        panel.page().requireView().findViewById<android.view.View>(R.id.iv_search_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = panel.page()
        assertTrue(search is RFInviterAnchorPageFragment)

        // Types the text, clicks confirm, idles, and returns the latest toast. Each check depends
        // on the search raising a fresh toast, since an earlier one stays the latest otherwise.
        fun searchFor(text: String): String? {
            search.requireView().findViewById<EditText>(R.id.et_anchor_yy_num).setText(text)
            search.requireView().findViewById<TextView>(R.id.tv_confirm_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowToast.getTextOfLatestToast()
        }
        // An empty entry, one with a letter, and zero all get the same refusal toast.
        assertEquals("请输入正确的YY号", searchFor(""))
        assertEquals("请输入正确的YY号", searchFor("12a"))
        assertEquals("请输入正确的YY号", searchFor("0"))
        // an invite still waiting for its answer blocks a new search
        matchCore.updateMatchStatus(RFMatchingStatus.INVITING)
        assertEquals("当前已经有邀请，未处理完", searchFor("12345"))
    }

    private fun RandomFightVelbeNo.text(id: Int) = page().requireView().findViewById<TextView>(id)

    @Test
    fun anAcceptedRandomMatchShowsTheMatchingPageWithItsCancel() {
        val panel = openPanel()
        // the server accepted the start: the start page sets MATCHING and goes on to its page
        matchCore.updateMatchStatus(RFMatchingStatus.MATCHING)
        EventBus.getDefault().post(GotoMatchingPageEvent())
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(panel.page() is RFInvitingAnchorAndResultPageFragment)
        assertEquals("匹配中", panel.text(R.id.tv_rf_subtitle).text.toString())
        assertEquals("取消匹配", panel.text(R.id.tv_rf_button_1).text.toString())
        // On the matching page only the first button stays visible; the second is GONE.
        assertEquals(android.view.View.GONE, panel.text(R.id.tv_rf_button_2).visibility)
    }

    @Test
    fun aFailedMatchWithNoInviteAnswerOffersAnInviteWhichOpensTheAnchorLists() {
        val panel = openPanel()
        // Setting the FAIL status and then posting GotoInvitingAnchorPageEvent brings up the
        // failure page, whose texts are checked below.
        matchCore.updateMatchStatus(RFMatchingStatus.FAIL)
        EventBus.getDefault().post(GotoInvitingAnchorPageEvent())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("邀请失败", panel.text(R.id.tv_rf_subtitle).text.toString())
        // no host answered an invite: the tip says no host could be matched
        assertEquals("当前暂无可匹配的主持，一会再试试吧", panel.text(R.id.tv_rf_matching_fail_tips).text.toString())
        assertEquals("随机匹配", panel.text(R.id.tv_rf_button_2).text.toString())
        // The first button leads to the anchor lists page, and leaving the failure page resets the
        // status to NONE.
        panel.text(R.id.tv_rf_button_1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(panel.page() is RFInviterAnchorMainFragment)
        // leaving the failure page resets the status
        assertEquals(RFMatchingStatus.NONE, matchCore.getCurrentMatchStatus())
    }
}
