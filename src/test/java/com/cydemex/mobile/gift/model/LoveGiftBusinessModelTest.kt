/*
 * Runs LoveGiftBusinessModel against a fake svc link and hand-built gift service packets. Each
 * test feeds bytes to onReceive, then reads the JSON requests the model sent through the fake
 * DataChannel and the events it posted on the plugin bus. The model works on its own threads, so
 * both lists are synchronized and every check polls with a 30 s bound. Registrations a test
 * replaces are put back through the restore list, and a fresh SvcDataChannel is installed in the
 * tear down.
 */
package com.cydemex.mobile.gift.model

import android.os.Looper
import app.event.args.GiftCountDownFinishEventArgs
import app.event.args.GiftCountDownTimerTickEventArgs
import app.event.args.IsGetGiftRespEventArgs
import app.event.args.ShowFullScreenWebviewFragmentEventArgs
import app.svc.SvcDataRequest
import com.cydemex.mobile.env.SvcApp
import com.duowan.cydemex.PluginBus
import com.duowan.mobile.dispatcher.model.RoomType
import com.solvario.giftlib.core.data.GiftDataApi
import com.yy.android.sniper.api.darts.DartsApi
import java.lang.reflect.Proxy
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.yy.android.yyloveannotation.ChannelState
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import datachannel.ChannelStateListener
import datachannel.DataChannel
import datachannel.DataRecvListener
import datachannel.DataRequest
import datachannel.EntJsonListener
import intercept.GiftSvcModel
import intercept.SvcDataChannel
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.Collections

/**
 * The gift plugin's business model (made by the love model factory) on the gift service: its JSON requests go out on
 * the svc link, the service's replies and its open-url message reach the room through the plugin bus.
 */
@RunWith(RobolectricTestRunner::class)
class LoveGiftBusinessModelTest {

    /** The svc link: it keeps what the models send. */
    private val link = object : DataChannel {
        // Requests come from the model's worker threads, so the list is synchronized and read
        // inside synchronized(link.sent).
        val sent: MutableList<SvcDataRequest> = Collections.synchronizedList(ArrayList())
        // Always ready, so the model sends without waiting for a connection.
        override fun getConnectState() = ChannelState.STATE_READY
        override fun init() {}
        override fun unInit() {}
        // Each payload is kept as a SvcDataRequest; the listener setters keep nothing, so data
        // enters only through onReceive.
        override fun sendRequest(req: DataRequest) { sent.add(req.payload as SvcDataRequest) }
        override fun setOnConnectStateChange(listener: ChannelStateListener?) {}
        override fun setOnDataRecvListener(listener: DataRecvListener?) {}
        override fun setOnEntConnectStateChange(listener: EntJsonListener?) {}
    }
    /**
     * Events of the four types subscribed in createTheModels; synchronized because the model posts
     * them off the test thread.
     */
    private val seen: MutableList<Any> = Collections.synchronizedList(ArrayList())
    private val subs = CompositeDisposable()
    private lateinit var model: LoveGiftBusinessModel
    /**
     * Undo steps a test adds when it replaces a shared registration, run in order by restore.
     */
    private val restore = ArrayList<() -> Unit>()

    @Before
    fun createTheModels() {
        MainSyncVLModelTask().run()
        // The fake link is installed on the model manager before the model is taken, so its sends
        // land in link.sent.
        LoveModelManager.getInstance().setDataChannel(link)
        val bus = PluginBus.INSTANCE.get()
        listOf(IsGetGiftRespEventArgs::class.java, GiftCountDownTimerTickEventArgs::class.java,
            GiftCountDownFinishEventArgs::class.java, ShowFullScreenWebviewFragmentEventArgs::class.java).forEach {
            subs.add(bus.register(it).subscribe { e -> seen.add(e) })
        }
        model = LoveGiftBusinessModel.getInstance()
    }

    @After
    fun restore() {
        subs.dispose()
        // Stops any countdown still running, so its ticks do not reach the next test.
        model.resetTimer()
        restore.forEach { it() }
        // A new SvcDataChannel takes the fake's place for later tests.
        LoveModelManager.getInstance().setDataChannel(SvcDataChannel())
    }

    private class Packet {
        val out = ByteArrayOutputStream()
        /**
         * Writes v's lowest size bytes, low byte first; higher bytes are dropped, so 4040225123
         * fits in four bytes but a value over 32 bits would be cut.
         */
        fun u(v: Long, size: Int) = apply { for (i in 0 until size) out.write(((v shr (8 * i)) and 0xff).toInt()) }
        /**
         * Encodes the string in UTF-8 behind a two-byte little-endian length, so it must stay
         * under 65536 bytes.
         */
        fun str16(s: String) = apply { val b = s.toByteArray(); u(b.size.toLong(), 2); out.write(b) }
    }

    /** A reply of the gift service: size, uri 4040225123, 200, five bytes, the command and its JSON. */
    private fun reply(cmd: Int, json: String): ByteArray {
        val body = json.toByteArray()
        // The first field is the whole packet's length: 10 for size, uri and 200, then 5, 2 for
        // the command, 4 for the body length, and the body; for {"result":1,"hasPay":true}, 26
        // bytes, it is 47.
        return Packet().u(10L + 5 + 2 + 4 + body.size, 4).u(4040225123L, 4).u(200, 2).u(0, 5).u(cmd.toLong(), 2)
            .u(body.size.toLong(), 4).also { it.out.write(body) }.out.toByteArray()
    }

