/*
 * Robolectric tests of who the gift panel's mic row offers in the channel fight and in the multi
 * play types. Each test sets the play type through the game center's key info, which always names
 * compere 7. It then mounts CydaRixComponentWrapper in a bare FragmentActivity, opens the panel on
 * uid 7 and takes its MicRewardListView. Seats then reach the row either from a fight broadcast
 * handed to AllaDorModel2 or from a proxy GiftShowWrapper whose guest list the test swaps out. A
 * stub user cache gives every uid the nick "n" followed by the uid, and offered() renders each
 * entry as seat:uid:title:nick for comparison. Teardown resets the fight model and key info and
 * restores both registered services.
 */
package com.cydemex.dreamer.quadelio.rewardProvider

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.plugin2.ProjectEvent
import app.proto.BundleMessage
import app.proto.GuestInfo
import appevent.ShowGiftPanelEvent
import com.cydemex.dreamer.quadelio.CydaRixComponentWrapper
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.google.protobuf.nano.MessageNano
import com.solvario.giftlib.core.data.GiftShowWrapper
import com.solvario.giftlib.core.data.RewardGuestInfo
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.core.user.api.UserLevel
import com.yy.core.user.bean.ZyUserInfo
import com.yy.mobile.EventBus
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardListView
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
import proto.AllaDorKeyInfo
import userinfo.CachedUserInfo
import userinfo.UserInfoCacheApi
import java.lang.reflect.Proxy

/**
 * Who the gift panel's mic row offers in the channel fight (play type 7, AllaDorRewardProvider) and
 * in the multi play types 25 to 28 (NewBaseRewardProvider, through its delegates and New3PVideo).
 */
@RunWith(RobolectricTestRunner::class)
class RewardProviderPlayTypesTest {

    /**
     * Both services are captured at construction, before any test registers a replacement, so
     * teardown can put them back.
     */
    private val cacheBefore = DartsApi.getDartsNullable(UserInfoCacheApi::class.java)
    private val giftLibBefore = DartsApi.getDartsNullable(GiftShowWrapper::class.java)
    private var room: ActivityController<FragmentActivity>? = null

    @Before
    fun usersAreKnown() {
        // Only getCacheUserInfo answers; the nick it builds from the uid is what makes entries
        // like n21 in the expected rows.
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
        // A safe call, since getModel2 may return null here, unlike the !! on the game center
        // lookup.
        LoveModelManager.getModel2(AllaDorModel2::class.java)?.reset()
        LoveModelManager.getModel(GameCenterModel::class.java)!!.onReceiveKeyInfo(null)
        DartsApi.register(UserInfoCacheApi::class.java, cacheBefore)
        DartsApi.register(GiftShowWrapper::class.java, giftLibBefore)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The game_type chooses the reward provider, and compere 7 is always the row's seat 0.
     */
    private fun playType(type: Int) {
        LoveModelManager.getModel(GameCenterModel::class.java)!!
            .onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":$type,\"compere_info\":{\"uid\":7}}")
        idle()
    }

    /**
     * Depth-first search for the first MicRewardListView in the view tree, or null if there is
     * none.
     */
    private fun View.micRow(): MicRewardListView? = when (this) {
        is MicRewardListView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).micRow() }
        else -> null
    }

    /** Opens the panel the way the user card's gift button does; returns its mic row. */
    private fun openPanel(): MicRewardListView {
        room = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val panel = CydaRixComponentWrapper()
        // commitNow attaches the panel synchronously, so it is ready for the event posted next.
        room!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
        EventBus.getInstance().post(ShowGiftPanelEvent(7L, 0, -1))
        idle()
        return panel.requireView().micRow()!!
    }

    /**
     * For example, the seat 1 guest 21 renders as "1:21:1:n21".
     */
    private fun MicRewardListView.offered() = allRewardListInfo.map { "${it.seatIndex}:${it.userId}:${it.title}:${it.nickName}" }

    /**
     * A guest with only a uid set; uid 0 stands for an empty seat in the fight test.
     */
    private fun guest(uid: Long) = GuestInfo().also { it.uid = uid }

    /** The fight service's key info broadcast (300), as the fight model receives it. */
    private fun fight(left: Array<GuestInfo>, right: Array<GuestInfo>) {
        val broadcast = BundleMessage()
        broadcast.uint32Field1 = 300
        broadcast.int64Field5 = 10L
        // The key info travels inside the broadcast's keyInfoBroadcast message.
        broadcast.keyInfoBroadcast = BundleMessage.KeyInfoMsg()
        broadcast.keyInfoBroadcast.keyInfo = AllaDorKeyInfo().also {
            it.status = 2
            it.leftGuestInfo = left
            it.rightGuestInfo = right
        }
        LoveModelManager.getModel2(AllaDorModel2::class.java)!!
            .onReceive(SvcApp.AllaDor.appid, PacketBuilder().build(300, MessageNano.toByteArray(broadcast)))
        idle()
    }

    /** The fight offers the compere and this side's seated guests (numbered from 1); the other side's guests only for gift 20069. */
    @Test
    fun theFightOffersTheCompereAndThisSidesGuestsOnly() {
        playType(7)
        // The panel opens before the fight broadcast, so the assertion shows the row redrawing on
        // the fight model's update.
        val row = openPanel()

        // Seats follow left-array position plus one: 21 is seat 1, the empty uid 0 at seat 2 is
        // dropped, 23 is seat 3 and right-side 31 is not offered.
        fight(arrayOf(guest(21), guest(0), guest(23)), arrayOf(guest(31)))

        assertEquals(listOf("0:7:主持人:n7", "1:21:1:n21", "3:23:3:n23"), row.offered())
    }

    /** Types 25 to 28 offer the compere and the gift library's guests in seat order, titled by seat; a seat update redraws the row. */
    @Test
    fun theMultiPlayTypesOfferTheGiftLibrarysGuestsBySeat() {
        // The row sorts these by their second argument and shows it as seat and title: 51 at 1, 52
        // at 2, while uid 0 at 3 is left out.
        var guests = mutableListOf(RewardGuestInfo(52L, 2, 1), RewardGuestInfo(0L, 3, 2), RewardGuestInfo(51L, 1, 0))
        // The lambda reads the guests variable on each call, so the reassignment further down is
        // what the next redraw sees.
        DartsApi.register(GiftShowWrapper::class.java, Proxy.newProxyInstance(GiftShowWrapper::class.java.classLoader, arrayOf(GiftShowWrapper::class.java)) { _, method, _ ->
            when (method.name) {
                "getAllRewardGuestInfo" -> guests
                "isComboBlackListGift" -> false
                else -> null
            }
        } as GiftShowWrapper)
        playType(25)
        val row = openPanel()
        assertEquals(listOf("0:7:主持人:n7", "1:51:1:n51", "2:52:2:n52"), row.offered())

        // the room turns into the 3-person video (28); a guest takes seat 3 and the host tells of the seats' change
        playType(28)
        // Only guest 53 at seat 3 remains.
        guests = mutableListOf(RewardGuestInfo(53L, 3, 2))
        // The ProjectEvent is what makes the row ask the gift library again; without it the row
        // keeps the old guests.
        EventBus.getDefault().post(ProjectEvent())
        idle()
        assertEquals(listOf("0:7:主持人:n7", "3:53:3:n53"), row.offered())
    }
}
