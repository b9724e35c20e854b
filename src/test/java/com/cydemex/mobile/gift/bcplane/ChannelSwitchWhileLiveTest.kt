/*
 * Taps a broadcast item while a registered IMelveTecCore reports the signed-in user as live, then
 * checks the dialog ChannelSwitchDialogUtil shows. The positive button carries the cancel label
 * and starts nothing. The negative one carries the OK label and starts WatchLiveActivity for the
 * item's room. The Darts registration and the current channel are shared, so the previous
 * IMelveTecCore is kept and registered back afterwards.
 */
package com.cydemex.mobile.gift.bcplane

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity
import com.garvato.core.channel.ChannelInfo
import com.garvato.core.melvetec.IMelveTecCore
import com.yy.android.sniper.api.darts.DartsApi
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

/**
 * The room switch asked on a broadcast plane's tap (ChannelSwitchDialogUtil) while the user is live: it asks to stop the
 * live, with the two buttons swapped, and each label keeps its own meaning.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelSwitchWhileLiveTest {

    private val room: ActivityController<FragmentActivity> = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    /**
     * Read when the test instance is built, before the test registers its own, so leave can
     * register it back; it may be null.
     */
    private val melveTecBefore: IMelveTecCore? = DartsApi.getDartsNullable(IMelveTecCore::class.java)

    @After
    fun leave() {
        room.pause().stop().destroy()
        ChannelApi.Factory.get().setCurrentChannelInfo(ChannelInfo())
        DartsApi.register(IMelveTecCore::class.java, melveTecBefore)
    }

    @Test
    fun aLiveUserIsAskedToStopTheLiveAndOnlyTheOkLabelSwitches() {
        // the host says the signed-in user is live
        DartsApi.register(IMelveTecCore::class.java, object : IMelveTecCore {
            // Only the live check is answered, always with true.
            override fun isLoginUserMelveTec() = true
        })
        ChannelApi.Factory.get().setCurrentChannelInfo(ChannelInfo().apply { topSid = 100; subSid = 101 })
        // The item's room is 500 with sub id "501", unlike the current 100/101, so the tap asks to
        // switch.
        val item = BCItem("sender", 20, 1, 3, 1, 500, 0, "receiver", "", 42L, 41L, mapOf("subch" to "501"), null)
        BcViewController(room.get(), FrameLayout(room.get())).onGiftClick(item.sid, item.ssid, item)
        ShadowLooper.idleMainLooper()

        val ask: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("确定停止直播切换频道么？", shadowOf(ask).message.toString())
        // the first button reads "cancel" and keeps the user in the room
        assertEquals("取消", ask.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        // The positive button, labelled cancel here, keeps the user where they are: no activity is
        // started.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(room.get().application).nextStartedActivity)

        // A second tap gives a fresh dialog, since the first one was closed by its click.
        BcViewController(room.get(), FrameLayout(room.get())).onGiftClick(item.sid, item.ssid, item)
        ShadowLooper.idleMainLooper()
        val again: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("确定", again.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        // The negative button carries the OK label and is the one that switches, so the label, not
        // the position, decides the action.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(room.get().application).nextStartedActivity
        assertEquals(WatchLiveActivity::class.java.name, started.component!!.className)
        assertEquals(500L, started.getLongExtra(WatchLiveActivity.KEY_SID, 0))
    }
}
