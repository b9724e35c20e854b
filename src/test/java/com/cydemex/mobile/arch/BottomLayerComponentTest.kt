/*
 * Builds the love room's bottom layer through ZwBottomLayerComponentWrapper and adds it to a fresh
 * activity. It then checks two inputs. A stream notice fed to LovePluginHeartbeatModel under the
 * video heartbeat app id must show an AlertDialog with the punishment text and a toast with the
 * notice's own text. A VideoMoveEvent posted on the EventBus must shift the live component's
 * translationY once enough looper time has passed. Setup registers the activity tracker with this
 * test's application before the activity is built, and teardown unregisters it after destroying
 * the activity.
 */
package com.cydemex.mobile.arch

import android.app.AlertDialog
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.proto.Config3
import app.proto.StreamAuthMsg
import com.cydemex.dreamer.host.ZwBottomLayerComponentWrapper
import com.cydemex.mobile.env.SvcApp
import com.duowan.cydemex.PluginBus
import com.duowan.cydemex.R
import com.duowan.cydemex.model.LovePluginHeartbeatModel
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.google.protobuf.nano.MessageNano
import com.yy.mobile.util.activity.YYActivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import packet.PacketBuilder

/** The love room's bottom layer, made by its wrapper: it follows the host's video when it moves, and the video service's stream cut-off notice shows the punishment dialog and the notice's tip. */
@RunWith(RobolectricTestRunner::class)
class BottomLayerComponentTest {
    /**
     * Set in openTheRoom before every test and destroyed in leave.
     */
    private lateinit var room: ActivityController<FragmentActivity>
    /**
     * The fragment the wrapper creates; its view holds the live component moved in the second
     * test.
     */
    private lateinit var layer: Fragment

    @Before
    fun openTheRoom() {
        MainSyncVLModelTask().run()
        // Gets the plugin bus instance during setup, before any event is posted.
        PluginBus.INSTANCE.get()
        // the host's activity tracker follows this test's application (it registered with the first one only)
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(YYActivityManager)
        // Built after the tracker is registered, so the tracker sees this activity's lifecycle.
        room = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // createInstance is called with null, and its result is cast to Fragment; the cast throws
        // if the wrapper returns another type.
        layer = ZwBottomLayerComponentWrapper().createInstance(null) as Fragment
        // commitNow adds the layer under the content view synchronously, so its view exists when
        // each test starts.
        room.get().supportFragmentManager.beginTransaction().add(android.R.id.content, layer).commitNow()
    }

    @After
    fun leave() {
        room.pause().stop().destroy()
        // Unregistering lets the next test register the tracker again without adding a second
        // callback.
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(YYActivityManager)
    }

    @Test
    fun theStreamCutOffNoticeShowsThePunishmentDialogAndItsTip() {
        // The message carries version 3713 and the text shown as the toast.
        val notice = StreamAuthMsg().apply { version = 3713; config = Config3().apply { text = "Your stream was cut off" } }
        // A new heartbeat model receives the framed packet under the video heartbeat app id, with
        // 3713 as the packet's own id.
        LovePluginHeartbeatModel().onReceive(SvcApp.VideoHeart.appid, PacketBuilder().build(3713, MessageNano.toByteArray(notice)))
        shadowOf(Looper.getMainLooper()).idle()

        // The cast throws if the latest dialog is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val app = RuntimeEnvironment.getApplication()
        // The dialog's message is the app's punishment string resource, not the notice's text.
        assertEquals(app.getString(R.string.cydemex_punish_tip_content), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        // The notice's config text surfaces as the latest toast.
        assertEquals("Your stream was cut off", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theLiveLayerFollowsTheHostsVideoMove() {
        com.yy.mobile.EventBus.getInstance().post(com.yy.mobile.plugin.fennero.video.event.VideoMoveEvent(-120f))
        // Advances the main looper's clock by 700 ms. This runs tasks delayed up to then, not just
        // those already due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700))
        // The layer's live component ends exactly at the posted offset; the delta of 0 allows no
        // rounding.
        assertEquals(-120f, layer.requireView().findViewById<android.view.View>(R.id.cydemex_mobile_my_live_component).translationY, 0f)
    }
}
