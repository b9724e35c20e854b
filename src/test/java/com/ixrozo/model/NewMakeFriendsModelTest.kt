package com.ixrozo.model

import app.proto.KeyInfo3
import app.proto.MakeFriendsPacket
import com.cydemex.mobile.env.SvcApp
import com.duowan.cydemex.LiveTemplateManager
import com.duowan.cydemex.engagement.SignIn
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi
import com.duowan.cydemex.protocol.nano.Yyfriend
import com.google.protobuf.nano.MessageNano
import com.bratevik.outlet.IProtoMgr
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.androidlib.util.notification.NotificationCenter
import org.junit.Before
import com.duowan.cydemex.yysdkpackage.login.LoginApi as AppLogin
import nativemap.java.Types
import nativemap.java.callback.NativeMapModelCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import packet.PacketBuilder
import packet.PacketParser
import proto.KeyInfoHolder

/**
 * The dating room's make-friends service (NewMakeFriendsModel, which the host module's model
 * factory creates) as the room's compere tile calls it: the take-seat mode goes to the service and
 * its answer comes back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
class NewMakeFriendsModelTest {

    @Before
    fun start() {
        MainSyncVLModelTask().run()
        // the start's login init opens the protocol SDK whose service channel carries the models' packets
        if (IProtoMgr.instance().svc == null) {
            AppLogin.init()
        }
        IProtoMgr.svcDataSent().clear()
    }

    @After
    fun tearDown() {
        IProtoMgr.svcDataSent().clear()
        NotificationCenter.INSTANCE.removeAll()
        LiveTemplateManager.INSTANCE.unInit()
    }

    private fun lastSent(): Yyfriend.FriendsTemplate {
        val last = IProtoMgr.svcDataSent().last { it.appId == SvcApp.MakeFriends.appid }
        return Yyfriend.FriendsTemplate.parseFrom(PacketParser().extractPayload(last.data))
    }

    /** The manual take-seat mode is sent as request 821, and the service's answer 822 reaches the caller with its code. */
    @Test
    fun theTakeSeatModeIsSentAndItsAnswerReachesTheCaller() {
        val answers = ArrayList<Types.TResponseCode>()
        val callback = NativeMapModelCallback.SendUpdateTakeSeatModeReqCallback { answers.add(it) }
        NewMakeFriendsModel.getInstance()!!.sendUpdateTakeSeatModeReq(Types.THolingMode.EHolingModeManual, callback)
        ShadowLooper.idleMainLooper()

        val sent = lastSent()
        assertEquals(821, sent.uri)
        assertEquals(Types.THolingMode.EHolingModeManual.value, sent.compereUpdateHolingModeReq.holingMode)
        assertTrue(answers.isEmpty())

        val reply = Yyfriend.FriendsTemplate().apply {
            uri = 822
            compereUpdateHolingModeResp = Yyfriend.CompereUpdateHolingModeResp().apply {
                response = Yyfriend.ResponseHeader().apply { respCode = 1 }
            }
        }
        NewMakeFriendsModel.getInstance()!!.onReceive(SvcApp.MakeFriends.appid, PacketBuilder().build(822, MessageNano.toByteArray(reply)))
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(Types.TResponseCode.kRespPermissionDeny), answers)
    }

    private fun receive(type: Int, fill: Yyfriend.FriendsTemplate.() -> Unit) {
        val packet = Yyfriend.FriendsTemplate().apply { uri = type; fill() }
        NewMakeFriendsModel.getInstance()!!.onReceive(SvcApp.MakeFriends.appid, PacketBuilder().build(type, MessageNano.toByteArray(packet)))
        ShadowLooper.idleMainLooper()
    }

    /** The service's answer to entering the room (802) with this key info. */
    private fun enter(keyInfo: Yyfriend.ActivityKeyInfo) = receive(802) {
        userEnterResp = Yyfriend.UserEnterResp().apply {
            response = Yyfriend.ResponseHeader().apply { respCode = 0 }
            activityKeyInfo = keyInfo
        }
    }

    /** A user who enters a room where they are the compere of a started activity (status 1) gets the mic opened. */
    @Test
    fun theCompereOfAStartedActivityGetsTheMicOpenedOnEntering() {
        SignIn.byPhone("13800000181")
        try {
            MediaWatchApi.closeMic()
            // the room's key info so far named no compere
            receive(857) {
                keyInfoBroadcast = Yyfriend.KeyInfoBroadcast().apply { activityKeyInfo = Yyfriend.ActivityKeyInfo() }
            }
            enter(Yyfriend.ActivityKeyInfo().setActivityStatus(1).apply {
                compereInfo = Yyfriend.CompereInfo().setUid(AppLogin.uid)
            })
            assertTrue(MediaWatchApi.isMicOpen())
        } finally {
            AppLogin.logout()
        }
    }

    /** The crystal seat's rest time is in seconds: a deadline 60 s after the server time (seconds) leaves about 60. */
    @Test
    fun theCrystalSeatRestTimeIsGivenInSeconds() {
        val now = System.currentTimeMillis() / 1000
        // the engagement service's key info brings the server time (in seconds, in the upper 32 bits)
        val clock = MakeFriendsPacket().apply {
            uri = 857
            serverTimeRaw = now shl 32
            wrapper = KeyInfoHolder().apply { keyInfo = KeyInfo3() }
        }
        LoveModelManager.getModelNullable(LoveEngagementModel::class.java)!!
            .onReceive(SvcApp.MakeFriends.appid, PacketBuilder().build(857, MessageNano.toByteArray(clock)))
        enter(Yyfriend.ActivityKeyInfo().setCrystalSeizeDeadline((now + 60).toInt()).setLeastCrystalCount(1))
        // more than 60 ms later, so a rest time counted in ms would already be over
        Thread.sleep(100)

        val left = NewMakeFriendsModel.getInstance()!!.getCrystalSeatRestSeconds()
        assertTrue("left $left", left in 50L..60L)
    }
}
