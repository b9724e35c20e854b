package com.duowan.cydemex.playmodel.allador

import app.proto.BundleMessage
import app.proto.GuestInfo
import eventargs.DeadSeatEvent
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import packet.PacketBuilder
import proto.AllaDorKeyInfo

/** The channel fight's key info model (play type 7) as the play factory makes it, fed the fight service's broadcasts. */
@RunWith(RobolectricTestRunner::class)
class AllaDorModel2Test {

    private lateinit var model: AllaDorModel2

    @Before
    fun createTheModels() {
        MainSyncVLModelTask().run()
        model = LoveModelManager.getModel2(AllaDorModel2::class.java)!!
    }

    @After
    fun resetTheFight() {
        model.reset()
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll()
    }

    // the fight reads a guest's dead status (2: dead) from its level
    private fun guest(deadStatus: Int) = GuestInfo().apply { uid = 7L; level = deadStatus }

    private fun keyInfo(serverTime: Long, status: Int, left: Array<GuestInfo> = arrayOf(), right: Array<GuestInfo> = arrayOf(), matchedOwner: Long = 0L, matchedSid: Long = 0L): ByteArray =
        PacketBuilder().build(300, MessageNano.toByteArray(BundleMessage().apply {
            uint32Field1 = 300
            int64Field5 = serverTime
            keyInfoBroadcast = BundleMessage.KeyInfoMsg().apply {
                keyInfo = AllaDorKeyInfo().apply {
                    this.status = status
                    startTime = (System.currentTimeMillis() / 1000).toInt()
                    duration = 300
                    leftGuestInfo = left
                    rightGuestInfo = right
                    if (matchedOwner > 0) matchedInfo = app.proto.ChannelKeyInfo().apply { uid = matchedOwner; sid = matchedSid }
                }
            }
        }))

    @Test
    fun theFightsStatusFollowsItsKeyInfoAndAnOlderBroadcastIsDropped() {
        model.onReceive(SvcApp.AllaDor.appid, keyInfo(10L, 2))
        assertEquals(2, model.gameStatus)

        // a broadcast the server sent before the last one changes nothing
        model.onReceive(SvcApp.AllaDor.appid, keyInfo(9L, 4))
        assertEquals(2, model.gameStatus)

        model.onReceive(SvcApp.AllaDor.appid, keyInfo(11L, 4))
        assertEquals(4, model.gameStatus)
    }

    @Test
    fun aSeatDyingDuringTheFightIsAnnouncedOnce() {
        val dead = mutableListOf<Int>()
        val seats = com.duowan.yylovemodel.PluginBus.INSTANCE.get().observeEvent(DeadSeatEvent::class.java).subscribe { dead.add(it.deadSeatNo) }

        // the right team's second seat (seat 5 of 0..7) dies
        model.onReceive(SvcApp.AllaDor.appid, keyInfo(10L, 2, right = arrayOf(guest(0), guest(2))))
        // it stays dead while the left team's first seat dies
        model.onReceive(SvcApp.AllaDor.appid, keyInfo(11L, 2, left = arrayOf(guest(2)), right = arrayOf(guest(0), guest(2))))
        seats.dispose()

        assertEquals(listOf(5, 0), dead)
    }

    /** The fight's revive check (FightComponent, on a dead seat) finds a seat's guest in its side's guests: seats 0-3 left, 4-7 right. */
    @Test
    fun aSeatsGuestIsReadFromItsSidesGuests() {
        model.onReceive(SvcApp.AllaDor.appid, keyInfo(10L, 2, left = arrayOf(GuestInfo(), GuestInfo(), guest(0)), right = arrayOf(GuestInfo(), guest(0))))

        assertEquals(listOf(false, true, false, true), listOf(1, 2, 4, 5).map { com.biz.love.pk.PKModelHelper.isSeatHasGuestByAllaDor(it) })
    }

