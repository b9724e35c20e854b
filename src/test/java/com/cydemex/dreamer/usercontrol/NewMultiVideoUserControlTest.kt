/*
 * Checks row one of the user control panel for a guest seat in play type 28. A fake GuestSeatApi,
 * and in some tests a proxied CameraConfig, are registered in the Darts registry before the
 * activity is built. openPanel then sends key info and the relay, both with 28. The fields capture
 * the services registered before each test, and the @After method puts them back. MySeat counts
 * switch calls and flips its video flag, so a tap or a mid-test change is visible to both the
 * panel and the assertions.
 */
package com.cydemex.dreamer.usercontrol

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cydemex.dreamer.usercontrol.views.newmultivideo.BeautyActionView
import com.cydemex.dreamer.usercontrol.views.newmultivideo.CameraMirrorActionView
import com.cydemex.dreamer.usercontrol.views.newmultivideo.CameraOpenCloseActionView
import com.cydemex.dreamer.usercontrol.views.newmultivideo.CameraPreviewSwitchActionView
import com.duowan.cydemex.R
import com.duowan.cydemex.model.LovePluginComponentModel
import com.duowan.cydemex.playmodel.SubSidPair
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.dreamer.plugin.liveanchorapi.CameraConfig
import com.yy.dreamer.plugin.liveanchorapi.LiveAnchorApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import seat.GuestSeatApi
import java.lang.reflect.Proxy

/**
 * In the new multi-video play (25-28) the user control panel offers a seated guest the camera
 * controls: only the camera switch while the camera is off, and beauty, preview switch and mirror
 * (front camera) while it publishes video.
 */
@RunWith(RobolectricTestRunner::class)
class NewMultiVideoUserControlTest {

    /**
     * Captured when JUnit constructs the test instance, which it does once per test method. This
     * records the service as it was before the test registers its fake.
     */
    private val seatBefore = DartsApi.getDartsNullable(GuestSeatApi::class.java)
    private val cameraBefore = DartsApi.getDartsNullable(CameraConfig::class.java)

    /** The host's guest seats: me seated, publishing video or not. */
    private class MySeat(var video: Boolean) : GuestSeatApi {
        // Counts calls to switchVideoAndAudioPublish so a test can check that a tap reached the
        // seat exactly once.
        var switches = 0
        // The fixed answers describe a seated guest who is not the compere. Only video can change,
        // so a test can stop the video while the panel is open.
        override fun isMeInSeat() = true
        override fun isGuestInSeat(uid: Long) = false
        override fun meIsCompere() = false
        override fun leaveSeat() {}
        override fun isVideoPublish() = video
        override fun isSupportNoVideoPublish() = true
        // Flips video as well as counting, so a later isVideoPublish reflects the switch.
        override fun switchVideoAndAudioPublish() { switches++; video = !video }
    }

    @After
    fun restoreTheHostsServices() {
        // Re-registers a previous service only when one existed. With no previous service, the
        // fake stays registered.
        seatBefore?.let { DartsApi.register(GuestSeatApi::class.java, it) }
        cameraBefore?.let { DartsApi.register(CameraConfig::class.java, it) }
    }

    /**
     * Opens the panel, then moves it to play type 28 through both the game center's key info and
     * the relay. It returns the panel fragment found by its tag.
     */
    private fun openPanel(activity: FragmentActivity): LoveUserOperaBottomComponent {
        UserControlApiImpl().showGalbeTiaDialog(activity, activity.supportFragmentManager)
        // Commits the panel fragment before the play type is announced.
        shadowOf(Looper.getMainLooper()).idle()
        // With ?., the key info is silently skipped if the game center model is missing.
        LoveModelManager.getModel(GameCenterModel::class.java)?.onReceiveKeyInfo("{\"room_info\":{\"ssid\":57},\"game_type\":28}")
        LovePluginComponentModel.getInstance().grabLoveTypeChangeRelay.accept(SubSidPair(0, 28))
        // Lets the panel rebuild its rows for play type 28 before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("LoveRoomUserBottomComponent") as LoveUserOperaBottomComponent
    }

    @Test
    fun aSeatedGuestWithTheCameraOffTurnsItOnFromThePanel() {
        // Starts with the camera off, which leaves only the camera switch in row one.
        val seat = MySeat(video = false)
        DartsApi.register(GuestSeatApi::class.java, seat)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val panel = openPanel(controller.get())
        val rowOne = panel.requireView().findViewById<ViewGroup>(R.id.user_control_row_one)

        // With the camera off, row one holds exactly one control.
        assertEquals(1, rowOne.childCount)
        val camera = rowOne.getChildAt(0) as CameraOpenCloseActionView
        assertEquals("开摄像头", camera.findViewById<TextView>(R.id.text).text.toString())

        // The tap should call the seat's switch once and then close the panel.
        camera.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, seat.switches)
        // After the tap, no fragment is left under the panel's tag.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("LoveRoomUserBottomComponent"))
        controller.pause().stop().destroy()
    }

    @Test
    fun aGuestPublishingVideoWithTheFrontCameraGetsBeautySwitchAndMirror() {
        // With video publishing and the front camera reported, row one lists four controls in this
        // order.
        DartsApi.register(GuestSeatApi::class.java, MySeat(video = true))
        registerTheFrontCamera()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val rowOne = openPanel(controller.get()).requireView().findViewById<ViewGroup>(R.id.user_control_row_one)

        assertEquals(4, rowOne.childCount)
        // The camera switch now carries its other label, matching video being on.
        assertEquals("关摄像头", (rowOne.getChildAt(0) as CameraOpenCloseActionView).findViewById<TextView>(R.id.text).text.toString())
        assertTrue(rowOne.getChildAt(1) is BeautyActionView)
        assertTrue(rowOne.getChildAt(2) is CameraPreviewSwitchActionView)
        assertTrue(rowOne.getChildAt(3) is CameraMirrorActionView)
        controller.pause().stop().destroy()
    }

    /** The guest's video stops while the panel is open: a tap on the mirror, now forbidden, leaves the mirror as it is. */
    @Test
    fun aForbiddenMirrorTapLeavesTheMirrorAsItIs() {
        val seat = MySeat(video = true)
        DartsApi.register(GuestSeatApi::class.java, seat)
        registerTheFrontCamera()
        // Turns the mirror off before the panel opens; the assertion below checks that it is still
        // off.
        LiveAnchorApi.CameraControl.enableMirror(false)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val rowOne = openPanel(controller.get()).requireView().findViewById<ViewGroup>(R.id.user_control_row_one)

        // Video stops after the row is laid out, so the mirror view is still present when it is
        // tapped.
        seat.video = false
        (rowOne.getChildAt(3) as CameraMirrorActionView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap made no change to the mirror.
        assertFalse(LiveAnchorApi.CameraControl.mirror)
        controller.pause().stop().destroy()
    }

    /** The host's camera: the front one, not mirrored. */
    private fun registerTheFrontCamera() {
        // A dynamic proxy answers every CameraConfig call. A method returning primitive boolean
        // gets true only for isFrontCamera; every other method gets null. A method returning
        // another primitive would throw on unboxing that null.
        DartsApi.register(CameraConfig::class.java, Proxy.newProxyInstance(CameraConfig::class.java.classLoader, arrayOf(CameraConfig::class.java)) { _, method, _ ->
            when (method.returnType) {
                // Any other boolean query, such as a mirror check, gets false. This is what makes
                // the camera "front, not mirrored".
                java.lang.Boolean.TYPE -> method.name == "isFrontCamera"
                else -> null
            }
        } as CameraConfig)
    }
}
