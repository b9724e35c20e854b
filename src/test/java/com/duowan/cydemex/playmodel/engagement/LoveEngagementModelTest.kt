/*
 * Feeds make-friends packets, built with PacketBuilder and tagged with an appid, straight into the
 * model's onDataRecv. The test then reads the model's fields with no looper step in between. A
 * fake login service reports uid 42 as the signed-in user, and a user info service knows nobody;
 * both are registered with the logger and publisher before each test. The tests cover candidate
 * lists (URI 858), role answers (866), join answers (804), activity notices (856) heard on
 * LoveModelBus, and the enter answer (802).
 */
package com.duowan.cydemex.playmodel.engagement

import android.app.Application
import app.plugin2.LoveModelPublisher
import app.proto.ActivityInfo2
import app.proto.KeyInfo3
import app.proto.MakeFriendsPacket
import app.svc.SvcDataResponse
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.model.basemodel.services.YYLoggerService
import com.duowan.cydemex.protocol.nano.Yyfriend
import com.duowan.yylovemodel.LoveModelBus
import events.ActivityInfoUpdatedArgs
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.android.yyloveplaysdk.modelbase.services.UserInfoService
import datachannel.DataResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import packet.PacketBuilder
import proto.CandidateInfo
import proto.CandidateListAck
import proto.ResultHeader
import proto.RoleInfoAck
import proto.UserJoinAck
import services.LoginService

