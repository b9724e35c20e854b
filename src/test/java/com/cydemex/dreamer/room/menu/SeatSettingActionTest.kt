/*
 * Tests the seat-settings entry that leads the "more" menu for a user on a seat. HostSeatEmoji is
 * registered as the IChannelSeltaDexApi implementation and records each three-argument show call
 * in a shared companion list. seats() delivers a seat broadcast that puts a uid into a seat's
 * timestamp field. clickSeatSettings() then taps the first menu entry and returns the Bundle the
 * component was shown with. After each test, reflection removes the registration so the API is
 * unregistered again.
 */
package com.cydemex.dreamer.room.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.proto.KeyInfo3
import app.proto.MakeFriendsPacket
import app.proto.SessionReport
import app.svc.SvcDataResponse
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.engagement.SignIn
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.core.api.IChannelSeltaDexApi
import com.yy.mobile.plugin.fennero.core.baseroom.bean.ZWRoomType
import com.yy.mobile.ylink.bridge.CoreApiManager
import datachannel.DataResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import packet.PacketBuilder
import proto.KeyInfoHolder

/**
 * The room's "more" menu for a user on a seat: its first entry is the seat settings, which opens
 * the host's seat emoji component; a homey room's special-seat user gets it without the emoji panel.
 */
@RunWith(RobolectricTestRunner::class)
class SeatSettingActionTest {

    /** The host's seat emoji component, as the host registers it. */
    class HostSeatEmoji : IChannelSeltaDexApi {
        /**
         * Only this three-argument overload records; the other two do nothing and are not checked.
         */
        override fun showSeltaDexComponent(activity: FragmentActivity, fragmentManager: FragmentManager, arguments: Bundle) {
            shown += Triple(activity, fragmentManager, arguments)
        }
        override fun showSeltaDexComponent(activity: FragmentActivity, fragmentManager: FragmentManager, arguments: Bundle, anchorView: Function0<View>) {}
        override fun putTopComponent(roomType: ZWRoomType, arguments: Bundle?, component: Class<*>) {}

        companion object {
            /**
             * Kept in the companion object because only the class is registered, so the test
             * cannot reach the instance that is used. It is cleared before each test.
             */
            val shown = ArrayList<Triple<FragmentActivity, FragmentManager, Bundle>>()
        }
    }

    @Before
    fun signInInAnEngagementRoom() {
        MainSyncVLModelTask().run()
        GlobalAppManager.application = RuntimeEnvironment.getApplication()
        SignIn.byPhone("13800000132")
        // The !! fails the test if the model is missing. The key info names room ssid 55, game
        // type 0 and compere uid 7.
        LoveModelManager.getModel(GameCenterModel::class.java)!!
            .onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":0,\"compere_info\":{\"uid\":7}}")
        // The class, not an instance, is registered, and CoreApiManager creates the instance
        // itself.
        CoreApiManager.getInstance().putApi(IChannelSeltaDexApi::class.java, HostSeatEmoji::class.java)
        HostSeatEmoji.shown.clear()
    }

    @After
    fun signOut() {
        // the host registers no seat emoji component in the other tests
        for (name in listOf("implementations", "instances")) {
            // The key is removed from both private maps, implementations and instances, so a later
            // lookup finds neither the class nor an instance already created.
            val field = CoreApiManager::class.java.getDeclaredField(name).apply { isAccessible = true }
            (field.get(CoreApiManager.getInstance()) as MutableMap<*, *>).remove(IChannelSeltaDexApi::class.java)
        }
        LoginApi.logout()
    }

    /** The seat broadcast (857) of the make-friends channel, with the given guest and extra seats (a seat keeps its uid in timestamp). */
    private fun seats(guest: Long, extra: Long, extraKind: Int) {
        val packet = MakeFriendsPacket()
        packet.uri = 857
        packet.wrapper = KeyInfoHolder().also { holder ->
            holder.keyInfo = KeyInfo3().also {
                // The guest seat always has kind 1; its occupant's uid goes in timestamp.
                it.guestSeats = arrayOf(SessionReport().also { s -> s.timestamp = guest; s.kind = 1 })
                // The extra seat's occupant and kind come from the arguments.
                it.extSeats = arrayOf(SessionReport().also { s -> s.timestamp = extra; s.kind = extraKind })
            }
        }
        val response = DataResponse()
        // Wraps the seat packet as a response for the make-friends app id and delivers it through
        // the engagement model's onDataRecv.
        response.payload = SvcDataResponse(SvcApp.MakeFriends.appid, PacketBuilder().build(857, MessageNano.toByteArray(packet)))
        LoveModelManager.getModel(LoveEngagementModel::class.java)!!.onDataRecv(response)
    }

    private fun clickSeatSettings(): Bundle {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val activity = screen.get()
            // The first interaction entry, built with null as the first argument, must be the
            // seat-settings action.
            val first = DefaultRoomMenuActionFetcher().fetchInteractionActions(null, activity)[0]
            assertTrue(first is SeatSettingAction)
            var closed = false
            (first as SeatSettingAction).onClick(activity, activity.supportFragmentManager) { closed = it }
            assertTrue(closed)
            // single() fails unless the click caused exactly one show call, and it must be on this
            // activity and its fragment manager.
            val (shownOn, shownWith, arguments) = HostSeatEmoji.shown.single()
            assertSame(activity, shownOn)
            assertSame(activity.supportFragmentManager, shownWith)
            return arguments
        } finally {
            // Runs in a finally block so the activity is destroyed even when an assertion fails.
            screen.pause().stop().destroy()
        }
    }

    @Test
    fun aGuestOnSeatOpensTheSeatEmojiComponentWithItsPanel() {
        // The signed-in user holds the guest seat, and another uid holds the extra seat.
        seats(guest = LoginApi.uid, extra = 9, extraKind = 1)
        // An empty Bundle means the hide-emoji-panel flag is not set.
        assertTrue(clickSeatSettings().isEmpty)
    }

    @Test
    fun theSpecialSeatUserOfAHomeyRoomOpensItWithoutTheEmojiPanel() {
        // The signed-in user holds the extra seat of kind 1 instead of the guest seat.
        seats(guest = 8, extra = LoginApi.uid, extraKind = 1)
        assertEquals(true, clickSeatSettings().getBoolean("EXTRA_HIDE_EMOJI_PANEL"))
    }
}