    /** The model parses off the calling thread: wait (bounded) until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (!condition()) {
            // The deadline is checked before each sleep, so a condition that never holds fails
            // with "no <what>" after about 30 s.
            assertTrue("no $what", System.nanoTime() < end)
            Thread.sleep(5)
        }
    }

    private fun sentGiftJson(cmd: Int): JSONObject? = synchronized(link.sent) {
        // Takes the latest request to the gift app id with this command and parses its JSON; null
        // when there is none.
        link.sent.lastOrNull { it.appid == SvcApp.Gift.appid && it.uri == cmd }
            ?.let { JSONObject((it.payload as GiftSvcModel.GiftSvcData).json) }
    }

    @Test
    fun thePaidInAMonthAnswerAsksWhichOfTheFourGiftsWereGotAndRefreshesThePackage() {
        // the gift library's data service, which loads the user's package
        val refreshed: MutableList<String> = Collections.synchronizedList(ArrayList())
        val library = DartsApi.getDartsNullable(GiftDataApi::class.java)
        // A proxy stands in for the gift library's data service: fetchPackageList records its
        // first two arguments, hashCode and toString get plain answers, and every other method
        // returns false.
        DartsApi.register(GiftDataApi::class.java, Proxy.newProxyInstance(GiftDataApi::class.java.classLoader, arrayOf(GiftDataApi::class.java)) { _, method, args ->
            when (method.name) {
                "fetchPackageList" -> { refreshed.add("${args[0]} ${args[1]}"); null }
                "hashCode" -> 0
                "toString" -> "gift library"
                else -> false
            }
        } as GiftDataApi)
        // The previous service, possibly null, is registered back in the tear down.
        restore.add { DartsApi.register(GiftDataApi::class.java, library) }

        // Command 2033 reports hasPay true.
        model.onReceive(SvcApp.Gift.appid, reply(2033, """{"result":1,"hasPay":true}"""))

        // the status request goes out first, then the model keeps the answer
        waitFor("gift status request") { sentGiftJson(1032) != null && model.hasPayIn1MonthState() }
        val ask = sentGiftJson(1032)!!
        assertEquals("[20115,20116,20122,20127]", ask.getJSONArray("propsIds").toString())
        assertEquals(1032, ask.getInt("cmd"))
        // Exactly one package refresh is made, for RoomType.ROOM_LOVE with true as its second
        // argument.
        assertEquals(listOf("${RoomType.ROOM_LOVE} true"), refreshed)
    }

    @Test
    fun aGiftNotYetGotCountsDownAndIsAskedForWhenTheTimeIsUp() {
        // Command 2032 lists two gifts: 20122, not yet got, with time 3, and 20127, already got,
        // which must start no countdown.
        model.onReceive(SvcApp.Gift.appid, reply(2032,
            """{"result":1,"propsList":[{"propsId":20122,"hasGet":false,"time":3},{"propsId":20127,"hasGet":true}]}"""))
        waitFor("gift status event") { seen.any { it is IsGetGiftRespEventArgs } }

        // the worker thread may start the countdown just after the event: let the clock run until it ends
        waitFor("countdown's end") {
            // Each poll advances the main looper by 1 s, so a 3 s countdown ends after about three
            // polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            synchronized(seen) { seen.any { it is GiftCountDownFinishEventArgs } }
        }

        val ticks = synchronized(seen) { seen.filterIsInstance<GiftCountDownTimerTickEventArgs>() }
        assertTrue(ticks.isNotEmpty())
        // Every tick is for 20122 with total 3; the finish comes once, and then request 1031 asks
        // for 20122.
        assertTrue(ticks.all { it.propId == 20122 && it.total == 3 })
        assertEquals(listOf(20122), synchronized(seen) { seen.filterIsInstance<GiftCountDownFinishEventArgs>().map { it.propId } })
        assertEquals(20122, sentGiftJson(1031)!!.getInt("propsId"))
        // the gift already got is not asked for
        assertEquals(1, synchronized(link.sent) { link.sent.count { it.uri == 1031 } })
    }

    @Test
    fun anOpenUrlMessageOpensItsPageOnlyForItsReceiver() {
        // An open-url message: a zero first field, the uri, 200, the receiver's uid in four bytes,
        // then the URL and an empty string, each behind its two-byte length.
        fun openUrl(uid: Long, url: String) = Packet().u(0, 4).u(4042393187L, 4).u(200, 2).u(uid, 4)
            .str16(url).str16("").out.toByteArray()

        // signed out, the user's own uid is 0
        model.onReceive(SvcApp.Gift.appid, openUrl(77, "https://other.example/page"))
        // Addressed to uid 0, the signed-out user's own, with the URL inside JSON; the page event
        // carries only the inner url.
        model.onReceive(SvcApp.Gift.appid, openUrl(0, """{"url":"https://act.example/page"}"""))

        waitFor("page to open") { seen.any { it is ShowFullScreenWebviewFragmentEventArgs } }
        // The uid 77 message opens nothing, so the only page is the one from the JSON.
        assertEquals(listOf("https://act.example/page"),
            synchronized(seen) { seen.filterIsInstance<ShowFullScreenWebviewFragmentEventArgs>().map { it.url } })
    }
}
