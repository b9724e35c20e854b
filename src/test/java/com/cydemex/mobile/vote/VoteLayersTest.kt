/*
 * Drives a vote room end to end: the top full-screen fragment goes into a bare activity, and the
 * game center model receives key info for play type 24. The fragment's children must then hold the
 * vote touch and floating components. The test next signs a viewer up and in, reports an open
 * game, and expects the guide's shown flag in preferences to turn true. Key info with play type 0
 * must then remove both layers.
 */
package com.cydemex.mobile.vote

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bratevik.outlet.IProtoMgr
import com.cydemex.dreamer.host.TopFullScreenComponentWrapper
import com.duowan.cydemex.R
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.ui.service.OpenGameService
import com.yy.mobile.util.pref.PreferenceHelper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** A vote room's full-screen layer adds the vote layers; an open game starts the touch layer's first-time guide. */
@RunWith(RobolectricTestRunner::class)
class VoteLayersTest {

    @Before
    fun createTheModels() {
        com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run()
        // Login is set up only when the proto manager has none yet, so a later test in the same
        // process does not initialise it a second time.
        if (IProtoMgr.instance().getLogin() == null) {
            LoginApi.init()
        }
    }

    @After
    fun signOut() {
        // Signing out and removing every notification observer keeps this test's login and
        // listeners from reaching the next test.
        LoginApi.logout()
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll()
    }

    /**
     * Each step queues work on the main looper; idling it for a second of clock time runs
     * everything due in that span, delayed tasks included.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    @Test
    fun voteRoomAddsTheLayersAndAnOpenGameRunsTheGuide() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val top = TopFullScreenComponentWrapper().createInstance(null) as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, top).commitNow()
        val gameCenter = LoveModelManager.getModel(GameCenterModel::class.java)!!
        gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":24}")
        idle()
        assertTrue(top.childFragmentManager.findFragmentById(R.id.cydemex_vote_touch_component) is VoteTouchComponent)
        assertTrue(top.childFragmentManager.findFragmentById(R.id.cydemex_vote_floating_component) is VoteFloatingComponent)

        // a signed-in viewer: the open game queues the guide, which runs and marks itself shown
        LoginApi.reqServerSendSmsDown("13900000077")
        idle()
        LoginApi.registerByPhone("13900000077", IProtoMgr.smsCodeSentTo("13900000077"), "secret")
        idle()
        LoginApi.login("13900000077", "secret", true)
        idle()
        // The flag must start false, or the true read after the open game would prove nothing.
        assertFalse(PreferenceHelper.getPreference().getBoolean("LOVE_VOTE_TOUCH_COMPONENT_NEW_GUIDE", false))
        OpenGameService.notifyGameStateChange(true, null)
        idle()
        assertTrue(PreferenceHelper.getPreference().getBoolean("LOVE_VOTE_TOUCH_COMPONENT_NEW_GUIDE", false))

        // another play type: the vote layers go
        gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":0}")
        idle()
        assertNull(top.childFragmentManager.findFragmentById(R.id.cydemex_vote_touch_component))
        assertNull(top.childFragmentManager.findFragmentById(R.id.cydemex_vote_floating_component))
    }
}
