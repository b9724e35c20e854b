package com.duowan.cydemex.gamesdk

import android.app.Activity
import android.graphics.Typeface
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.channel.event.AudioSpeakerListener
import app.event.args.ShowGiftToastEvent
import app.gameapi.GameApi
import com.duowan.cydemex.LiveTemplateManager
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus
import com.yy.mobile.ylink.bridge.coreapi.DreamerNavigationUtilApi
import com.yy.dreamer.statisticmonitor.StatisticMonitorService
import com.yy.dreamer.statisticmonitor.biz.completionrate.sampling.RoomSeatLoadedSampling
import mediaevent.AudioSpeakerInfoEvent
import app.channel.service.ChannelServiceDelegate
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.garvato.core.channel.ChannelInfo
import android.view.View
import android.widget.ImageView
import com.cydemex.gameapi.image.ImageApi
import com.cydemex.gameapi.service.UserInfo2
import com.opensource.svgaplayer.SVGAImageView
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import android.util.Log

/**
 * The host APIs that GameSdk.load hands the games through GameApi, called as a game calls them:
 * the login prompt, the plugin bus, the fonts, and the room's bus events that reach the games'
 * fragments.
 */
@RunWith(RobolectricTestRunner::class)
class GameApiHostServicesTest {

    /** A room fragment of a game that listens for who speaks. */
    class SpeakerFragment : Fragment(), AudioSpeakerListener {
        val heard = ArrayList<Pair<Long, Int>>()
        override fun audioSpeakerInfo(vol: Long, status: Int) {
            heard.add(vol to status)
        }
    }

    @Before
    fun loadTheGameSdk() {
        MainSyncVLModelTask().run()
        GameSdkHelper.release()
        GameSdkHelper.init()
        GameSdkHelper.start()
    }

    @After
    fun tearDown() {
        DartsApi.register(DreamerNavigationUtilApi::class.java, null)
        GameSdk.onActivityDestroy()
        LiveTemplateManager.INSTANCE.unInit()
    }

