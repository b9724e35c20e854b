/*
 * Drives the fight room's user control panel as a signed-in user and checks its second row against
 * the fight model's state. The setup runs the launch task and signs in. fightStatus feeds a
 * fight-service packet into AllaDorModel2 and drains the main looper. openPanelAsTheFightsCompere
 * feeds game-center key info that names the current uid as compere, opens the panel and announces
 * play type 7. The tests assert which views fill row two before and after a status change, that a
 * surrender tap asks before it sends, and that a later key info fills an empty row. The activity
 * and the singletons are torn down after each test.
 */
package com.cydemex.dreamer.usercontrol

import android.content.DialogInterface
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.proto.BundleMessage
import com.cydemex.dreamer.usercontrol.views.FenreNiaFightView
import com.cydemex.dreamer.usercontrol.views.allador.AllaDorOnceMoreView
import com.cydemex.dreamer.usercontrol.views.allador.AllaDorOverTimeView
import com.cydemex.dreamer.usercontrol.views.allador.AllaDorRematchView
import com.cydemex.dreamer.usercontrol.views.allador.AllaDorSurrenderView
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.R
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.engagement.SignIn
import com.duowan.cydemex.model.LovePluginComponentModel
import com.duowan.cydemex.playmodel.SubSidPair
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.sdkwrapper.login.LoginSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import packet.PacketBuilder
import packet.PacketParser
import proto.AllaDorKeyInfo

/** The compere of a channel fight room (play type 7): the panel's second row follows the fight's status. */
@RunWith(RobolectricTestRunner::class)
class FightCompereControlsTest {

    /**
     * Holds the activity of the current test so that leave can pause, stop and destroy it. Each
     * test assigns it, either through openPanelAsTheFightsCompere or directly.
     */
    private var screen: ActivityController<FragmentActivity>? = null

    /**
     * Runs every task queued on Robolectric's main looper. Posted UI updates and fragment
     * transactions have therefore happened before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun signInAsTheCompere() {
        // Runs the launch task first, because the model lookups below are dereferenced with !! and
        // depend on what it sets up.
        MainSyncVLModelTask().run()
        GlobalAppManager.application = RuntimeEnvironment.getApplication()
        // Sign-in must come before openPanelAsTheFightsCompere, which writes LoginApi.uid into the
        // key info as the compere's uid.
        SignIn.byPhone("13800000171")
    }

    @After
    fun leave() {
        // The safe calls skip teardown when no activity was built. The lifecycle is walked in
        // order: pause, then stop, then destroy.
        screen?.pause()?.stop()?.destroy()
        // Clears the fight model's state so that a status from one test does not carry into the
        // next; ?. skips this when the model is absent.
        LoveModelManager.getModel2(AllaDorModel2::class.java)?.reset()
        LoginApi.logout()
        // Drops every observer left on the shared notification center, so handlers registered in
        // this test do not receive the next test's events.
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll()
    }

    // the fight service's key info broadcast with the fight's status
    private fun fightStatus(serverTime: Long, status: Int) {
        // The broadcast arrives as a raw packet under the fight service's app id. PacketBuilder
        // wraps the serialized nano protobuf under 300, the same value set in the message's first
        // field, and the model parses it as it would a server packet.
        LoveModelManager.getModel2(AllaDorModel2::class.java)!!.onReceive(SvcApp.AllaDor.appid,
            PacketBuilder().build(300, MessageNano.toByteArray(BundleMessage().apply {
                uint32Field1 = 300
                // The caller chooses the server time. The first test raises it between its two
                // broadcasts, from 10 to 11.
                int64Field5 = serverTime
                keyInfoBroadcast = BundleMessage.KeyInfoMsg().apply {
                    keyInfo = AllaDorKeyInfo().apply {
                        this.status = status
                        // Start time in whole seconds, truncated to Int. For example, 5,250 ms
                        // gives 5.
                        startTime = (System.currentTimeMillis() / 1000).toInt()
                        duration = 300
                    }
                }
            })))
        // Lets whatever the model posts reach an open panel before the caller asserts.
        idle()
    }

    /**
     * Opens the panel as the fight's compere and returns row two. A status broadcast sent before
     * this call shapes the panel's first layout.
     */
    private fun openPanelAsTheFightsCompere(): ViewGroup {
        LoveModelManager.getModel(GameCenterModel::class.java)!!
            .onReceiveKeyInfo("{\"room_info\":{\"ssid\":57},\"game_type\":7,\"compere_info\":{\"uid\":${LoginApi.uid}}}")
        // setup() takes the activity through create, start and resume, so the panel can be added
        // to a live fragment manager.
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = screen!!.get()
        // The panel is opened through the public API, which adds the fragment; the idle that
        // follows commits it.
        UserControlApiImpl().showGalbeTiaDialog(activity, activity.supportFragmentManager)
        idle()
        // Announces play type 7 to the open panel through the relay. The idle after it lets the
        // panel rebuild its rows.
        LovePluginComponentModel.getInstance().grabLoveTypeChangeRelay.accept(SubSidPair(0, 7))
        idle()
        // The panel is looked up by the tag it is added under. The cast throws if that tag holds
        // another fragment type.
        val panel = activity.supportFragmentManager.findFragmentByTag("LoveRoomUserBottomComponent") as LoveUserOperaBottomComponent
        return panel.requireView().findViewById(R.id.user_control_row_two)
    }

