/*
 * Posts three all-service broadcasts on the plugin bus and reads which one the plane is playing by
 * tapping it. A plane for another room asks to switch, while the one for the current channel only
 * shows the tip. Stepping the main looper by 4 s twice moves from the first plane to the next.
 * That reveals whether the user's own broadcast went ahead of the one waiting before it.
 */
package com.cydemex.mobile.gift.bcplane

import android.app.AlertDialog
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.event.ServiceBcEvent
import com.duowan.cydemex.PluginBus
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.garvato.core.channel.ChannelInfo
import com.google.gson.Gson
import com.opensource.svgaplayer.SVGAImageView
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.http.download.recoder.DownloadRecorder
import com.yy.mobile.util.activity.YYActivityManager
import gift.torlatec.queue.GiftAllServiceBroadcast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** BcViewQueueController: broadcasts play one at a time, 8 s each, and the user's own broadcast goes ahead of the waiting ones. */
@RunWith(RobolectricTestRunner::class)
class BcQueuePriorityTest {

    /**
     * The lifecycle callbacks and the plugin bus are set up before the activity is built, inside
     * the field's initializer, so every test instance gets them in that order.
     */
    private val room = run {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(YYActivityManager)
        PluginBus.INSTANCE.get()
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    @After
    fun leave() {
        room.pause().stop().destroy()
        ChannelApi.Factory.get().setCurrentChannelInfo(ChannelInfo())
    }

    private fun post(fromUid: Long, channel: Int) {
        // channel becomes the shortChannel and channel + 1 the ssid; post(me, 300) thus names room
        // 300/301, the current channel the test sets.
        val json = """{"fromName":"u$fromUid","toName":"receiver","giftId":20,"num":1,"nowCombo":3,"fromUid":$fromUid,"shortChannel":$channel,"ssid":${channel + 1}}"""
        PluginBus.INSTANCE.get().post(ServiceBcEvent(Gson().fromJson(json, GiftAllServiceBroadcast::class.java)))
        ShadowLooper.idleMainLooper()
    }

    /** Taps the plane's click strip (the view after the SVGA) and returns the dialog's message. */
    private fun tapPlane(plane: android.view.ViewGroup): String {
        // first throws if the plane holds no SVGAImageView.
        val svga = (0 until plane.childCount).first { plane.getChildAt(it) is SVGAImageView }
        plane.getChildAt(svga + 1).performClick()
        ShadowLooper.idleMainLooper()
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        // Dismissing the dialog keeps it from being left open when the next tap reads the latest
        // one.
        return shadowOf(dialog).message.toString().also { dialog.dismiss() }
    }

    @Test
    fun theUsersOwnBroadcastPlaysBeforeTheWaitingOnes() {
        val activity = room.get()
        val container = FrameLayout(activity).apply { id = android.R.id.content + 1 }
        activity.setContentView(container)
        activity.supportFragmentManager.beginTransaction().add(container.id, CydeMexAllServiceEffectComponent()).commitNow()
        val plane = container.getChildAt(0) as android.view.ViewGroup
        val banner = java.io.File(activity.filesDir, "banner.zip")
        java.util.zip.ZipOutputStream(banner.outputStream()).use { it.putNextEntry(java.util.zip.ZipEntry("banner.svga")); it.closeEntry() }
        // The banner zip is recorded as downloaded for the default URL, so the planes play without
        // fetching.
        DownloadRecorder.getInstance().getRecorder("_download").record(BcAnimationView.getDefUrl(), banner.path)
        // The user's own uid marks the third broadcast as the user's; the others use me + 1 and me
        // + 2.
        val me = LoginManager.getUserId()
        ChannelApi.Factory.get().setCurrentChannelInfo(ChannelInfo().apply { topSid = 300; subSid = 301 })

        post(me + 1, 100)   // plays at once
        post(me + 2, 200)   // waits
        post(me, 300)       // the user's own: high priority, waits ahead of 200
        assertEquals("是否切换直播间", tapPlane(plane))

        // At 4 s the first plane, for room 100, is still up and asks again; at 8 s it is done and
        // the next one plays.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals("是否切换直播间", tapPlane(plane))
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        // The tip means the next plane is the user's own, for room 300, the current channel; had
        // the room 200 broadcast gone first, the switch question would show.
        assertEquals("您已在当前直播间", tapPlane(plane))
    }
}
