/*
 * Robolectric tests of the room top bar's hour-rank marquee. A local HTTP server answers every
 * rank request with rank 3 and records each query string. Its base URL goes into the
 * room.rank.server system property, and the current channel is set to sid 100 and sub sid 200
 * before each test and reset after. Each test opens the marquee, either in a bare FragmentActivity
 * or inside a full WatchLiveActivity. It then feeds billboard packets through PluginBillboardModel
 * and pumps the main looper until the marquee's texts change.
 */
package com.cydemex.dreamer.rank

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.proto.RoomHeadlines
import com.cydemex.dreamer.host.ZwTopComponent
import com.cydemex.mobile.env.SvcApp
import com.cydemex.mobile.rank.VerticalMarqueeLayout2
import com.cydemex.mobile.webview.EvnoDorComponentManager
import com.cydemex.mobile.webview.EvnoDorComponentWrapper
import com.duowan.cydemex.R
import com.duowan.cydemex.model.PluginBillboardModel
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity
import com.google.protobuf.nano.MessageNano
import com.sun.net.httpserver.HttpServer
import app.room.topbar.FenreNiaTopCommonBarWrapper
import com.yy.mobile.plugin.fennero.ui.love.FenreNiaTopCommonBarComponent2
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
import packet.PacketBuilder
import proto.BillboardPacket
import proto.RoomHeadlinesResp
import proto.RoomHourlyContribution
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

/** The room's top bar, as the components factory builds it, shows the room's hour rank and headlines in its marquee. */
@RunWith(RobolectricTestRunner::class)
class RoomRankMarqueeTest {
    /**
     * Port 0 lets the system pick a free port, which is read back through server.address.port. A
     * backlog of 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    /**
     * Holds the query string of each request, in order. Tests poll it for being non-empty to know
     * the reply has been sent, and the first test requires exactly one request.
     */
    private val asked = mutableListOf<String>()

