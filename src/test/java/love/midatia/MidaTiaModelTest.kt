/*
 * Feeds hand-built service packets to the team fight model and checks which side each seated guest
 * lands on. Setup runs the launch task that creates the models, takes this model from the model
 * manager and calls onCreate. Teardown destroys the model and clears the notification center.
 * packet() wraps an ack carrying the given uri and fields in a service packet, so onReceive sees
 * what the server would send.
 */
package love.midatia

import app.proto.GuestInfo3
import app.proto.KeyInfo
import app.proto.KeyInfoBroadcast
import app.proto.KeyInfoResp
import app.proto.MidaTiaAck
import app.proto.ResponseStatus
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.playmodel.newteamfight.state.seat.SeatState
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import packet.PacketBuilder

/** The team fight's (play type 2) model as the play factory makes it, fed the team fight service's packets. */
@RunWith(RobolectricTestRunner::class)
class MidaTiaModelTest {

    private lateinit var model: MidaTiaModel

    @Before
    fun createTheModels() {
        MainSyncVLModelTask().run()
        // The !! fails setup at once if the manager holds no such model.
        model = LoveModelManager.getModel2(MidaTiaModel::class.java)!!
        model.onCreate()
    }

    @After
    fun dropTheModel() {
        model.onDestroy()
        // Clears registrations made during the test so they do not reach the next one.
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll()
    }

    /**
     * Seat and position get the same value, so one number controls both.
     */
    private fun guest(uid: Long, seat: Int) = GuestInfo3().apply { this.uid = uid; this.seat = seat; position = seat }

    private fun keyInfo(vararg guests: GuestInfo3) = KeyInfo().apply { guestInfo = arrayOf(*guests) }

    private fun packet(uri: Int, fill: MidaTiaAck.() -> Unit): ByteArray =
        PacketBuilder().build(uri, MessageNano.toByteArray(MidaTiaAck().apply { this.uri = uri; fill() }))

    @Test
    fun theKeyInfoBroadcastPutsSeatsZeroToThreeLeftAndFourToSevenRight() {
        model.onReceive(SvcApp.FtsMidaTia.appid, packet(7013) {
            // Seats 3, 4, 7 and 8 sit on either side of each boundary: 3 is the last left seat, 4
            // the first right seat, 7 the last right seat, and 8 is outside both.
            keyInfoBroadcast = KeyInfoBroadcast().apply { keyInfo = keyInfo(guest(11L, 3), guest(12L, 4), guest(13L, 7), guest(14L, 8)) }
        })

        assertEquals(SeatState.LeftSeat, model.getSeatState(11L))
        assertEquals(SeatState.RightSeat, model.getSeatState(12L))
        assertEquals(SeatState.RightSeat, model.getSeatState(13L))
        // a ninth seat and a user the key info does not name have no team
        assertEquals(SeatState.None, model.getSeatState(14L))
        assertEquals(SeatState.None, model.getSeatState(99L))
    }

    @Test
    fun aKeyInfoAnswerCountsOnlyWithStatusZero() {
        // Each answer carries guest 21 on seat 5 and differs only in its status code.
        fun answer(code: Int) = model.onReceive(SvcApp.FtsMidaTia.appid, packet(7015) {
            keyInfoResp = KeyInfoResp().apply {
                status = ResponseStatus().apply { respCode = code }
                keyInfo = keyInfo(guest(21L, 5))
            }
        })

        // A non-zero code leaves the seat unknown; the same answer with code 0 then places the
        // guest on the right.
        answer(4)
        assertEquals(SeatState.None, model.getSeatState(21L))
        answer(0)
        assertEquals(SeatState.RightSeat, model.getSeatState(21L))
    }

    /** After leaving the play and entering it again, a seat request still waits for its answer (its watch is kept, not dropped at once). */
    @Test
    fun aSeatRequestAfterLeavingAndReenteringThePlayIsStillWatched() {
        model.onGrabLoveStateChanged(false)
        model.onGrabLoveStateChanged(true)
        model.reqGetSeat()

        // The disposables field is read by reflection; one live entry shows the seat request is
        // still being watched after leaving and re-entering.
        val watches: CompositeDisposable = ReflectionHelpers.getField(model, "disposables")
        assertFalse(watches.isDisposed)
        assertEquals(1, watches.size())
    }
}
