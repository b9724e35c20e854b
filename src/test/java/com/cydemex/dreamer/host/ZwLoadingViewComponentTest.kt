/*
 * Drives the room's loading view in a Robolectric activity and checks its visibility after bus
 * events and after main-looper time passes. Each test adds the fragment made by
 * ZwLoadingViewComponentWrapper to a plain FragmentActivity and reads its root view. RxBus posts
 * of NoMoreChannelToSlipEvent and PreJoinChannelEvent, or a key-info message to the game center
 * model, then change what the view shows. Posted work runs only when the main looper is idled, so
 * every check after an event follows an idle or idleFor. @After tears down the activity kept in
 * screen and clears the notification observers.
 */
package com.cydemex.dreamer.host

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garvato.core.channel.ChannelInfo
import com.yy.mobile.RxBus
import events.NoMoreChannelToSlipEvent
import events.PreJoinChannelEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The room's loading view, made by its wrapper: it loads when shown and for a love room's join, and stops when no room is left, when the room's play type arrives, or after five seconds. */
@RunWith(RobolectricTestRunner::class)
class ZwLoadingViewComponentTest {

    /** The room's components read the models that the splash's first launch task creates. */
    @Before
    fun createTheModels() {
        com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run()
    }

    @After
    fun dropTheObservers() {
        // Only showTheLoading records its controller in screen, so the null-safe chain skips
        // teardown for a test that built its activity itself.
        screen?.pause()?.stop()?.destroy()
        // Clears every observer registered with the program's notification center, so models made
        // in this test hear nothing from the next one.
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll()
    }

    /**
     * The joins differ only in the template id, so the view's answer to a join is read against
     * that one field.
     */
    private fun join(templateId: String) =
        RxBus.getDefault().post(PreJoinChannelEvent(ChannelInfo().apply { templateid = templateId }))

    @Test
    fun loadsForLoveRoomsAndStopsWhenNoRoomIsLeft() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val loading = ZwLoadingViewComponentWrapper().createInstance(null)
        // commitNow attaches the fragment at once, so requireView on the next line already has a
        // view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, loading).commitNow()
        val view = loading.requireView()

        // The view is visible as soon as it is shown, before any event arrives.
        assertEquals(View.VISIBLE, view.visibility)

        RxBus.getDefault().post(NoMoreChannelToSlipEvent())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.INVISIBLE, view.visibility)

        // A join with template id "0" does not restart the loading, so the view stays hidden.
        join("0")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.INVISIBLE, view.visibility)

        // This template id does restart it, and the view shows again.
        join("268435460")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.visibility)
    }

    private var screen: org.robolectric.android.controller.ActivityController<FragmentActivity>? = null

    private fun showTheLoading(): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { screen = it }.get()
        val loading = ZwLoadingViewComponentWrapper().createInstance(null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, loading).commitNow()
        return loading.requireView()
    }

    /**
     * Advances the fake clock by the given time and runs the tasks that fall due, so delayed hides
     * fire at exact moments.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))

    @Test
    fun theRoomsPlayTypeEndsTheLoading() {
        val view = showTheLoading()
        // The !! fails the test at once if the launch task did not create the game center model.
        val gameCenter = com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getModel(com.duowan.cydemex.playmodel.gamecenter.GameCenterModel::class.java)!!
        try {
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":2}", true)
            idleFor(1000)
            assertEquals(View.INVISIBLE, view.visibility)
        } finally {
            // Sets play type 0 again so the game center's state does not carry into other tests.
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":0}", true)
            idleFor(1000)
        }
    }

    @Test
    fun aLoveRoomsJoinLoadsForFiveSecondsAtMost() {
        val view = showTheLoading()
        // The five seconds after showing run out, so the first loading has ended on its own before
        // the join.
        idleFor(5000)
        assertEquals(View.INVISIBLE, view.visibility)
        join("33554516")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.visibility)
        // 4900 ms after the join the view is still shown; 100 ms more makes 5000 and it hides.
        idleFor(4900)
        assertEquals(View.VISIBLE, view.visibility)
        idleFor(100)
        assertEquals(View.INVISIBLE, view.visibility)
    }

    @Test
    fun aLoadingStartedAgainKeepsItsOwnFiveSeconds() {
        val view = showTheLoading()
        idleFor(1000)
        RxBus.getDefault().post(NoMoreChannelToSlipEvent())
        idleFor(1000)
        assertEquals(View.INVISIBLE, view.visibility)
        // Timeline: shown at 0, hidden by the no-room event at 1000, shown again by this join at
        // 2000; at 5500 it is still visible although the first timer's five seconds have passed,
        // and it hides at 7000, five seconds after this join.
        join("33554516")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.visibility)
        // five seconds after the first loading began, the second one is still shown
        idleFor(3500)
        assertEquals(View.VISIBLE, view.visibility)
        idleFor(1500)
        assertEquals(View.INVISIBLE, view.visibility)
    }
}
