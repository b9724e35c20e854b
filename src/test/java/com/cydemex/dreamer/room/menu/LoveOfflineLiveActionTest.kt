/*
 * One test signs in and makes the user the compere through game-center key info naming the
 * signed-in uid. With packets routed to a recording link, it opens the user control panel and taps
 * the fourth tile of its first row. It checks that exactly one game-center packet with uri 110 was
 * sent and that the panel closed, then delivers a uri 111 refusal and checks that its message is
 * toasted. Afterwards a fresh SvcDataChannel is put back, the key info is cleared and the user is
 * logged out.
 */
package com.cydemex.dreamer.room.menu

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.cydemex.dreamer.usercontrol.UserControlApiImpl
import com.cydemex.dreamer.usercontrol.views.LoveOfflineLiveView
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.R
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.engagement.SignIn
import com.duowan.cydemex.model.LovePluginComponentModel
import com.duowan.cydemex.playmodel.SubSidPair
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.protocol.nano.FtsGameCenter
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.love.garnedex.model.CydeMexGameCenterLiveModel
import intercept.SvcDataChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import packet.PacketBuilder
import datachannel.RecordingSvcLink

/** The compere's "end live" tile of the user control panel asks the game center to take them off; a refusal is told. */
@RunWith(RobolectricTestRunner::class)
class LoveOfflineLiveActionTest {

    /**
     * Records every packet sent through the data channel in its sent list.
     */
    private val link = RecordingSvcLink()

    @After
    fun restore() {
        LoveModelManager.getInstance().setDataChannel(SvcDataChannel())
        // A null key info clears the game center's room and compere state for later tests.
        LoveModelManager.getModel(GameCenterModel::class.java).onReceiveKeyInfo(null)
        LoginApi.logout()
    }

    @Test
    fun theCompereEndsTheLiveAndHearsTheRefusal() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication()
        MainSyncVLModelTask().run()
        // From here on, every packet the models send goes to the recording link.
        LoveModelManager.getInstance().setDataChannel(link)
        SignIn.byPhone("13800000065")
        // The compere uid is the signed-in uid, so the panel is built for the compere.
        LoveModelManager.getModel(GameCenterModel::class.java)
            .onReceiveKeyInfo("{\"room_info\":{\"ssid\":58},\"game_type\":0,\"compere_info\":{\"uid\":${LoginApi.uid}}}")

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        UserControlApiImpl().showGalbeTiaDialog(activity, activity.supportFragmentManager)
        idle()
        // Pushes a pair onto the relay. The following idle lets the panel react before its tiles
        // are read.
        LovePluginComponentModel.getInstance().grabLoveTypeChangeRelay.accept(SubSidPair(-1, 0))
        idle()
        val menu = activity.supportFragmentManager.findFragmentByTag("LoveRoomUserBottomComponent")!!
        // The fourth child of the first row, checked to be the end-live view.
        val endLive = menu.requireView().findViewById<ViewGroup>(R.id.user_control_row_one).getChildAt(3)
        assertEquals(LoveOfflineLiveView::class.java, endLive.javaClass)
        // Clearing the list means only packets caused by the click are counted.
        link.sent.clear()
        endLive.performClick()
        idle()

        // the game center is asked (110, an offline request), and the panel closes
        val asked = link.sent.single { it.appid == SvcApp.GameCenter.appid }
        assertEquals(110, asked.uri)
        assertNull(activity.supportFragmentManager.findFragmentByTag("LoveRoomUserBottomComponent"))

        // the server refuses: its reason is shown
        val reply = FtsGameCenter.FtsGameCenterMsg().apply {
            uri = 111
            compereOfflineResp = FtsGameCenter.CompereOfflineResp().apply {
                response = FtsGameCenter.ResponseHeader().apply { respCode = 3; respMsg = "游戏进行中，不能下播" }
            }
        }
        // The reply is handed straight to the live model's onReceive, bypassing the data channel.
        LoveModelManager.getModel(CydeMexGameCenterLiveModel::class.java)
            .onReceive(SvcApp.GameCenter.appid, PacketBuilder().build(111, MessageNano.toByteArray(reply)))
        idle()
        assertEquals("游戏进行中，不能下播", ShadowToast.getTextOfLatestToast())
        // This teardown is not in a finally block, so a failed assertion leaves the activity
        // alive.
        controller.pause().stop().destroy()
    }

    /**
     * Runs only the tasks that are due now; the looper clock does not advance.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