/**
 * The engagement model reads the make-friends packets that the svc data channel hands it: the
 * waiting lists, the role answer and the join answer set the room's state the room's views read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoveEngagementModelTest {

    /**
     * The signed-in uid, also placed among the candidates so that the model can find the user in
     * the lists.
     */
    private val me = 42L
    private val model = LoveEngagementModel()

    /** The signed-in user, as the login service of the running program reports it. */
    private class SignedIn(private val uid: Long) : LoginService() {
        override fun getUid() = uid
    }

    /** A user info service that knows nobody yet. */
    private class NoProfiles : UserInfoService() {
        /**
         * Every lookup comes back empty: zero users, a null profile, grade 0 and listener calls
         * that do nothing.
         */
        override fun getUserCount() = 0
        override fun getUserInfo(uid: Long): UserInfoService.BaseUserInfo? = null
        override fun addListener(listener: UsersInfoListener) {}
        override fun removeListener(listener: UsersInfoListener) {}
        override fun getValreLinNobleGrade() = 0
        override fun getUserInfos(uids: MutableList<Long>) {}
        override fun addOnUsersInfoUpdateListener(listener: OnUsersInfoUpdateListener) {}
        override fun removeOnUsersInfoUpdateListener(listener: OnUsersInfoUpdateListener) {}
    }

    @Before
    fun services() {
        LoveModelManager.getInstance().registerService(YYLoggerService()).registerService(LoveModelPublisher())
            .registerService(SignedIn(me)).registerService(NoProfiles())
    }

    /**
     * The appid defaults to the make-friends app; the Puzzle appid checks that other apps' packets
     * are ignored.
     */
    private fun receive(uri: Int, fill: (MakeFriendsPacket) -> Unit, appid: Int = SvcApp.MakeFriends.appid) {
        val packet = MakeFriendsPacket()
        packet.uri = uri
        fill(packet)
        val response = DataResponse()
        response.payload = SvcDataResponse(appid, PacketBuilder().build(uri, MessageNano.toByteArray(packet)))
        model.onDataRecv(response)
    }

    /**
     * The character defaults to 0; the user's own entry uses 3.
     */
    private fun candidate(uid: Long, character: Int = 0) = CandidateInfo().also { it.uid = uid; it.character = character }

    @Test
    fun waitingListsPutTheUserFirstAndKeepTheServersPlace() {
        receive(858, {
            it.candidateListAck = CandidateListAck().also { ack ->
                ack.maleCandidates = arrayOf(candidate(7), candidate(8), candidate(me, 3))
                ack.femaleCandidates = arrayOf(candidate(9))
            }
        })

        // The user sat at index 2 of the server's male list [7, 8, 42]. waitPosition keeps that 2,
        // while maleCandidates moves the user first, giving [42, 7, 8].
        assertEquals(2, model.waitPosition)
        assertEquals(listOf(me, 7L, 8L), model.maleCandidates.map { it.uid })
        assertEquals(listOf(9L), model.femaleCandidates.map { it.uid })
        assertEquals(true, model.isSelfCandidate)

        // a list without the user clears the place
        receive(858, { it.candidateListAck = CandidateListAck().also { ack -> ack.maleCandidates = arrayOf(candidate(7)) } })
        // -1 stands for not being on the list, and isSelfCandidate turns false along with it.
        assertEquals(-1, model.waitPosition)
        assertEquals(false, model.isSelfCandidate)
    }

    @Test
    fun roleAndJoinAnswersSetTheUsersState() {
        // A fresh ResultHeader has code 0, which the model takes as success, so role becomes 2.
        receive(866, { it.roleInfoAck = RoleInfoAck().also { ack -> ack.header = ResultHeader(); ack.role = 2 } })
        assertEquals(2, model.role)

        // a failed role answer keeps the role
        receive(866, { it.roleInfoAck = RoleInfoAck().also { ack -> ack.header = ResultHeader().also { h -> h.code = 5 }; ack.role = 1 } })
        // Code 5 makes the model drop the answer's role 1, so role stays 2.
        assertEquals(2, model.role)

        receive(804, {
            it.userJoinAck = UserJoinAck().also { ack -> ack.header = ResultHeader(); ack.myPosition = -1; ack.waitPosition = 4; ack.role = 3 }
        })
        // The join answer sets waitPosition 4 and role 3; its myPosition of -1 is not asserted.
        assertEquals(4, model.waitPosition)
        assertEquals(3, model.role)
    }

    @Test
    fun packetsOfOtherAppsAndBrokenPacketsAreIgnored() {
        receive(866, { it.roleInfoAck = RoleInfoAck().also { ack -> ack.header = ResultHeader(); ack.role = 2 } }, appid = SvcApp.Puzzle.appid)
        // 0 is the role of a model that never took an answer; the packet sent under the Puzzle
        // appid left it there.
        assertEquals(0, model.role)

        // an answer whose part is missing is dropped without harm
        receive(804, {})
        // A packet with URI 804 but no userJoinAck leaves waitPosition at -1 and no key info, and
        // throws nothing.
        assertEquals(-1, model.waitPosition)
        assertNull(model.getKeyInfo)
    }

    @Test
    fun activityNoticeCarriesTheLoverAndTheKickOfTheServersBroadcast() {
        val seen = ArrayList<ActivityInfoUpdatedArgs>()
        val subscription = LoveModelBus.INSTANCE.get().register(ActivityInfoUpdatedArgs::class.java).subscribe { seen.add(it) }
        val broadcast = Yyfriend.ActivityInfoBroadcast()
        broadcast.publishLover = Yyfriend.PublishLover().setGuestUid(7).setLoverUid(9)
        broadcast.guestLeave = Yyfriend.GuestLeave().setUid(8).setReason(1)
        broadcast.turntableResult = Yyfriend.TurntableResult().setResult(4)
        // The Yyfriend broadcast becomes an ActivityInfo2 by serialising it and merging the bytes,
        // so values travel only through fields that share numbers in both message types.
        receive(856, { it.notice = MessageNano.mergeFrom(ActivityInfo2(), MessageNano.toByteArray(broadcast)) })
        subscription.dispose()

        // single() fails unless exactly one ActivityInfoUpdatedArgs was published for the notice.
        val notice = seen.single().ack
        // Traced values: guest 7 and lover 9 from the lover part, uid 8 and reason 1 from the
        // leave part, and result 4 from the turntable.
        assertEquals(listOf(7L, 9L, 8L, 1L, 4L), listOf(notice.loverInfo.uid, notice.loverInfo.loverUid, notice.kickInfo.uid, notice.kickInfo.reason.toLong(), notice.turntableResult.result.toLong()))
        // No revival part was set, so the notice carries none.
        assertNull(notice.revivalInfo)
    }

    /** The room's enter answer without an activity key info (no activity running) still tells the room that the user is in. */
    @Test
    fun anEnterAnswerWithoutKeyInfoStillTellsTheRoom() {
        val seen = ArrayList<events.UserEnterAcked>()
        val subscription = LoveModelBus.INSTANCE.get().register(events.UserEnterAcked::class.java).subscribe { seen.add(it) }
        receive(802, { it.userEnterResp = proto.UserEnterResp() })
        subscription.dispose()

        // An empty UserEnterResp still publishes exactly one UserEnterAcked.
        assertEquals(1, seen.size)
    }
}
