package com.yy.love.multi

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.proto.KeyInfo2
import app.proto.KeyInfoErrorResult
import app.proto.ProtoEnvelope
import app.proto.VideoDatingGuest
import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel
import com.bratevik.outlet.IProtoMgr
import com.cydemex.gameapi.SvcApp
import com.duowan.cydemex.R
import com.duowan.cydemex.engagement.answerProfile
import com.duowan.cydemex.engagement.enterLoveRoom
import com.duowan.cydemex.engagement.labelled
import com.duowan.cydemex.engagement.leaveLoveRoom
import com.duowan.cydemex.engagement.signInForLoveRoom
import com.duowan.cydemex.engagement.waitFor
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.util.proto.ProtoUnpacker
import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity
import com.duowan.yylove.yysdkpackage.svc.eventargs.OnSvcDataReceive_EventArgs
import com.google.protobuf.nano.MessageNano
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.dreamer.plugin.liveanchorapi.CameraConfig
import com.yy.love.multi.allador.model.LovePluginEvdaNexModel
import com.yy.mobile.RxBus
import com.yy.mobile.sdkwrapper.servicespi.ServiceSpi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import packet.PacketBuilder
import proto.AllaDorMessage
import proto.FightInfo
import proto.VideoPlayInfo
import java.lang.reflect.Proxy
import java.time.Duration

/** The love room's video rooms, opened by a channel jump and turned to their play type by the room's key info. */
@RunWith(RobolectricTestRunner::class)
class VideoRoomsTest {
    private var room: ActivityController<WatchLiveActivity>? = null

    @Before
    fun signIn() = signInForLoveRoom("13900000736")

    @After
    fun leaveTheRoom() {
        leaveLoveRoom(room)
        LovePluginEvdaNexModel.getInstance().parseServerTime(0L)
        LovePluginEvdaNexModel.getInstance().updateFightInfo(null)
        IProtoMgr.svcDataSent().clear()
    }

