package com.cydemex.dreamer.quadelio.rewardProvider

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.proto.KeyInfo3
import app.proto.MakeFriendsPacket
import app.proto.SessionReport
import app.svc.SvcDataResponse
import appevent.ShowGiftPanelEvent
import com.cydemex.dreamer.quadelio.CydaRixComponentWrapper
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.engagement.labelled
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.google.protobuf.nano.MessageNano
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.core.user.api.UserLevel
import com.yy.core.user.bean.ZyUserInfo
import com.yy.mobile.EventBus
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardListView
import datachannel.DataResponse
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import packet.PacketBuilder
import proto.KeyInfoHolder
import userinfo.CachedUserInfo
import userinfo.UserInfoCacheApi

/**
 * The gift panel's mic row in a love room: the play type's reward provider (RewardProviderFactory,
 * by the game center's game type) lists who a gift may go to, from the seats the engagement model got.
 */
@RunWith(RobolectricTestRunner::class)
class RewardProviderPanelTest {

    private val cacheBefore = DartsApi.getDartsNullable(UserInfoCacheApi::class.java)
    private var room: ActivityController<FragmentActivity>? = null

    @Before
    fun usersAreKnown() {
        DartsApi.register(UserInfoCacheApi::class.java, object : UserInfoCacheApi {
            override fun getUserInfo(uid: Long): Single<CachedUserInfo>? = null
            override fun getUserInfo(uid: Long, level: UserLevel): Single<ZyUserInfo>? = null
            override fun getUserInfos(uids: List<Long>, level: UserLevel): Single<List<ZyUserInfo>>? = null
            override fun getCacheUserInfo(uid: Long) = ZyUserInfo(uid = uid, nick = "n$uid", avatar = "a$uid")
        })
    }

    @After
    fun leaveTheRoom() {
        room?.pause()?.stop()?.destroy()
        seats(emptyArray(), emptyArray())
        LoveModelManager.getModel(GameCenterModel::class.java)!!.onReceiveKeyInfo(null)
        DartsApi.register(UserInfoCacheApi::class.java, cacheBefore)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The game center's key info: the room's play type and its compere. */
    private fun playType(type: Int) {
        LoveModelManager.getModel(GameCenterModel::class.java)!!
            .onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":$type,\"compere_info\":{\"uid\":7}}")
        idle()
    }

    private fun seat(uid: Long, kind: Int = 0) = SessionReport().also { it.timestamp = uid; it.kind = kind }

    /** The seat broadcast (857) of the make-friends channel. */
    private fun seats(guests: Array<SessionReport>, ext: Array<SessionReport>) {
        val packet = MakeFriendsPacket()
        packet.uri = 857
        packet.wrapper = KeyInfoHolder().also { holder ->
            holder.keyInfo = KeyInfo3().also {
                it.guestSeats = guests
                it.extSeats = ext
            }
        }
        val response = DataResponse()
        response.payload = SvcDataResponse(SvcApp.MakeFriends.appid, PacketBuilder().build(857, MessageNano.toByteArray(packet)))
        LoveModelManager.getModel(LoveEngagementModel::class.java)!!.onDataRecv(response)
        idle()
    }

    private fun View.micRow(): MicRewardListView? = when (this) {
        is MicRewardListView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).micRow() }
        else -> null
    }

    /** Opens the panel the way the user card's gift button does; returns its mic row. */
    private fun openPanel(): MicRewardListView {
        room = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val panel = CydaRixComponentWrapper()
        room!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
        EventBus.getInstance().post(ShowGiftPanelEvent(8L, 0, -1))
        idle()
        return panel.requireView().micRow()!!
    }

    private fun MicRewardListView.offered() = allRewardListInfo.map { "${it.userId}:${it.title}:${it.nickName}" }

    /** Engagement: the compere first, then the rich guest's seat, then the guests by seat number; empty seats are left out. */
    @Test
    fun engagementOffersCompereRichGuestAndSeatedGuests() {
        playType(0)
        seats(arrayOf(seat(8), seat(0), seat(9)), arrayOf(seat(10, kind = 1)))
        val row = openPanel()
        assertEquals(listOf("7:主持人:n7", "10:土豪:n10", "8:1:n8", "9:3:n9"), row.offered())
        assertEquals(listOf(0, 1, 2, 4), row.allRewardListInfo.map { it.seatIndex })
    }

    /** Team fight (2) offers what the engagement offers; a change to single video (24) leaves only the compere. */
    @Test
    fun thePlayTypeChangeSwapsTheProvider() {
        playType(2)
        seats(arrayOf(seat(8)), emptyArray())
        val row = openPanel()
        assertEquals(listOf("7:主持人:n7", "8:1:n8"), row.offered())

        playType(24)
        assertEquals(listOf("7:主持人:n7"), row.offered())
    }

    /** Signed in, the user card of a guest on the panel's mic row offers a gift button that turns the panel to the guest. */
    @Test
    fun theCardOfAGuestOnTheMicRowTurnsThePanelToTheGuest() {
        com.duowan.cydemex.engagement.SignIn.byPhone("13900000716")
        playType(0)
        seats(arrayOf(seat(8)), emptyArray())
        openPanel()
        val asked = ArrayList<ShowGiftPanelEvent>()
        val watch = EventBus.getDefault().observe(ShowGiftPanelEvent::class.java).subscribe { asked.add(it) }
        try {
            app.ui.UserCardHelper.showUserInfoCard(8L, room!!.get(), com.cydemex.gameapi.service.SeatRole.NONE)
            idle()
            (room!!.get().supportFragmentManager.findFragmentByTag("PersonalInfoCardBuilder")!!.requireView().labelled("送礼")!!.parent as View).performClick()
        } finally {
            watch.dispose()
            com.duowan.cydemex.yysdkpackage.login.LoginApi.logout()
            idle()
        }
        assertEquals(listOf(8L), asked.map { it.uid })
    }
}
