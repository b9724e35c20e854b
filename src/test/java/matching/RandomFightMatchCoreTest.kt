/*
 * Checks the random fight match core against key info broadcasts from the channel fight model and
 * against a leave-channel event. Setup runs the launch task and takes the fight model from the
 * model manager. Teardown resets the model and clears the notification center. keyInfo() sends a
 * broadcast with a status and an optional matched room, each carrying a later server time. It then
 * idles the main looper so posted updates reach the core before assertions.
 */
package matching

import android.os.Looper
import app.proto.BundleMessage
import app.proto.ChannelKeyInfo
import app.proto.InviteYYComperePlayResp
import com.cydemex.mobile.garnedex.matching.bean.RFMatchingStatus
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import leavechannel.LeaveChannelEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import packet.PacketBuilder
import proto.AllaDorKeyInfo

/**
 * The random fight's matching state (the loveaudiolive factory's VelbeNoController): the channel fight's key info
 * (AllaDorModel2, play type 7) tells it whether a match still holds, and leaving the channel forgets it.
 */
@RunWith(RobolectricTestRunner::class)
class RandomFightMatchCoreTest {

    private lateinit var fight: AllaDorModel2
    private val core = RandomFightMatchCoreImpl()
    private var serverTime = 100L

    @Before
    fun createTheModels() {
        MainSyncVLModelTask().run()
        fight = LoveModelManager.getModel2(AllaDorModel2::class.java)!!
    }

    @After
    fun resetTheFight() {
        fight.reset()
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll()
    }

    /** The fight service's key info broadcast; a matched fight names the other room. */
    private fun keyInfo(status: Int, matchedRoom: ChannelKeyInfo?) {
        // Raising the time on each call gives every broadcast a later server time than the one
        // before.
        serverTime++
        fight.onReceive(SvcApp.AllaDor.appid, PacketBuilder().build(300, MessageNano.toByteArray(BundleMessage().apply {
            // The packet and the message body carry the same uri, 300.
            uint32Field1 = 300
            int64Field5 = serverTime
            keyInfoBroadcast = BundleMessage.KeyInfoMsg().apply {
                keyInfo = AllaDorKeyInfo().apply {
                    this.status = status
                    duration = 300
                    matchedInfo = matchedRoom
                }
            }
        })))
        // Runs main-thread work the broadcast posted, so the core's status is updated before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aKeyInfoWithoutAMatchedRoomEndsAMatchButNotAMatching() {
        core.updateMatchStatus(RFMatchingStatus.MATCHED)
        // Status 2 with a matched room keeps MATCHED.
        keyInfo(2, ChannelKeyInfo().apply { sid = 5; ssid = 6 })
        assertEquals(RFMatchingStatus.MATCHED, core.getCurrentMatchStatus())

        // A broadcast without a matched room ends the match, giving NONE.
        keyInfo(4, null)
        assertEquals(RFMatchingStatus.NONE, core.getCurrentMatchStatus())

        // a match being looked for is not ended by the fight's key info
        core.updateMatchStatus(RFMatchingStatus.MATCHING)
        // The same status that kept MATCHED, now without a room, leaves MATCHING untouched.
        keyInfo(2, null)
        assertEquals(RFMatchingStatus.MATCHING, core.getCurrentMatchStatus())
    }

    @Test
    fun aNewMatchingDropsTheLastInviteAnswerAndLeavingTheChannelForgetsAll() {
        val answer = InviteYYComperePlayResp()
        core.saveInviteYYComperePlayResp(answer)
        core.updateMatchStatus(RFMatchingStatus.INVITING)
        // A saved answer survives the move to INVITING.
        assertSame(answer, core.getInviteYYComperePlayResp())
        core.updateMatchStatus(RFMatchingStatus.MATCHING)
        // The move to MATCHING is expected to drop the saved answer.
        assertNull(core.getInviteYYComperePlayResp())

        core.saveInviteYYComperePlayResp(answer)
        core.updateMatchStatus(RFMatchingStatus.MATCHED)
        // The event goes out on the event bus; idling the main looper delivers it before the
        // checks.
        EventBus.getDefault().post(LeaveChannelEvent())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RFMatchingStatus.NONE, core.getCurrentMatchStatus())
        assertNull(core.getInviteYYComperePlayResp())
    }
}
