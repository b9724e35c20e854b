package com.duowan.cydemex.engagement.view.component

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.proto.KeyInfo3
import app.proto.MakeFriendsPacket
import app.proto.SessionReport
import app.svc.SvcDataResponse
import com.duowan.cydemex.R
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.engagement.SignIn
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.protocol.nano.FtsUserProfile
import com.duowan.cydemex.util.proto.ProtoPacker
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.duowan.yylove.user.FtsUserProfileModel
import com.garvato.core.live.livecore.JoinChannelIntent
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import datachannel.DataResponse
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import packet.PacketBuilder
import proto.KeyInfoHolder

/** The love room's engagement seats: a guest seated by the first key info gets the name the profile service answers with. */
@RunWith(RobolectricTestRunner::class)
class LoveRoomSeatNameTest {
    private var room: ActivityController<WatchLiveActivity>? = null

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun signIn() {
        MainSyncVLModelTask().run()
        com.duowan.cydemex.PluginBus.INSTANCE.get()
        com.duowan.yylovemodel.PluginBus.INSTANCE.get()
        SignIn.byPhone("13900000735")
    }

    @After
    fun leaveTheRoom() {
        room?.pause()?.stop()?.destroy()
        LoveModelManager.getModel(GameCenterModel::class.java)!!.onReceiveKeyInfo(null)
        com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE.destroy()
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll()
        com.duowan.cydemex.gamesdk.GameSdkHelper.release()
        LoginApi.logout()
        idle()
    }

    private fun View.labelled(text: String): View? = when (this) {
        is TextView -> takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).labelled(text) }
        else -> null
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30)
        while (!condition() && System.nanoTime() < end) {
            Thread.sleep(10)
            idle()
        }
    }

    @Test
    fun aGuestSeatedByTheFirstKeyInfoShowsTheNameTheProfileServiceAnswers() {
        val app = RuntimeEnvironment.getApplication()
        JoinChannelIntent.of(1071, 2072).setNewTask(true).build().start(app)
        room = Robolectric.buildActivity(WatchLiveActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idle()
        LoveModelManager.getModel(GameCenterModel::class.java)!!
            .onReceiveKeyInfo("{\"room_info\":{\"ssid\":2072},\"game_type\":0,\"compere_info\":{\"uid\":777}}")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
        var seat: View? = null
        waitFor { room!!.get().window.decorView.findViewById<View>(R.id.engagement_main_guest1).also { seat = it } != null }
        assertNotNull(seat)
        // the first seat broadcast (857) seats guest 9212; the room asks the profile service about the guest
        val seats = MakeFriendsPacket().apply {
            uri = 857
            wrapper = KeyInfoHolder().also { it.keyInfo = KeyInfo3().apply { guestSeats = arrayOf(SessionReport().apply { timestamp = 9212 }) } }
        }
        LoveModelManager.getModel(LoveEngagementModel::class.java)!!.onDataRecv(
            DataResponse().apply { payload = SvcDataResponse(SvcApp.MakeFriends.appid, PacketBuilder().build(857, MessageNano.toByteArray(seats))) })
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val profile = FtsUserProfile.FtsUserProfileMsg().setUri(3702)
        profile.batchGetUserProfileResp = FtsUserProfile.BatchGetUserProfileResp().apply {
            response = FtsUserProfile.ResponseHeader()
            userProfile = arrayOf(FtsUserProfile.UserProfile().setUid(9212).setNick("Lina"))
        }
        LoveModelManager.getModel(FtsUserProfileModel::class.java)!!.onReceive(com.duowan.yylove.yysdkpackage.svc.SvcApp.FtsUserProfile.appid,
            ProtoPacker().packData(3702, MessageNano.toByteArray(profile)))

        waitFor { seat!!.labelled("Lina") != null }
        assertNotNull("the seat shows the guest's name with no later key info", seat!!.labelled("Lina"))
    }
}
