/*
 * Checks the clear-screen layer built by LoveClearComponentWrapper, once on its own in a plain
 * activity and once inside a full WatchLiveActivity room. The first test puts a seat view under
 * the seat_scrollView id and feeds room key info to GameCenterModel. It then toggles the clear
 * button and sends game state changes to OpenGameService. The second test finds the clear layer
 * and the top layer among the room's layers, clicks the game button and reads the page the web
 * layer opened. Models are created before each test and notification observers are dropped after
 * it.
 */
package com.cydemex.dreamer.config.ui.component

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cydemex.dreamer.host.ZwTopComponent
import com.cydemex.mobile.webview.EvnoDorComponentManager
import com.cydemex.mobile.webview.EvnoDorComponentWrapper
import com.duowan.cydemex.R
import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.ui.service.OpenGameService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The love room's clear-screen layer, made by its wrapper: in a vote room its button clears the seats and brings them back; an open game with a page shows the game button, which opens the page. */
@RunWith(RobolectricTestRunner::class)
class LoveClearComponentTest {

    @Before
    fun createTheModels() {
        com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run()
    }

    @After
    fun dropTheObservers() {
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll()
    }

    /**
     * Advances the main looper by one second, so delayed posts run as well as pending ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    @Test
    fun voteRoomClearsTheSeatsAndAnOpenGameShowsItsButton() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The seat container carries the seat_scrollView id and sits in the activity's content
        // view, beside the layer added below.
        val seats = FrameLayout(activity).apply { id = R.id.seat_scrollView }
        val seat = View(activity)
        seats.addView(seat)
        activity.findViewById<FrameLayout>(android.R.id.content).addView(seats)
        val clear = LoveClearComponentWrapper().createInstance(null) as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, clear).commitNow()
        // Room key info is pushed through the model and the looper idled before the clear button
        // is clicked.
        LoveModelManager.getModel(GameCenterModel::class.java)!!
            .onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":24}")
        idle()

        val view = clear.requireView()
        // The first click makes the seat INVISIBLE (it keeps its space), and the second click
        // makes it VISIBLE again.
        view.findViewById<View>(R.id.channel_clear_btn).performClick()
        assertEquals(View.INVISIBLE, seat.visibility)
        view.findViewById<View>(R.id.channel_clear_btn).performClick()
        assertEquals(View.VISIBLE, seat.visibility)

        OpenGameService.notifyGameStateChange(true, "{\"jumpUrl\":\"https://game.example/play\"}")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.game_url_btn).visibility)
        // A game state with no jumpUrl hides the game button again (GONE).
        OpenGameService.notifyGameStateChange(true, "{}")
        assertEquals(View.GONE, view.findViewById<View>(R.id.game_url_btn).visibility)
    }

    /** In the love room (the clear layer among the room's layers), a tap on the open game's button opens its page, with the account's ticket, in the room's web layer. */
    @Test
    fun theOpenGamesButtonOpensItsPageInTheRoomsWebLayer() {
        val room = Robolectric.buildActivity(WatchLiveActivity::class.java,
            WatchLiveActivity.intentOf(RuntimeEnvironment.getApplication(), 100, 200)).setup()
        // The finally block tears down the room, its template models and the game SDK even when an
        // assertion fails.
        try {
            idle()
            // Template, then container, then layers, each taken at index 0 as in the other room
            // tests.
            val layers = room.get().supportFragmentManager.fragments[0].childFragmentManager.fragments[0].childFragmentManager.fragments
            val button = layers.single { it is LoveClearComponent }.requireView().findViewById<View>(R.id.game_url_btn)
            // The page size comes along with the jumpUrl, but the assertion below checks only the
            // URL.
            OpenGameService.notifyGameStateChange(true, "{\"jumpUrl\":\"https://game.example/play\",\"h5Width\":9,\"h5Height\":16}")
            button.performClick()
            idle()

            val web = layers.single { it is ZwTopComponent }.childFragmentManager.findFragmentById(R.id.notify_webview_layout) as EvnoDorComponentManager
            val page = web.childFragmentManager.fragments.filterIsInstance<EvnoDorComponentWrapper>().single()
            // The opened page's URL is the jumpUrl with a ticket query parameter appended.
            assertEquals("https://game.example/play?ticket=", page.getOptions().url)
        } finally {
            room.destroy()
            com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE.destroy()
            com.duowan.cydemex.gamesdk.GameSdkHelper.release()
        }
    }
}