    /** The host's live plugin is not loaded: joining a video PK team says so, and the room goes on. */
    @Test
    fun theVideoPkJoinSaysTheLiveIsStillStarting() {
        val root = enterVideoRoom(18)
        var join: View? = null
        waitFor { root.labelled("加入橙队").also { join = it } != null }
        join!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast)
        assertEquals("开播业务启动中，请稍后再试", toast.text.toString())
    }

    /** The video fight asks for the fight when its play type starts; the answer fills the panel and counts down, the end stops it. */
    @Test
    fun theFightInfoTheServerSendsFillsTheVideoFightPanel() {
        IProtoMgr.svcDataSent().clear()
        val root = enterVideoRoom(19)
        val asked = IProtoMgr.svcDataSent().filter { it.appId == SvcApp.EvdaNex.getAppid() }
            .map { AllaDorMessage.parseFrom(ProtoUnpacker().unpackData(it.data)).uri }
        assertTrue(asked.toString(), 8939 in asked)

        val now = System.currentTimeMillis() / 1000
        receiveFightInfo(8940, 1, now)
        // each charm digit turns 500 ms after the update, the time ticks each second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("0003000", digits(root.findViewById(R.id.evdanex_tv_green_charm_count)))
        assertEquals("0000120", digits(root.findViewById(R.id.evdanex_tv_yellow_charm_count)))
        val time = root.findViewById<TextView>(R.id.evdanex_tv_battle_time)
        assertEquals("02:59", time.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("02:57", time.text.toString())

        // the fight's end (state 3) comes as a broadcast: the countdown stops
        receiveFightInfo(8941, 3, now)
        assertEquals("00:00", time.text.toString())
    }

    /** The seats ask for their guests' names beside the empty seats (uid 0), so a key info's guests get theirs. */
    @Test
    fun aVideoFightKeyInfoNamesItsGuestsBesideTheEmptySeats() {
        val root = enterVideoRoom(19)
        val keyInfo = ProtoEnvelope().apply {
            uri = 500
            keyInfoResult = KeyInfoErrorResult().apply {
                child = KeyInfo2().apply {
                    gameStatus = 1
                    // seats 2 and 4 taken, the others empty (uid 0)
                    guests = Array(6) { guest(it, mapOf(1 to 9301L, 3 to 9303L)[it] ?: 0L) }
                }
            }
        }
        ServiceSpi.instance().receive(SvcApp.VideoDating.getAppid(), PacketBuilder().build(500, MessageNano.toByteArray(keyInfo)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        answerProfile(9301, "Anna")
        answerProfile(9303, "Bea")

        waitFor { root.labelled("Anna") != null && root.labelled("Bea") != null }
        assertNotNull(root.labelled("Anna"))
        assertNotNull(root.labelled("Bea"))
    }

    /** Leaving the video fight for the party stops the (never opened) camera's preview, switches the room's core to the party's and hears the next change. */
    @Test
    fun leavingTheVideoFightSwitchesTheRoomToThePartyAndBack() {
        enterVideoRoom(19)
        val business = SyleVelLiveBusinessModel.getInstance()
        val fight = business.businessCore
        assertNotNull(fight)

        turnTo(8)
        val party = business.businessCore
        assertNotNull(party)
        assertNotSame(fight, party)

        turnTo(19)
        assertSame(fight, business.businessCore)
    }

    /** A love room left by the back key ends its models: in the next room, one play-type change is handled once. */
    @Test
    fun theRoomAfterOneLeftByTheBackKeyHandlesAPlayTypeChangeOnce() {
        val camera = DartsApi.getDartsNullable(CameraConfig::class.java)
        var previewChecks = 0
        // the camera that each handling of a change from play type 19 asks whether it previews
        DartsApi.register(CameraConfig::class.java, Proxy.newProxyInstance(CameraConfig::class.java.classLoader, arrayOf(CameraConfig::class.java)) { _, method, _ ->
            if (method.name == "isPreviewing") previewChecks++
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as CameraConfig)
        try {
            enterVideoRoom(19)
            room!!.get().onBackPressed()
            room!!.pause().stop().destroy()

            enterVideoRoom(19)
            previewChecks = 0
            turnTo(8)
            assertEquals(1, previewChecks)
        } finally {
            DartsApi.register(CameraConfig::class.java, camera)
        }
    }

    private fun enterVideoRoom(playType: Int): View {
        room = enterLoveRoom(1091, 2092)
        turnTo(playType)
        return room!!.get().window.decorView
    }

    /** The room's key info turns it to [playType]. */
    private fun turnTo(playType: Int) {
        LoveModelManager.getModel(GameCenterModel::class.java)!!
            .onReceiveKeyInfo("{\"room_info\":{\"ssid\":2092},\"game_type\":$playType,\"compere_info\":{\"uid\":777}}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The video fight service's fight info (answer 8940 or broadcast 8941): team 1 has 120, team 2 3000, in a 180 s round. */
    private fun receiveFightInfo(uri: Int, state: Int, serverTime: Long) {
        val message = AllaDorMessage()
        message.uri = uri
        message.serverTime = serverTime
        message.fightInfo = FightInfo().apply {
            fightState = state
            roundEndTime = 180
            this.serverTime = serverTime
            punishmentInfo = VideoPlayInfo().apply { charm = 120 }
            loserPunishment = VideoPlayInfo().apply { charm = 3000 }
        }
        RxBus.getDefault().post(OnSvcDataReceive_EventArgs(SvcApp.EvdaNex.getAppid(), PacketBuilder().build(uri, MessageNano.toByteArray(message))))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun guest(position: Int, uid: Long) = VideoDatingGuest().apply { this.position = position; this.uid = uid }

    /** The digits a charm counter scrolls to, left to right. */
    private fun digits(counter: ViewGroup) =
        (0 until counter.childCount).joinToString("") { ReflectionHelpers.getField<Char>(counter.getChildAt(it), "targetDigit").toString() }
}