    /** A game's login prompt goes through the host's fragment API (BaseFragmentApiImpl) to the host's login screen. */
    @Test
    fun aGamesLoginPromptOpensTheHostsLogin() {
        val opened = ArrayList<Activity?>()
        DartsApi.register(DreamerNavigationUtilApi::class.java, object : DreamerNavigationUtilApi {
            override fun toLogin(activity: Activity?, isKickOff: Boolean, isFromChannel: Boolean) {
                assertEquals(false, isKickOff)
                assertEquals(false, isFromChannel)
                opened.add(activity)
            }
        })
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            GameApi.loginApi.showLoginDialog(null)
            assertTrue(opened.isEmpty())

            GameApi.loginApi.showLoginDialog(controller.get())
            assertEquals(listOf<Activity?>(controller.get()), opened)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** A game's gift tip reaches the room as a ShowGiftToastEvent on the plugin bus, with its text. */
    @Test
    fun aGamesGiftTipReachesThePluginBus() {
        val tips = ArrayList<String?>()
        val sub = (EventApi.getPluginBus("plugin_cydemex") as EventBus).observeEvent(ShowGiftToastEvent::class.java)
                .subscribe { tips.add(it.msg) }
        try {
            GameApi.pluginBus.onShowGiftToast("send 3 roses to play")
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            sub.dispose()
        }
        assertEquals(listOf<String?>("send 3 roses to play"), tips)
    }

    /** The battle clock's font the games ask for is the room's bold font (the dreamerloveimpl FontProvider). */
    @Test
    fun theBattleClockUsesTheBoldFont() {
        assertSame(Typeface.DEFAULT_BOLD, GameApi.uiApi.getBattleTimeFont())
    }

    /**
     * A speaker event on the room's bus reaches, through the bus receiver and the game's live-room
     * listener (GameBehaviorApi), a listening fragment nested under a plain one of the room's screen.
     */
    @Test
    fun aSpeakerEventReachesTheNestedListeningFragment() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val activity = controller.get()
            val parent = Fragment()
            activity.supportFragmentManager.beginTransaction().add(parent, "room").commitNow()
            val speaker = SpeakerFragment()
            parent.childFragmentManager.beginTransaction().add(speaker, "game").commitNow()
            GameSdk.onActivityCreated(activity)

            EventBus.getDefault().post(AudioSpeakerInfoEvent(4242L, AudioSpeakerListener.START))
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(listOf(4242L to AudioSpeakerListener.START), speaker.heard)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** A game's log line reaches the app's log under the game's tag and level, with its arguments filled in. */
    @Test
    fun aGamesLogLineReachesTheAppsLogFilledIn() {
        GameApi.miscApi!!.warn("PkGameSeat", "seat %d of team %s lost its video", 3, "red")

        val line = ShadowLog.getLogsForTag("PkGameSeat").last()
        assertEquals(Log.WARN, line.type)
        assertEquals("seat 3 of team red lost its video", line.msg)
    }

    /** Of a game's completion marks only the seats' count toward the seat sampling. */
    @Test
    fun onlySeatMarksCountTowardTheSeatSampling() {
        val sampling = StatisticMonitorService.get(RoomSeatLoadedSampling::class.java)
        val before = sampling.count("pk_seat_avatar_shown")

        GameApi.statisticsApi.markCompletionRateEvent("seat", "pk_seat_avatar_shown", "seat-1")
        GameApi.statisticsApi.markCompletionRateEvent("seat", "pk_seat_avatar_shown", "seat-2")
        GameApi.statisticsApi.markCompletionRateEvent("gift", "pk_seat_avatar_shown", "seat-3")

        assertEquals(before + 2, sampling.count("pk_seat_avatar_shown"))
    }

    /** A game's seat gift animation shows the seat's SVGA view while it plays and hides it again when stopped. */
    @Test
    fun aSeatGiftAnimationShowsWhilePlaying() {
        val view = SVGAImageView(RuntimeEnvironment.getApplication())
        val player = GameApi.giftApi.createActivityGiftSvga(view)
        player.onCreate()
        assertEquals(View.INVISIBLE, view.visibility)

        player.playActivityGiftSeatSvga("https://gift.example/seat-crown.svga")
        assertEquals(View.VISIBLE, view.visibility)
        assertTrue(player.isActivityGiftSvgaPlaying())

        player.stopActivityGiftSeatSvga()
        assertEquals(View.INVISIBLE, view.visibility)
        assertEquals(false, player.isActivityGiftSvgaPlaying())
        player.onDestroy()
    }

    /** An avatar is loaded only into a view of a live screen: a view off any screen, or of a closing one, fails the load. */
    @Test
    fun anAvatarLoadsOnlyIntoAViewOfALiveScreen() {
        val user = object : UserInfo2 {
            override fun getUid() = 77L
            override fun getGender() = 1
            override fun getNick() = "seat7"
            override fun getCleanAvatarUrl() = ""
            override fun iconIndex() = 0
            override fun iconUrl() = "https://avatar.example/77.png"
            override fun iconUrl100() = ""
            override fun getSmallAvatar() = ""
            override fun getAvatarUrlByUserInfo(): String? = null
            override fun loadAvatar(imageView: ImageView) {}
        }
        val failures = ArrayList<String?>()

        ImageApi.loadAvatar(user, ImageView(RuntimeEnvironment.getApplication()), { }, { failures.add(it?.message) })

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val closing = controller.get()
        closing.finish()
        ImageApi.loadAvatar(user, ImageView(closing), { }, { failures.add(it?.message) })
        controller.pause().stop().destroy()

        assertEquals(listOf<String?>("context is null", "context is destroy"), failures)
    }

    /** The games' channel service answers the channel the user is in; a top channel of 0 is no channel. */
    @Test
    fun theGamesChannelServiceAnswersTheRoomsChannel() {
        try {
            ChannelApi.Factory.get().setCurrentChannelInfo(ChannelInfo().apply { topSid = 100; subSid = 101 })
            assertEquals(100L, ChannelServiceDelegate.topSid())
            assertEquals(101L, ChannelServiceDelegate.subSid())
            assertTrue(ChannelServiceDelegate.isInChannel())

            ChannelApi.Factory.get().setCurrentChannelInfo(ChannelInfo())
            assertEquals(false, ChannelServiceDelegate.isInChannel())
        } finally {
            ChannelApi.Factory.get().setCurrentChannelInfo(null)
        }
    }
}
