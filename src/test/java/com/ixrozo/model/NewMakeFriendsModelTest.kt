package com.ixrozo.model

import com.cydemex.mobile.env.SvcApp
import com.duowan.cydemex.LiveTemplateManager
import com.duowan.cydemex.protocol.nano.Yyfriend
import com.google.protobuf.nano.MessageNano
import com.bratevik.outlet.IProtoMgr
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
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
}
