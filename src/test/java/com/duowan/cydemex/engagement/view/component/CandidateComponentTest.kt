package com.duowan.cydemex.engagement.view.component

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.proto.MakeFriendsPacket
import app.svc.SvcDataResponse
import com.cydemex.dreamer.usercontrol.UserControlApiImpl
import com.cydemex.dreamer.usercontrol.views.engagement.EngagementCandidateEnterView
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.R
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.engagement.SignIn
import com.duowan.cydemex.model.LovePluginComponentModel
import com.duowan.cydemex.playmodel.SubSidPair
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import datachannel.DataResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import packet.PacketBuilder
import proto.CandidateInfo
import proto.CandidateListAck

/**
 * The compere's "waiting guests" entry of the user control panel opens the engagement room's candidate
 * panel, which lists the waiting men and women the server sent.
 */
@RunWith(RobolectricTestRunner::class)
class CandidateComponentTest {

    @After
    fun signOut() {
        LoginApi.logout()
        LoveModelManager.getModel(GameCenterModel::class.java).onReceiveKeyInfo(null)
    }

    private fun candidate(uid: Long) = CandidateInfo().also { it.uid = uid }

    @Test
    fun theComperesWaitingGuestsEntryShowsTheWaitingLists() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication()
        MainSyncVLModelTask().run()
        SignIn.byPhone("13800000063")
        // the signed-in user is the room's compere; the server's waiting lists: three men, one woman
        LoveModelManager.getModel(GameCenterModel::class.java)
            .onReceiveKeyInfo("{\"room_info\":{\"ssid\":57},\"game_type\":0,\"compere_info\":{\"uid\":${LoginApi.uid}}}")
        val packet = MakeFriendsPacket()
        packet.uri = 858
        packet.candidateListAck = CandidateListAck().also {
            it.maleCandidates = arrayOf(candidate(7), candidate(8), candidate(9))
            it.femaleCandidates = arrayOf(candidate(10))
        }
        val response = DataResponse()
        response.payload = SvcDataResponse(SvcApp.MakeFriends.appid, PacketBuilder().build(858, MessageNano.toByteArray(packet)))
        LoveModelManager.getModel(LoveEngagementModel::class.java).onDataRecv(response)

        // the room lays out the candidate panel (hidden until asked for)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val panel = CandidateComponent()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
        idle()

        UserControlApiImpl().showGalbeTiaDialog(activity, activity.supportFragmentManager)
        idle()
        LovePluginComponentModel.getInstance().grabLoveTypeChangeRelay.accept(SubSidPair(-1, 0))
        idle()
        val menu = activity.supportFragmentManager.findFragmentByTag("LoveRoomUserBottomComponent")!!
        val enter = menu.requireView().findViewById<ViewGroup>(R.id.user_control_row_one).getChildAt(5)
        assertEquals(EngagementCandidateEnterView::class.java, enter.javaClass)
        assertEquals(View.VISIBLE, enter.visibility)
        enter.performClick()
        // the panel shows once its blurred background is ready
        for (i in 0 until 300) {
            if (!panel.isHidden) break
            Thread.sleep(100)
            idle()
        }

        assertFalse(panel.isHidden)
        val root = panel.requireView()
        assertEquals("3", root.findViewById<TextView>(R.id.cydemex_candidate_man_number).text.toString())
        assertEquals("1", root.findViewById<TextView>(R.id.cydemex_candidate_woman_number).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.cydemex_candidate_empty_view).visibility)
        controller.pause().stop().destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
