package com.cydemex.dreamer.usercontrol

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cydemex.dreamer.usercontrol.views.LoveOfflineLiveView
import com.cydemex.dreamer.usercontrol.views.midatia.MidaTiaGuestOffLineView
import com.cydemex.dreamer.usercontrol.views.midatia.MidaTiaJoinView
import com.duowan.cydemex.R
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import events.UserJoinActivityAckArgs
import channel.ChannelInfo2
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.apt.darts.`anchorliving$$$DartsFactory$$$proxy`
import com.yy.love.allador.matching.ui.RandomFightVelbeNo
import matching.RandomFightMatchCoreImpl
import velbeno.VelbeNoController
import com.duowan.cydemex.model.LovePluginComponentModel
import com.duowan.cydemex.playmodel.SubSidPair
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons.OpenCloseMicButton
import com.yy.mobile.ylink.bridge.coreapi.DreamerNavigationUtilApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The room's user control panel opens from its host entry and lays out the controls of the room's game type. */
@RunWith(RobolectricTestRunner::class)
class UserControlPanelTest {

    /** The panel's user is signed out (an earlier test may have left its user signed in). */
    @Before
    fun signedOut() = LoginApi.logout()

    @Test
    fun panelShowsTheEngagementControls() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UserControlApiImpl().showGalbeTiaDialog(activity, activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        val panel = activity.supportFragmentManager.findFragmentByTag("LoveRoomUserBottomComponent") as LoveUserOperaBottomComponent
        LovePluginComponentModel.getInstance().grabLoveTypeChangeRelay.accept(SubSidPair(-1, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val rowOne = panel.requireView().findViewById<ViewGroup>(R.id.user_control_row_one)
        val rowTwo = panel.requireView().findViewById<ViewGroup>(R.id.user_control_row_two)
        // engagement: the mic first, then the join and off-line entries; the fight entry below
        assertTrue(rowOne.getChildAt(0) is OpenCloseMicButton)
        assertEquals(6, rowOne.childCount)
        // no key info yet: the join entry offers the not-started "join"
        assertEquals("我要参加", rowOne.getChildAt(1).findViewById<TextView>(R.id.text).text.toString())
        assertEquals("乱斗", rowTwo.getChildAt(0).findViewById<TextView>(R.id.text).text.toString())

        (rowOne.getChildAt(0) as OpenCloseMicButton).performClick()
        assertEquals(1, (rowOne.getChildAt(0) as OpenCloseMicButton).micNo)
    }

    @Test
    fun fightRoomHidesTheEmptyStateRowForAGuest() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UserControlApiImpl().showGalbeTiaDialog(activity, activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        // a channel fight: a guest (not the compere) gets no fight controls, so the second row and its line hide
        LoveModelManager.getModel(GameCenterModel::class.java)?.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":7}")
        LovePluginComponentModel.getInstance().grabLoveTypeChangeRelay.accept(SubSidPair(0, 7))
        shadowOf(Looper.getMainLooper()).idle()
        val panel = activity.supportFragmentManager.findFragmentByTag("LoveRoomUserBottomComponent") as LoveUserOperaBottomComponent
        val rowOne = panel.requireView().findViewById<ViewGroup>(R.id.user_control_row_one)
        assertEquals(5, rowOne.childCount)
        assertEquals(View.GONE, panel.requireView().findViewById<View>(R.id.user_control_row_two_container).visibility)
        assertEquals(View.GONE, panel.requireView().findViewById<View>(R.id.center_line).visibility)
    }

    /** The panel of a room that turned to the team fight (play type 2): its two rows. */
    private fun openTeamFightPanel(): Pair<ViewGroup, ViewGroup> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UserControlApiImpl().showGalbeTiaDialog(activity, activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        LoveModelManager.getModel(GameCenterModel::class.java)?.onReceiveKeyInfo("{\"room_info\":{\"ssid\":56},\"game_type\":2}")
        LovePluginComponentModel.getInstance().grabLoveTypeChangeRelay.accept(SubSidPair(0, 2))
        shadowOf(Looper.getMainLooper()).idle()
        val panel = activity.supportFragmentManager.findFragmentByTag("LoveRoomUserBottomComponent") as LoveUserOperaBottomComponent
        return Pair(panel.requireView().findViewById(R.id.user_control_row_one), panel.requireView().findViewById(R.id.user_control_row_two))
    }

    @Test
    fun teamFightRoomOffersTheTeamJoinAndItsFight() {
        val (rowOne, rowTwo) = openTeamFightPanel()
        // the mic, the team's join and off-line entries, the end of the live and the music
        assertEquals(5, rowOne.childCount)
        assertTrue(rowOne.getChildAt(1) is MidaTiaJoinView)
        assertTrue(rowOne.getChildAt(2) is MidaTiaGuestOffLineView)
        assertTrue(rowOne.getChildAt(3) is LoveOfflineLiveView)
        assertEquals("乱斗", rowTwo.getChildAt(0).findViewById<TextView>(R.id.text).text.toString())
    }

    @Test
    fun theTeamJoinFollowsTheServersAnswerToTheJoin() {
        val join = openTeamFightPanel().first.getChildAt(1) as MidaTiaJoinView
        val label = join.findViewById<TextView>(R.id.text)
        // the server queues the user (a wait position): waiting
        com.duowan.yylovemodel.PluginBus.INSTANCE.get().post(UserJoinActivityAckArgs(0, "", 0, 2, 0L))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("候场中", label.text.toString())
        // a refused join changes nothing
        com.duowan.yylovemodel.PluginBus.INSTANCE.get().post(UserJoinActivityAckArgs(3, "", 0, -1, 0L))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("候场中", label.text.toString())
        // the server seats the user as a guest (no wait position): the join is offered again
        com.duowan.yylovemodel.PluginBus.INSTANCE.get().post(UserJoinActivityAckArgs(0, "", 1, -1, 0L))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("我要上场", label.text.toString())
    }

    /** A signed-out user's join tap goes through the plugin's fragment API (BaseFragmentApiImpl) to the host's login. */
    @Test
    fun aSignedOutJoinTapOpensTheLogin() {
        val opened = ArrayList<Activity?>()
        DartsApi.register(DreamerNavigationUtilApi::class.java, object : DreamerNavigationUtilApi {
            override fun toLogin(activity: Activity?, isKickOff: Boolean, isFromChannel: Boolean) {
                opened.add(activity)
            }
        })
        try {
            val join = openTeamFightPanel().first.getChildAt(1) as MidaTiaJoinView
            join.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, opened.size)
        } finally {
            DartsApi.register(DreamerNavigationUtilApi::class.java, null)
        }
    }

    @Test
    fun theFightEntryOpensTheRandomFightPanel() {
        // the matching service and the host's channel, as the start registers them
        DartsApi.init(`anchorliving$$$DartsFactory$$$proxy`())
        DartsApi.register(VelbeNoController::class.java, RandomFightMatchCoreImpl())
        DartsApi.register(ChannelInfo2::class.java, object : ChannelInfo2 {
            override fun getCurrentTopSid() = 100L
            override fun getCurrentSubSid() = 200L
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UserControlApiImpl().showGalbeTiaDialog(activity, activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        LovePluginComponentModel.getInstance().grabLoveTypeChangeRelay.accept(SubSidPair(-1, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val panel = activity.supportFragmentManager.findFragmentByTag("LoveRoomUserBottomComponent") as LoveUserOperaBottomComponent
        val fight = panel.requireView().findViewById<ViewGroup>(R.id.user_control_row_two).getChildAt(0)
        assertEquals(View.VISIBLE, fight.visibility)

        fight.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentByTag("RandomFightVelbeNo") is RandomFightVelbeNo)
    }
}