    /** The avatar frame model fetches the frame of the matched channel's owner, whom the fight's key info names. */
    @Test
    fun theMatchedChannelsOwnerHasItsAvatarFrameFetched() {
        val link = datachannel.RecordingSvcLink()
        LoveModelManager.getInstance().setDataChannel(link)
        // the room's channel life cycle creates the channel models (the avatar frame model listens from then on)
        val channel = lifecycle.LifeCycleProviderFactory.getProvider(com.yy.android.yyloveannotation.LifeCycleProviderType.CHANNEL)
        channel.onCreate()
        try {
            model.onReceive(SvcApp.AllaDor.appid, keyInfo(10L, 2, matchedOwner = 901L))
        } finally {
            channel.onDestroy()
            LoveModelManager.getInstance().setDataChannel(intercept.SvcDataChannel())
        }

        val asked = link.sent.mapNotNull { (it.payload as? app.svc.ProtoSvcModel.UriPbData)?.msg }
            .filterIsInstance<proto.AvatarFrameRequest>().flatMap { it.uids.values.toList() }
        assertEquals(listOf(901L), asked)
    }

    /** With the key info filter on (AllaDorMonitor sets it when the config says so), a key info that names another matched channel is not taken for the last one. */
    @Test
    fun aKeyInfoWithAnotherMatchedChannelPassesTheFilter() {
        val heard = mutableListOf<Long?>()
        val listener = AllaDorListener { heard.add(it?.matchedInfo?.sid) }
        AllaDorKeyInfoNotifier.addListener(listener)
        model.setFilter { true }
        try {
            model.onReceive(SvcApp.AllaDor.appid, keyInfo(10L, 3, matchedOwner = 901L, matchedSid = 51L))
            model.onReceive(SvcApp.AllaDor.appid, keyInfo(11L, 3, matchedOwner = 902L, matchedSid = 52L))
        } finally {
            model.setFilter(null)
            AllaDorKeyInfoNotifier.removeListener(listener)
        }

        assertEquals(listOf(51L, 52L), heard)
    }

    /** The fight's mic card shows the matched channel's compere (the key info's matched uid) as the right compere. */
    @Test
    fun theMicCardsRightCompereIsTheMatchedChannelsCompere() {
        model.onReceive(SvcApp.AllaDor.appid, keyInfo(10L, 2, matchedOwner = 901L))

        assertEquals(901L, app.love.game.AllaDorMicCardMode(7).getRightCompereUid())
    }

    /** Leaving the fight for the team fight: the fight's audio model rereads the emptied forwarding list and stops forwarding through the media engine. */
    @Test
    fun leavingTheFightForTheTeamFightStopsItsAudioForwardingCleanly() {
        val gameCenter = LoveModelManager.getModel(com.duowan.cydemex.playmodel.gamecenter.GameCenterModel::class.java)!!
        // the room's channel life cycle creates the channel models
        val channel = lifecycle.LifeCycleProviderFactory.getProvider(com.yy.android.yyloveannotation.LifeCycleProviderType.CHANNEL)
        channel.onCreate()
        try {
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":7}")
            org.robolectric.shadows.ShadowLog.clear()
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":2}")
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
        } finally {
            gameCenter.onReceiveKeyInfo(null)
            channel.onDestroy()
        }

        assertEquals(emptyList<String>(), org.robolectric.shadows.ShadowLog.getLogsForTag("Sniper").map { it.msg }.filter { "onCrossAudioUidListChangeEvent" in it })
    }

    /** A fight that ends (status 2, then 3) with no punishment drawn and no matched channel in its key info still hands on its results. */
    @Test
    fun aFightEndingWithoutAPunishmentStillHandsOnItsResults() {
        val results = mutableListOf<Int>()
        val heard = com.duowan.yylovemodel.PluginBus.INSTANCE.get().observeEvent(app.allador.event.FightResultListHolder::class.java).subscribe { results.add(it.fightResults.size) }

        model.onReceive(SvcApp.AllaDor.appid, keyInfo(10L, 2, left = arrayOf(guest(0))))
        model.onReceive(SvcApp.AllaDor.appid, keyInfo(11L, 3, left = arrayOf(guest(0))))
        heard.dispose()

        // one result entry, for the left team's one guest
        assertEquals(listOf(1), results)
    }
}
