/*
 * Builds a room activity holding CydeMexAllServiceEffectComponent and records a default banner as
 * already downloaded. It then posts a ServiceBcEvent on the plugin bus, after which the
 * component's plane must hold exactly one SVGAImageView. The lifecycle callbacks and the plugin
 * bus are set up before each test, ahead of building the activity.
 */
package com.cydemex.mobile.gift.bcplane

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.event.ServiceBcEvent
import com.duowan.cydemex.PluginBus
import com.google.gson.Gson
import com.yy.mobile.http.download.recoder.DownloadRecorder
import com.opensource.svgaplayer.SVGAImageView
import com.yy.mobile.util.activity.YYActivityManager
import gift.torlatec.queue.GiftAllServiceBroadcast
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The room's all-service broadcast plane: a broadcast on the plugin bus is queued and its plane shown. */
@RunWith(RobolectricTestRunner::class)
class AllServiceEffectComponentTest {

    @Before
    fun trackTheActivities() {
        // Registered before the activity is built, so YYActivityManager receives its lifecycle
        // callbacks from creation on.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(YYActivityManager)
        PluginBus.INSTANCE.get()
    }

    /**
     * Nullable so the tear down works even when the test fails before the activity is built.
     */
    private var room: org.robolectric.android.controller.ActivityController<FragmentActivity>? = null

    /** The plane's queue stops listening to the plugin bus when its room goes. */
    @org.junit.After
    fun leave() {
        room?.pause()?.stop()?.destroy()
    }

    @Test
    fun aBroadcastPutsAPlaneInTheQueue() {
        room = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = room!!.get()
        // content + 1 gives the container its own id, distinct from the window's content frame it
        // is placed in.
        val container = FrameLayout(activity).apply { id = android.R.id.content + 1 }
        activity.setContentView(container)
        activity.supportFragmentManager.beginTransaction().add(container.id, CydeMexAllServiceEffectComponent()).commitNow()
        // The component's root view, the container's only child, is the plane.
        val plane = container.getChildAt(0) as android.view.ViewGroup
        // the plane's default banner, downloaded before
        val banner = java.io.File(activity.filesDir, "banner.zip")
        // A zip with one empty banner.svga entry, recorded in the "_download" recorder under the
        // default banner URL, lets the plane use a local file instead of fetching one.
        java.util.zip.ZipOutputStream(banner.outputStream()).use { it.putNextEntry(java.util.zip.ZipEntry("banner.svga")); it.closeEntry() }
        DownloadRecorder.getInstance().getRecorder("_download").record(BcAnimationView.getDefUrl(), banner.path)

        val broadcast = Gson().fromJson("""{"fromName":"sender","toName":"receiver","giftId":20,"num":1,"nowCombo":3,"shortChannel":100}""",
                GiftAllServiceBroadcast::class.java)
        PluginBus.INSTANCE.get().post(ServiceBcEvent(broadcast))
        // Runs the main-thread work the post scheduled, so the broadcast has been queued and its
        // plane shown.
        ShadowLooper.idleMainLooper()

        assertEquals(1, (0 until plane.childCount).count { plane.getChildAt(it) is SVGAImageView })
    }
}
