/*
 * Drives LoveMidaTiaModel in two ways: make-friends packets go into onDataRecv as svc responses,
 * and activity pushes go into onMidaTiaPushEvent wrapped in ActivityInfoUpdatedArgs.
 * ActivityResumed and RevivalInfoEvent posts from LoveModelBus land together in one list, which
 * each test filters by type. Setup registers the services before subscribing, and teardown
 * disposes both subscriptions.
 */
package com.duowan.cydemex.playmodel.midatia

import android.app.Application
import app.plugin2.LoveModelPublisher
import app.proto.ActivityInfo2
import app.proto.CounterMessage2
import app.proto.MakeFriendsPacket
import app.svc.SvcDataResponse
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.model.basemodel.services.YYLoggerService
import com.duowan.cydemex.playmodel.midatia.entity.FightTeam
import com.duowan.cydemex.protocol.nano.Yyfriend
import com.duowan.yylovemodel.LoveModelBus
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import datachannel.DataResponse
import eventargs.ActivityResumed
import eventargs.RevivalInfoEvent
import events.ActivityInfoUpdatedArgs
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import packet.PacketBuilder
import proto.BattleGroupTeamInfoResp
import proto.JoinBattleGroupTeamResp
import proto.ResultHeader

/**
 * The team fight model reads its answers from the make-friends packets and tells the room which
 * team the user is in; activity pushes report revivals and keep the last turntable result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoveMidaTiaModelTest {

    private val model = LoveMidaTiaModel()
    /**
     * Both event types in arrival order; an empty list means the model posted neither.
     */
    private val seen = ArrayList<Any>()
    private val subscriptions = CompositeDisposable()

    @Before
    fun services() {
        LoveModelManager.getInstance().registerService(YYLoggerService()).registerService(LoveModelPublisher())
        // The subscriptions are taken before any test sends anything, so every post the tests
        // cause is caught.
        subscriptions.add(LoveModelBus.INSTANCE.get().register(ActivityResumed::class.java).subscribe { seen.add(it) })
        subscriptions.add(LoveModelBus.INSTANCE.get().register(RevivalInfoEvent::class.java).subscribe { seen.add(it) })
    }

    @After
    fun done() = subscriptions.dispose()

    private fun receive(uri: Int, fill: (MakeFriendsPacket) -> Unit) {
        val packet = MakeFriendsPacket()
        packet.uri = uri
        fill(packet)
        val response = DataResponse()
        response.payload = SvcDataResponse(SvcApp.MakeFriends.appid, PacketBuilder().build(uri, MessageNano.toByteArray(packet)))
        model.onDataRecv(response)
    }

    private fun header(code: Int) = ResultHeader().also { it.code = code }

    @Test
    fun teamAnswersTellTheRoomTheUsersTeam() {
        // URI 962 with code 0 and team 2; the assertion below maps team 2 to FIGHT_TEAM_RIGHT.
        receive(962) { it.battleGroupTeamInfoResp = BattleGroupTeamInfoResp().also { r -> r.header = header(0); r.team = 2 } }
        // a failed join keeps the team and still reports its code
        receive(960) { it.joinBattleGroupTeamResp = JoinBattleGroupTeamResp().also { r -> r.payload = header(7); r.count = 1 } }

        val answers = seen.filterIsInstance<ActivityResumed>().map { it.code to it.team }
        // Each answer posts one ActivityResumed. The info answer reports 0 and RIGHT, and the
        // failed join reports its code 7 and still RIGHT, since the team is unchanged.
        assertEquals(listOf(0 to FightTeam.FIGHT_TEAM_RIGHT, 7 to FightTeam.FIGHT_TEAM_RIGHT), answers)
    }

    @Test
    fun activityPushesReportRevivalsAndKeepTheTurntableResult() {
        val push = ActivityInfo2()
        // Start time 11, end time 22 and page count 3 come out as fromUid, toUid and toPos in the
        // revival event.
        push.revivalInfo = CounterMessage2().also { it.startTime = 11; it.endTime = 22; it.pageCount = 3 }
        push.turntableResult = Yyfriend.TurntableResult().setResult(9)
        model.onMidaTiaPushEvent(ActivityInfoUpdatedArgs(push))

        val revival = seen.filterIsInstance<RevivalInfoEvent>().single()
        // single() also requires exactly one revival event from this push.
        assertEquals(listOf(11L, 22L, 3L), listOf(revival.fromUid, revival.toUid, revival.toPos.toLong()))
        // the first result of a round is kept whatever it is; later ones only when in 1..7
        assertEquals(9, model.lastTurntableResult!!.result)
        // 12 is outside 1..7, so the kept result stays 9.
        model.onMidaTiaPushEvent(ActivityInfoUpdatedArgs(ActivityInfo2().also { it.turntableResult = Yyfriend.TurntableResult().setResult(12) }))
        assertEquals(9, model.lastTurntableResult!!.result)
        // 4 is inside 1..7, so it replaces 9.
        model.onMidaTiaPushEvent(ActivityInfoUpdatedArgs(ActivityInfo2().also { it.turntableResult = Yyfriend.TurntableResult().setResult(4) }))
        assertEquals(4, model.lastTurntableResult!!.result)
    }

    @Test
    fun aPushWithoutPartsChangesNothing() {
        model.onMidaTiaPushEvent(ActivityInfoUpdatedArgs(ActivityInfo2()))
        // No turntable result was ever pushed, so the kept result is still null.
        assertNull(model.lastTurntableResult)
        // No event of either type was posted.
        assertEquals(emptyList<Any>(), seen)
    }
}