    @Before
    fun rankServerAndChannel() {
        // The handler runs on the server's own thread, not the main looper, which is why the tests
        // poll with real sleeps instead of only idling the looper.
        server.createContext("/billboard/contribution/roomList") { exchange ->
            asked.add(exchange.requestURI.query)
            // A fixed reply whose curItem rank of 3 is what the marquee's rank line shows before
            // any broadcast arrives.
            val body = """{"result":0,"data":{"total":20,"items":[],"curItem":{"rank":3}}}""".toByteArray()
            // The length given equals the body size, so the client reads a complete, non-chunked
            // response.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Set after start() because the port is only known once the server is bound.
        System.setProperty("room.rank.server", "http://localhost:${server.address.port}")
        // These sid 100 and sub sid 200 values are what the request query is checked for and what
        // the matching hourly broadcasts carry.
        ChannelApi.get().setCurrentChannelInfo(com.garvato.core.channel.ChannelInfo().apply { topSid = 100; subSid = 200 })
    }

    @After
    fun stop() {
        server.stop(0)
        // Cleared along with the channel so a later test does not reach a stopped server or see
        // this room as current.
        System.clearProperty("room.rank.server")
        ChannelApi.get().setCurrentChannelInfo(null)
    }

    /**
     * commitNow adds the top bar synchronously, so its view exists and the marquee can be found by
     * id right away. The marquee is returned as a ViewGroup so texts() and textView() apply to it.
     */
    private fun openTopBar(): ViewGroup {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val bar = FenreNiaTopCommonBarWrapper().createInstance(null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, bar).commitNow()
        return bar.requireView().findViewById<VerticalMarqueeLayout2>(R.id.vml_room_rank)
    }

    /**
     * Gives up silently after 30 seconds of wall-clock time; the assertion that follows then
     * reports the failure. Each round runs the main looper's due tasks, then sleeps 20 ms so the
     * server thread can answer.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30)
        while (!done() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first, in child order: each TextView adds its text, a nested group adds its own texts,
     * and any other view adds nothing.
     */
    private fun ViewGroup.texts(): List<String> = (0 until childCount).map { getChildAt(it) }.flatMap {
        when (it) {
            is TextView -> listOf(it.text.toString())
            is ViewGroup -> it.texts()
            else -> emptyList()
        }
    }

    /**
     * The uri is set before fill runs, so the builder block may still change it. The packet is
     * then handed to the billboard model as if it came from the billboard service.
     */
    private fun billboard(uri: Int, fill: BillboardPacket.() -> Unit) =
        PluginBillboardModel().onReceive(SvcApp.Billboard.appid,
            PacketBuilder().build(uri, MessageNano.toByteArray(BillboardPacket().apply { this.uri = uri; fill() })))

    /**
     * Uses uri 1054 with an hourly contribution for the given room and rank.
     */
    private fun hourly(sid: Long, ssid: Long, rank: Long) = billboard(1054) {
        hourlyContribution = RoomHourlyContribution().apply { this.sid = sid; this.ssid = ssid; this.rank = rank }
    }

    @Test
    fun hourRankShowsTheRankOfTheServersReplyThenOfTheBroadcastsForThisRoom() {
        val marquee = openTopBar()
        // Waits for the server's rank 3 reply to reach the marquee before checking anything else.
        idleUntil { "排名：3" in marquee.texts() }

        assertEquals(listOf("小时榜", "排名：3"), marquee.texts())
        assertEquals(View.VISIBLE, marquee.visibility)
        // The failure message is the recorded query. single() also requires that opening the bar
        // made exactly one request.
        assertTrue(asked.single(), asked.single().contains("sid=100") && asked.single().contains("ssid=200"))

        hourly(100, 200, 7)
        // A single idle is enough here because a broadcast is handled on the main thread without
        // any network round trip.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("排名：7", marquee.texts()[1])
        // another room's broadcast is not this room's rank
        hourly(100, 201, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("排名：7", marquee.texts()[1])
        // past the tenth place the rank shows as 10+
        hourly(100, 200, 11)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("排名：10+", marquee.texts()[1])
    }

    /** In the love room (its top bar among the room's layers) a tap on the hour rank opens the rank page in the room's web layer. */
    @Test
    fun aTapOnTheHourRankOpensTheRankPageInTheRoomsWebLayer() {
        // Runs the same model setup task that the menu tests run, before the room activity starts.
        com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run()
        val room = Robolectric.buildActivity(WatchLiveActivity::class.java,
            WatchLiveActivity.intentOf(RuntimeEnvironment.getApplication(), 100, 200)).setup()
        // The finally block tears down the room and the global singletons even when an assertion
        // fails, so later tests do not inherit them.
        try {
            shadowOf(Looper.getMainLooper()).idle()
            // Reaches the room's layers as the child fragments of the first child fragment of the
            // activity's first fragment; a different nesting breaks this lookup.
            val layers = room.get().supportFragmentManager.fragments[0].childFragmentManager.fragments[0].childFragmentManager.fragments
            // single() fails unless exactly one layer is the top bar component.
            val marquee = layers.single { it is FenreNiaTopCommonBarComponent2 }.requireView().findViewById<VerticalMarqueeLayout2>(R.id.vml_room_rank)
            // the server's reply may come before the bar is on screen: the room's next hourly broadcast shows the rank
            idleUntil { asked.isNotEmpty() }
            hourly(100, 200, 3)
            idleUntil { "排名：3" in marquee.texts() }
            // Clicks the TextView itself, found by its text.
            marquee.textView("排名：3").performClick()
            // Advances the looper clock by one second so delayed work after the tap, such as
            // opening the web page, runs.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

            val web = layers.single { it is ZwTopComponent }.childFragmentManager.findFragmentById(R.id.notify_webview_layout) as EvnoDorComponentManager
            val page = web.childFragmentManager.fragments.filterIsInstance<EvnoDorComponentWrapper>().single()
            // The page URL is built from the same base as the rank request, with roomType=love.
            assertEquals("http://localhost:${server.address.port}/hourRank/index.html?roomType=love", page.getOptions().url)
        } finally {
            room.destroy()
            com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE.destroy()
            com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll()
            com.duowan.cydemex.gamesdk.GameSdkHelper.release()
        }
    }

    /**
     * Returns the first TextView whose text matches exactly, searching depth-first. firstNotNullOf
     * throws when nothing matches, so runCatching turns a miss inside a subtree into null, and
     * only a miss over the whole tree throws.
     */
    private fun ViewGroup.textView(text: String): View = (0 until childCount).map { getChildAt(it) }.firstNotNullOf {
        when {
            it is TextView && it.text.toString() == text -> it
            it is ViewGroup -> runCatching { it.textView(text) }.getOrNull()
            else -> null
        }
    }

    @Test
    fun headlineShowsTheGiftOfTheBroadcastUntilItsTimeIsUp() {
        val marquee = openTopBar()
        // Waits for both rank texts, so the headline arrives after the rank is shown.
        idleUntil { asked.isNotEmpty() && marquee.texts().size == 2 }
        val headline = RoomHeadlines().apply {
            // A countdown of 8 is why the test later advances the clock by 9 seconds, one past it.
            sendUid = 42; sendNick = "Alice"; recvUid = 7; propsId = 20; propsCount = 10; propsCombo = 1; combo = 3; countdown = 8
        }
        // Uses uri 1058 with a headlines acknowledgement.
        billboard(1058) { headlinesAck = RoomHeadlinesResp().apply { headlines = headline } }
        idleUntil { marquee.texts().any { it.contains("赠送") } }

        val shown = marquee.texts().single { it.contains("赠送") }
        assertTrue(shown, shown.startsWith("Alice赠送") && shown.contains("10*1组") && shown.endsWith("连击 x 3"))
        // While the headline is shown the marquee holds 3 children: the headline beside the rank's
        // two texts.
        assertEquals(3, marquee.childCount)

        // its time is up after the headline's countdown: only the hour rank stays
        shadowOf(Looper.getMainLooper()).idleFor(9, TimeUnit.SECONDS)
        assertEquals(listOf("小时榜", "排名：3"), marquee.texts())
    }

    @Test
    fun aHeadlineShowsAgainAfterAnotherOneButNotRightAfterItself() {
        val marquee = openTopBar()
        idleUntil { asked.isNotEmpty() && marquee.texts().size == 2 }
        fun broadcast(uid: Long, nick: String) = billboard(1058) {
            headlinesAck = RoomHeadlinesResp().apply {
                headlines = RoomHeadlines().apply {
                    sendUid = uid; sendNick = nick; recvUid = 7; propsId = 20; propsCount = 10; propsCombo = 1; combo = 3; countdown = 8
                }
            }
        }
        // Lists only the headline texts in child order, so the last one is the newest shown.
        fun shown() = marquee.texts().filter { it.contains("赠送") }

        broadcast(42, "Alice")
        // singleOrNull makes the wait require exactly one headline.
        idleUntil { shown().singleOrNull()?.startsWith("Alice") == true }
        broadcast(43, "Bob")
        idleUntil { shown().lastOrNull()?.startsWith("Bob") == true }
        // Alice's headline again after Bob's is shown again
        broadcast(42, "Alice")
        idleUntil { shown().lastOrNull()?.startsWith("Alice") == true }
        assertTrue(marquee.texts().toString(), shown().last().startsWith("Alice"))

        // Bob's headline twice in a row: the repeat does not keep it past its countdown
        broadcast(43, "Bob")
        idleUntil { shown().lastOrNull()?.startsWith("Bob") == true }
        // 5 of Bob's 8 seconds pass before the repeat is sent.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        broadcast(43, "Bob")
        // a shown headline's gift icon loads in its own time
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // This brings the total to 9 seconds since Bob's first headline but only 4 since the
        // repeat. The marquee is back to the rank alone only if the repeat did not restart the
        // countdown.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        assertEquals(listOf("小时榜", "排名：3"), marquee.texts())
    }
}
