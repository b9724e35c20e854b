/*
 * Marks the signed-in user as the compere through the game center model and opens the user control
 * panel. It then checks that the panel's off-live tile sends one game center request with uri 110
 * and removes the panel fragment. setUp creates the models, installs a RecordingSvcLink on the
 * love model manager and signs in. The teardown logs out and puts back an SvcDataChannel. The
 * activity is destroyed in finally, so a failed assertion does not leave it alive.
 */
package com.cydemex.dreamer.usercontrol

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cydemex.dreamer.usercontrol.views.LoveOfflineLiveView
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.R
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.engagement.SignIn
import com.duowan.cydemex.model.LovePluginComponentModel
import com.duowan.cydemex.playmodel.SubSidPair
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import intercept.SvcDataChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import datachannel.RecordingSvcLink

/** The compere ends the live from the user control panel: the "down" tile asks the game center and closes the panel. */
@RunWith(RobolectricTestRunner::class)
class CompereOfflineTileTest {

    /**
     * Records outgoing svc requests in its sent list. Each test instance gets its own link.
     */
    private val link = RecordingSvcLink()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun signInAsTheCompere() {
        MainSyncVLModelTask().run()
        LoveModelManager.getInstance().setDataChannel(link)
        GlobalAppManager.application = RuntimeEnvironment.getApplication()
        SignIn.byPhone("13800000131")
    }

    @After
    fun signOut() {
        LoginApi.logout()
        LoveModelManager.getInstance().setDataChannel(SvcDataChannel())
    }

    @Test
    fun theCompereEndsTheLiveFromThePanel() {
        // The key info names the signed-in uid as compere, and it is fed in before the panel is
        // opened.
        LoveModelManager.getModel(GameCenterModel::class.java)!!
            .onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":0,\"compere_info\":{\"uid\":${LoginApi.uid}}}")
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val activity = screen.get()
            // Opens the panel in the activity's fragment manager. Idling lets the fragment commit.
            UserControlApiImpl().showGalbeTiaDialog(activity, activity.supportFragmentManager)
            idle()
            // Pushes a love-type change through the model's relay. Idling lets subscribers update
            // the panel before its rows are read.
            LovePluginComponentModel.getInstance().grabLoveTypeChangeRelay.accept(SubSidPair(-1, 0))
            idle()
            // The panel is found by its tag. The cast fails unless the fragment is a
            // LoveUserOperaBottomComponent.
            val panel = activity.supportFragmentManager.findFragmentByTag("LoveRoomUserBottomComponent") as LoveUserOperaBottomComponent
            val rowOne = panel.requireView().findViewById<ViewGroup>(R.id.user_control_row_one)
            // Takes the first child that is a LoveOfflineLiveView. first throws
            // NoSuchElementException if row one has none.
            val down = (0 until rowOne.childCount).map { rowOne.getChildAt(it) }.first { it is LoveOfflineLiveView }
            assertEquals(View.VISIBLE, down.visibility)
            assertEquals("下播", down.findViewById<TextView>(R.id.text).text.toString())
            // Drops everything recorded so far, so only requests caused by the tap are counted.
            link.sent.clear()

            down.performClick()
            idle()

            // Requests to other apps are filtered out. Comparing whole lists means a second game
            // center request, or a different uri, fails the test.
            assertEquals(listOf(110), link.sent.filter { it.appid == SvcApp.GameCenter.appid }.map { it.uri })
            // The tap also removes the panel fragment.
            assertNull(activity.supportFragmentManager.findFragmentByTag("LoveRoomUserBottomComponent"))
        } finally {
            screen.pause().stop().destroy()
        }
    }
}