    /**
     * Lists the children in layout order, so the list comparisons below also check order.
     */
    private fun ViewGroup.kids() = (0 until childCount).map { getChildAt(it) }

    @Test
    fun theRowFollowsTheFightsStatusAsItChanges() {
        // The status is set before the panel opens, so the first layout already reflects it.
        fightStatus(10L, 4)
        val rowTwo = openPanelAsTheFightsCompere()
        // a finished round: play once more, or a rematch
        assertEquals(listOf(AllaDorOnceMoreView::class.java, AllaDorRematchView::class.java), rowTwo.kids().map { it.javaClass })

        // the fight starts: the open panel reloads on the status change
        fightStatus(11L, 2)
        // rowTwo is the reference taken before the broadcast and now holds three other children.
        // The panel refills the same row view rather than replacing it.
        assertEquals(listOf(AllaDorOverTimeView::class.java, AllaDorSurrenderView::class.java, FenreNiaFightView::class.java),
            rowTwo.kids().map { it.javaClass })
        // Checks the label on the third child, the FenreNiaFightView.
        assertEquals("断开连麦", rowTwo.getChildAt(2).findViewById<TextView>(R.id.text).text.toString())
    }

    @Test
    fun surrenderingAsksFirstThenSendsTheSurrender() {
        fightStatus(10L, 2)
        // first throws NoSuchElementException if row two holds no surrender view.
        val surrender = openPanelAsTheFightsCompere().kids().first { it is AllaDorSurrenderView }
        // Clears the recorded outgoing packets so that only those caused by the tap are counted.
        LoginSdk.INSTANCE.get().sent.clear()

        surrender.performClick()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("确认要发起投降吗？", shadowOf(ask).message.toString())
        // Until the dialog is confirmed, no packet has gone to the fight service's app id.
        assertTrue(LoginSdk.INSTANCE.get().sent.none { it.appId == SvcApp.AllaDor.appid })
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // Strips each packet's framing with PacketParser and parses the payload back into a
        // BundleMessage.
        val sent = LoginSdk.INSTANCE.get().sent.filter { it.appId == SvcApp.AllaDor.appid }
            .map { BundleMessage.parseFrom(PacketParser().extractPayload(it.data)) }
        // Exactly one message went to the fight service after confirming, with 326 in its first
        // field.
        assertEquals(listOf(326), sent.map { it.uint32Field1 })
        assertTrue(sent[0].surrenderReq != null)
    }

    @Test
    fun theOpenPanelTakesUpTheCompereSeatFromTheGameCentersKeyInfo() {
        // the panel opens while the fight's compere is someone else: no fight controls
        LoveModelManager.getModel(GameCenterModel::class.java)!!
            .onReceiveKeyInfo("{\"room_info\":{\"ssid\":59},\"game_type\":7,\"compere_info\":{\"uid\":4242}}")
        // The same opening steps as openPanelAsTheFightsCompere, but the key info names uid 4242
        // and ssid 59. The user is therefore not the compere, and row two starts empty.
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = screen!!.get()
        UserControlApiImpl().showGalbeTiaDialog(activity, activity.supportFragmentManager)
        idle()
        LovePluginComponentModel.getInstance().grabLoveTypeChangeRelay.accept(SubSidPair(0, 7))
        idle()
        val panel = activity.supportFragmentManager.findFragmentByTag("LoveRoomUserBottomComponent") as LoveUserOperaBottomComponent
        val rowTwo = panel.requireView().findViewById<ViewGroup>(R.id.user_control_row_two)
        assertEquals(0, rowTwo.childCount)

        // the game center's next key info seats the user as the compere (the play type stays 7)
        LoveModelManager.getModel(GameCenterModel::class.java)!!
            .onReceiveKeyInfo("{\"room_info\":{\"ssid\":59},\"game_type\":7,\"compere_info\":{\"uid\":${LoginApi.uid}}}")
        // Only the key info changes here; the relay is not sent again. The open panel must refill
        // row two from the game center's update alone.
        idle()
        assertEquals("开始匹配", rowTwo.getChildAt(0).findViewById<TextView>(R.id.text).text.toString())
    }
}
