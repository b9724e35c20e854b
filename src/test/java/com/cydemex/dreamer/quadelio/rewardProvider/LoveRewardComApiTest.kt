/*
 * A single Robolectric test of how the love room panel's mic row keeps or drops its selection when
 * the panel reopens on another gift. A proxy GiftShowWrapper names gifts 20 and 34 as all-mic
 * gifts and returns null for everything else. The panel is mounted in a bare FragmentActivity,
 * given gifts 20 and 21, and opened on 20, and then guests 41 and 42 are both chosen. Reopening on
 * gift 21 must leave no uid selected. Teardown restores the earlier GiftShowWrapper and clears
 * GiftLibWrapper's static mic row and all-mic flag.
 */
package com.cydemex.dreamer.quadelio.rewardProvider

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import appevent.ShowGiftPanelEvent
import com.cydemex.dreamer.quadelio.CydaRixComponentWrapper
import com.solvario.giftlib.core.bean.GiftType
import com.solvario.giftlib.core.data.GiftShowWrapper
import com.solvario.giftlib.uiwrapper.GiftLibWrapper
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.EventBus
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import prirebex.GiftListReceiveEvent
import tv.athena.gift.core.giftapi.bean.GiftInfo
import tv.athena.gift.core.giftapi.callbackresult.LoadAllGiftResult
import java.lang.reflect.Proxy

/** The love room panel's mic row (LoveRewardComApi): a gift the gift library lists as an all-mic gift may go to every guest at once. */
@RunWith(RobolectricTestRunner::class)
class LoveRewardComApiTest {

    /**
     * Read when the test instance is built, before the test registers its proxy, so teardown can
     * put it back.
     */
    private val before = DartsApi.getDartsNullable(GiftShowWrapper::class.java)
    private var room: ActivityController<FragmentActivity>? = null

    @After
    fun closeTheRoom() {
        room?.pause()?.stop()?.destroy()
        // Restores the earlier wrapper even when it was null.
        DartsApi.register(GiftShowWrapper::class.java, before)
        GiftLibWrapper.setMicRewardItems(emptyList())
        GiftLibWrapper.setSupportAllMic(false)
    }

    /**
     * Posts the panel event for uid 42 with the given gift, then drains the main looper so the
     * panel has switched gifts before the caller reads the selection.
     */
    private fun open(giftId: Long) {
        EventBus.getInstance().post(ShowGiftPanelEvent(42L, 0, giftId))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anAllMicGiftLetsTheMicRowKeepEveryGuestAndAnotherGiftDropsThem() {
        // the gift library: gifts 20 and 34 go to every mic
        DartsApi.register(GiftShowWrapper::class.java, Proxy.newProxyInstance(GiftShowWrapper::class.java.classLoader, arrayOf(GiftShowWrapper::class.java)) { _, method, _ ->
            if (method.name == "getAllMicPropIds") "20,34" else null
        } as GiftShowWrapper)
        room = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow attaches the panel synchronously, so it can receive the events posted next.
        room!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, CydaRixComponentWrapper()).commitNow()
        val gifts = listOf(GiftInfo().apply { propsId = 20; name = "rose" }, GiftInfo().apply { propsId = 21; name = "kiss" })
        EventBus.getDefault().post(GiftListReceiveEvent(LoadAllGiftResult(gifts), GiftType.GIFT.filterType))

        open(20)
        GiftLibWrapper.setMicRewardItems(listOf(MicRewardItem(1, 41L, null, "a", null), MicRewardItem(2, 42L, null, "b", null)))
        GiftLibWrapper.select(41L, true)
        GiftLibWrapper.select(42L, true)
        // While gift 20 is open, both selections stand, in the order they were made.
        assertEquals(listOf(41L, 42L), GiftLibWrapper.getSelectedUids().map { it.uid })

        // gift 21 is for one guest: the whole row is let go
        open(21)
        // Reopening the panel on gift 21, which is not in the all-mic list, empties the selection.
        assertEquals(emptyList<Long>(), GiftLibWrapper.getSelectedUids().map { it.uid })
    }
}
