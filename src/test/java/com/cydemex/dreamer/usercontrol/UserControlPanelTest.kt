package com.cydemex.dreamer.usercontrol

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.duowan.cydemex.R
import com.duowan.cydemex.model.LovePluginComponentModel
import com.duowan.cydemex.playmodel.SubSidPair
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons.OpenCloseMicButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The room's user control panel opens from its host entry and lays out the controls of the room's game type. */
@RunWith(RobolectricTestRunner::class)
class UserControlPanelTest {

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
}
