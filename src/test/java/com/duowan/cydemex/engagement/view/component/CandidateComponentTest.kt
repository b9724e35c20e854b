package com.duowan.cydemex.engagement.view.component

import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.proto.MakeFriendsPacket
import app.svc.SvcDataResponse
import com.cydemex.dreamer.usercontrol.views.engagement.EngagementCandidateEnterView
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.R
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.engagement.SignIn
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.protocol.nano.FtsUserProfile
import com.duowan.cydemex.util.proto.ProtoPacker
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.duowan.yylove.user.FtsUserProfileModel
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

    private var room: org.robolectric.android.controller.ActivityController<com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity>? = null

    @After
    fun signOut() {
        room?.pause()?.stop()?.destroy()
        // the room's channel is left too, as the program does on leaving
        com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE.destroy()
        com.yy.androidlib.util.notification.NotificationCenter.removeAll()
        com.duowan.cydemex.gamesdk.GameSdkHelper.release()
        LoginApi.logout()
        LoveModelManager.getModel(GameCenterModel::class.java).onReceiveKeyInfo(null)
    }

    /** The fragment of the type somewhere in the manager's tree, or null. */
    private fun find(fragments: androidx.fragment.app.FragmentManager, type: Class<*>): androidx.fragment.app.Fragment? {
        for (f in fragments.fragments) {
            if (type.isInstance(f)) return f
            if (f.isAdded) find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    private fun candidate(uid: Long) = CandidateInfo().also { it.uid = uid }

    @Test
    fun theComperesWaitingGuestsEntryShowsTheWaitingLists() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication()
        MainSyncVLModelTask().run()
        com.duowan.cydemex.PluginBus.INSTANCE.get()
        com.duowan.yylovemodel.PluginBus.INSTANCE.get()
        SignIn.byPhone("13800000063")
        // the love room as a channel jump opens it
        val application = RuntimeEnvironment.getApplication()
        com.garvato.core.live.livecore.JoinChannelIntent.of(1063, 2063).setNewTask(true).build().start(application)
        room = Robolectric.buildActivity(com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity::class.java, shadowOf(application).nextStartedActivity).setup()
        val activity = room!!.get()
        idle()
        // the game center's key info: play type 0 with the signed-in user as compere; the type loads the room's layers, the candidate panel among them
        LoveModelManager.getModel(GameCenterModel::class.java)
            .onReceiveKeyInfo("{\"room_info\":{\"ssid\":2063},\"game_type\":0,\"compere_info\":{\"uid\":${LoginApi.uid}}}")
        var panel: CandidateComponent? = null
        for (i in 0 until 600) {
            panel = find(activity.supportFragmentManager, CandidateComponent::class.java) as CandidateComponent?
            if (panel != null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        // the server's waiting lists: three men, one woman
        val packet = MakeFriendsPacket()
        packet.uri = 858
        packet.candidateListAck = CandidateListAck().also {
            it.maleCandidates = arrayOf(candidate(7), candidate(8), candidate(9))
            it.femaleCandidates = arrayOf(candidate(10))
        }
        val response = DataResponse()
        response.payload = SvcDataResponse(SvcApp.MakeFriends.appid, PacketBuilder().build(858, MessageNano.toByteArray(packet)))
        LoveModelManager.getModel(LoveEngagementModel::class.java).onDataRecv(response)

        // the compere's user control menu, as the room menu's publish setting opens it
        com.yy.android.sniper.api.darts.DartsApi.getDartsNullable(app.galbetia.GalbeTiaHost::class.java)!!.showGalbeTiaDialog(activity, activity.supportFragmentManager)
        idle()
        val menu = activity.supportFragmentManager.findFragmentByTag("LoveRoomUserBottomComponent")!!
        val enter = menu.requireView().findViewById<ViewGroup>(R.id.user_control_row_one).getChildAt(5)
        assertEquals(EngagementCandidateEnterView::class.java, enter.javaClass)
        assertEquals(View.VISIBLE, enter.visibility)
        // the panel listens for the entry's tap from a computation thread, where its subscription waits its turn
        drainComputation()
        enter.performClick()
        // the panel shows once its blurred background is ready; the blur waits its turn in the task pool, which earlier tests' work may still hold
        for (i in 0 until 900) {
            if (panel?.isHidden == false) break
            Thread.sleep(100)
            idle()
        }

        assertFalse(panel!!.isHidden)
        val root = panel.requireView()
        assertEquals("3", root.findViewById<TextView>(R.id.cydemex_candidate_man_number).text.toString())
        assertEquals("1", root.findViewById<TextView>(R.id.cydemex_candidate_woman_number).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.cydemex_candidate_empty_view).visibility)

        // the profile service answers about the three men and the woman: both lists show their guests
        val men = root.findViewById<RecyclerView>(R.id.candidate_man).adapter!!
        val women = root.findViewById<RecyclerView>(R.id.candidate_woman).adapter!!
        for (i in 0 until 300) {
            if (men.itemCount == 3 && women.itemCount == 1) break
            answerProfiles(7, 8, 9)
            answerProfiles(10)
            Thread.sleep(100)
            idle()
        }
        assertEquals(3, men.itemCount)
        assertEquals(1, women.itemCount)
    }

    /** The profile service's answer (3702) about the users. */
    private fun answerProfiles(vararg uids: Long) {
        val msg = FtsUserProfile.FtsUserProfileMsg().setUri(3702)
        msg.batchGetUserProfileResp = FtsUserProfile.BatchGetUserProfileResp().apply {
            response = FtsUserProfile.ResponseHeader()
            userProfile = uids.map { FtsUserProfile.UserProfile().setUid(it).setNick("user$it") }.toTypedArray()
        }
        LoveModelManager.getModel(FtsUserProfileModel::class.java)!!.onReceive(com.duowan.yylove.yysdkpackage.svc.SvcApp.FtsUserProfile.appid,
            ProtoPacker().packData(3702, MessageNano.toByteArray(msg)))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits until each of the computation scheduler's threads has run what was queued on it before (a few tasks a thread, as the scheduler hands its threads out in turn). */
    private fun drainComputation() {
        val tasks = 4 * Runtime.getRuntime().availableProcessors()
        val done = java.util.concurrent.CountDownLatch(tasks)
        repeat(tasks) { io.reactivex.schedulers.Schedulers.computation().scheduleDirect { done.countDown() } }
        done.await(90, java.util.concurrent.TimeUnit.SECONDS)
    }
}
