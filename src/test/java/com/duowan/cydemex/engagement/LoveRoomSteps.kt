package com.duowan.cydemex.engagement

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.proto.KeyInfo3
import app.proto.MakeFriendsPacket
import app.proto.SessionReport
import app.svc.SvcDataResponse
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.protocol.nano.FtsUserProfile
import com.duowan.cydemex.util.proto.ProtoPacker
import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity
import com.duowan.yylove.user.FtsUserProfileModel
import com.garvato.core.live.livecore.JoinChannelIntent
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import datachannel.DataResponse
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import packet.PacketBuilder
import proto.KeyInfoHolder

// Steps of the rooms' tests, taken as the program takes them: a channel jump into the love room with the dispatcher's key info,
// a seat broadcast, the profile service's answer; and the view that shows a word.

/** The first view under this one whose text reads [text]. */
fun View.labelled(text: String): View? = when (this) {
    is TextView -> takeIf { it.text.toString() == text }
    is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).labelled(text) }
    else -> null
}

/** Runs the main looper until [condition] holds or 30 s have passed: background threads answer in their own time. */
fun waitFor(condition: () -> Boolean) {
    val end = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30)
    while (!condition() && System.nanoTime() < end) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Starts the program's models and plugin buses as the love room's tests need them, with a user signed in by [phone]. */
fun signInForLoveRoom(phone: String) {
    com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run()
    com.duowan.cydemex.PluginBus.INSTANCE.get()
    com.duowan.yylovemodel.PluginBus.INSTANCE.get()
    SignIn.byPhone(phone)
}

/** Closes [room] and undoes what the love room left: its play type, its template, the observers, the game SDK bridge and the sign-in. */
fun leaveLoveRoom(room: ActivityController<WatchLiveActivity>?) {
    room?.pause()?.stop()?.destroy()
    LoveModelManager.getModel(GameCenterModel::class.java)!!.onReceiveKeyInfo(null)
    com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE.destroy()
    com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll()
    com.duowan.cydemex.gamesdk.GameSdkHelper.release()
    com.duowan.cydemex.yysdkpackage.login.LoginApi.logout()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Opens channel [sid]/[ssid] by a channel jump; the dispatcher's key info makes it an engagement love room (play type 0) with compere 777, and the room loads its common components. */
fun enterLoveRoom(sid: Long, ssid: Long): ActivityController<WatchLiveActivity> {
    val app = RuntimeEnvironment.getApplication()
    JoinChannelIntent.of(sid, ssid).setNewTask(true).build().start(app)
    val room = Robolectric.buildActivity(WatchLiveActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    shadowOf(Looper.getMainLooper()).idle()
    LoveModelManager.getModel(GameCenterModel::class.java)!!
        .onReceiveKeyInfo("{\"room_info\":{\"ssid\":$ssid},\"game_type\":0,\"compere_info\":{\"uid\":777}}")
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
    return room
}

/** The love room's seat broadcast (857) seating [guest]; the room asks the profile service about the guest 300 ms later. */
fun seatGuest(guest: Long) = pushKeyInfo(KeyInfo3().apply { guestSeats = arrayOf(SessionReport().apply { timestamp = guest }) })

/** The engagement service's key info push (uri 857), as the svc link hands it to the play SDK's engagement model. */
fun pushKeyInfo(keyInfo: KeyInfo3) {
    val packet = MakeFriendsPacket().apply { uri = 857; wrapper = KeyInfoHolder().also { it.keyInfo = keyInfo } }
    LoveModelManager.getModel(LoveEngagementModel::class.java)!!.onDataRecv(
        DataResponse().apply { payload = SvcDataResponse(SvcApp.MakeFriends.appid, PacketBuilder().build(857, MessageNano.toByteArray(packet))) })
}

/** The profile service's answer (3702): user [uid] is called [nick]. */
fun answerProfile(uid: Long, nick: String) {
    val profile = FtsUserProfile.FtsUserProfileMsg().setUri(3702)
    profile.batchGetUserProfileResp = FtsUserProfile.BatchGetUserProfileResp().apply {
        response = FtsUserProfile.ResponseHeader()
        userProfile = arrayOf(FtsUserProfile.UserProfile().setUid(uid).setNick(nick))
    }
    LoveModelManager.getModel(FtsUserProfileModel::class.java)!!.onReceive(com.duowan.yylove.yysdkpackage.svc.SvcApp.FtsUserProfile.appid,
        ProtoPacker().packData(3702, MessageNano.toByteArray(profile)))
}
