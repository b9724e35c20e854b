/*
 * Calls BcViewController.onGiftClick directly for a broadcast item and checks the dialog it
 * leaves. When the item's room differs from the current channel, a switch question appears whose
 * OK starts WatchLiveActivity with the item's sid and sub id. When the two match, only a tip
 * appears. The current channel is set through ChannelApi and put back to an empty ChannelInfo
 * after each test.
 */
package com.cydemex.mobile.gift.bcplane

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity
import com.garvato.core.channel.ChannelInfo
import live.broadcast.BCItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

/** A tap on an all-service broadcast plane (BcViewController.onGiftClick, as the plane's click calls it) leads to the gift's room. */
@RunWith(RobolectricTestRunner::class)
class BcPlaneTapTest {

    private val room: ActivityController<FragmentActivity> = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    @After
    fun leave() {
        room.pause().stop().destroy()
        // Resets the current channel so the room one test sets does not carry into the next.
        ChannelApi.Factory.get().setCurrentChannelInfo(ChannelInfo())
    }

    private fun tap(sid: Long, subch: String) {
        // The sub id travels as a string under "subch"; the 501 passed here is what the started
        // room's KEY_SSID carries.
        val item = BCItem("sender", 20, 1, 3, 1, sid, 0, "receiver", "", 42L, 41L, mapOf("subch" to subch), null)
        BcViewController(room.get(), FrameLayout(room.get())).onGiftClick(item.sid, item.ssid, item)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aTapAsksToSwitchRoomsAndOkOpensTheGiftsRoom() {
        ChannelApi.Factory.get().setCurrentChannelInfo(ChannelInfo().apply { topSid = 100; subSid = 101 })
        tap(500, "501")

        val ask: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("是否切换直播间", shadowOf(ask).message.toString())
        assertEquals("确定", ask.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        // Before OK is clicked, nothing has been started.
        assertNull(shadowOf(room.get()).nextStartedActivity)
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        val started = shadowOf(room.get().application).nextStartedActivity
        assertEquals(WatchLiveActivity::class.java.name, started.component!!.className)
        // 500 and 501 are the tapped item's room, not the current channel's 100 and 101.
        assertEquals(500L, started.getLongExtra(WatchLiveActivity.KEY_SID, 0))
        assertEquals(501L, started.getLongExtra(WatchLiveActivity.KEY_SSID, 0))
    }

    @Test
    fun aTapOnTheRoomTheUserIsInOnlySaysSo() {
        ChannelApi.Factory.get().setCurrentChannelInfo(ChannelInfo().apply { topSid = 500; subSid = 501 })
        // The current channel 500/501 is the item's own room, so the tap shows only the tip.
        tap(500, "501")

        val tip: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("您已在当前直播间", shadowOf(tip).message.toString())
    }
}
