/*
 * Drives the gift controller built by GiftFactory over a fake DataChannel: outgoing packets
 * collect in RecordingChannel.sent, and incoming ones are pushed by calling the listener the
 * controller registered. setUp initialises the factory with a temp directory, uid 1001 and sid 88,
 * which the sent JSON is checked against. GiftFactory.init overwrites the shared ResourceCenter
 * singleton, so restoreProgramsResource writes back the fields read when the test instance was
 * built. Packet, ack and giftBroadcast assemble little-endian frames by hand, and sentJson unpacks
 * a request frame.
 */
package com.duowan.cydemex.giftmodel

import android.app.Application
import com.duowan.cydemex.giftmodel.domain.GiftRecvInterceptorContextCreator
import com.duowan.cydemex.giftmodel.domain.Interceptor
import com.duowan.cydemex.giftmodel.domain.InterceptorResult
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptor
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.duowan.cydemex.giftmodel.domain.send.GiftSendCheckEnableInterceptor
import com.duowan.cydemex.giftmodel.entity.RecvGiftRequest
import com.duowan.cydemex.giftmodel.entity.SendGiftRequestWrapper
import com.duowan.cydemex.giftmodel.listeners.GiftRequestCallback
import com.duowan.cydemex.giftmodel.proto.DataChannel
import com.duowan.cydemex.giftmodel.proto.GiftConstant
import com.duowan.cydemex.giftmodel.proto.ProtoUnpacker
import com.duowan.cydemex.giftmodel.proto.ResourceCenter
import com.duowan.cydemex.giftmodel.proto.entity.rsp.QueryGiftListResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.SendGiftResponse
import com.duowan.cydemex.giftmodel.proto.entity.req.BaseSendGiftRequest
import com.duowan.cydemex.giftmodel.proto.entity.req.GiftRecvUser
import com.duowan.cydemex.giftmodel.proto.entity.req.GiftSendUser
import com.duowan.cydemex.giftmodel.proto.entity.req.SendGiftRequest
import com.duowan.cydemex.giftmodel.proto.entity.req.SettlementUser
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.nio.file.Files

/** Sending and receiving gifts through the gift model, on a data channel that records its packets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftModelTest {
    /**
     * Keeps whatever listener the controller registers so tests can feed it frames; unInit is
     * expected to pass null, which the receive test checks.
     */
    private class RecordingChannel : DataChannel {
        var listener: DataChannel.RecvListener? = null
        val sent = ArrayList<ByteArray>()
        override fun setProtoRecvListener(recvListener: DataChannel.RecvListener?) {
            listener = recvListener
        }

        override fun send(byteArray: ByteArray) {
            sent.add(byteArray)
        }
    }

    /**
     * Receive context shared along one chain: each interceptor appends its name to order, and the
     * DATA one copies the sender uid.
     */
    private class Seen(val order: MutableList<String> = ArrayList(), var sender: Long = 0)

    private val channel = RecordingChannel()
    /**
     * Every SendGiftResponse delivered to callback, in arrival order; tests count it to show a
     * response arrives only once.
     */
    private val responses = ArrayList<SendGiftResponse>()
    private val callback = object : GiftRequestCallback.SendGiftCallback {
        override fun onCall(response: SendGiftResponse) {
            responses.add(response)
        }
    }

    /** The resource settings the program's GiftManager.init gave, put back after each test. */
    private val programsResource = listOf("clientVersion", "usedChannel", "giftCacheDir", "changeCallback")
            .associateWith { ReflectionHelpers.getField<Any?>(ResourceCenter.instance, it) }

    @After
    fun restoreProgramsResource() {
        // Runs after each test so the singleton again holds the program's own settings rather than
        // this test's temp directory and fake callback.
        programsResource.forEach { (name, value) -> ReflectionHelpers.setField(ResourceCenter.instance, name, value) }
    }

    @Before
    fun setUp() {
        // A fresh directory per test for the factory's cache path.
        val dir: File = Files.createTempDirectory("gift").toFile()
        // The callback's uid 1001 and sid 88 match the senderuid and sid the send test asserts;
        // request() defaults its sender to the same uid.
        GiftFactory.init(null, "3.9.1", GiftConstant.UsedChannelEnum.DEFAULT, dir.absolutePath, object : ResourceChangeCallback {
            override val loginUid = 1001L
            override val ticket: String? = "t"
            override val sid = 88L
            override val ssid = 99L
        })
    }

    /**
     * Sender 1001, receiver and settlement user 2002, count 3; only propsId varies, and 0 serves
     * as an illegal send.
     */
    private fun request(propsId: Long, senderUid: Long = 1001L) = SendGiftRequest(
            GiftSendUser(uid = senderUid, nickName = "me"), GiftRecvUser(uid = 2002L),
            SettlementUser(uid = 2002L, nickName = "host"), null, BaseSendGiftRequest(propsId = propsId, count = 3))

    /**
     * Reads a sent frame in wire order: unpackGiftData's result must equal the fixed constant,
     * three bytes are skipped, a two-byte command must be 1009, then a string is parsed as JSON.
     */
    private fun sentJson(packet: ByteArray): JSONObject {
        val unpacker = ProtoUnpacker()
        assertEquals(0xf0e0f163L, unpacker.unpackGiftData(packet))
        unpacker.skipByte(3)
        assertEquals(1009L, unpacker.popUint(2))
        return JSONObject(unpacker.popStr())
    }

    @Test
    fun sendGoesOutOnTheChannelAndItsAckReachesTheSender() {
        val controller = GiftFactory.createGiftController<Seen>(channel)
        controller.init()
        controller.sendGift(request(20), callback)

        assertEquals(1, channel.sent.size)
        val json = sentJson(channel.sent[0])
        assertEquals(20, json.getInt("propsId"))
        assertEquals(3, json.getInt("count"))
        assertEquals(88, json.getInt("sid"))
        assertEquals(1001, json.getInt("senderuid"))
        assertEquals(2002, json.getInt("recveruid"))
        // The request's seq is what matches a reply to this send; the ack below echoes it.
        val seq = json.getLong("seq")

        // A 2009 frame carrying the same seq reaches the callback, which gets result 1.
        channel.listener!!.onRecv(ack(2009, "{\"seq\":$seq,\"result\":1,\"propsId\":20}"))
        assertEquals(1, responses.size)
        assertEquals(1, responses[0].result)
        // the callback is used once
        channel.listener!!.onRecv(ack(2009, "{\"seq\":$seq,\"result\":1}"))
        assertEquals(1, responses.size)
    }

    @Test
    fun illegalSendIsAnsweredAtOnceAndACheckCanStopIt() {
        val controller = GiftFactory.createGiftController<Seen>(channel)
        controller.init()
        // propsId 0 is refused before anything is sent: the callback gets result -1000 at once and
        // the channel stays empty.
        controller.sendGift(request(0), callback)
        assertEquals(-1000, responses.single().result)
        assertTrue(channel.sent.isEmpty())

        // A check interceptor whose canSend returns false blocks the send; only the empty channel
        // is asserted here, not the responses.
        controller.addSendInterceptor(object : GiftSendCheckEnableInterceptor() {
            override fun canSend(request: SendGiftRequestWrapper) = false
        })
        controller.sendGift(request(20), callback)
        assertTrue(channel.sent.isEmpty())
    }

    @Test
    fun receivedGiftPassesDataInterceptorsBeforeUiOnes() {
        // This overload takes a context creator, so each received gift gets a new Seen as
        // RecvGiftRequest.context; the other tests use the overload without one.
        val controller = GiftFactory.createGiftController(channel, object : GiftRecvInterceptorContextCreator<Seen> {
            override fun build() = Seen()
        })
        controller.init()
        var last: Seen? = null
        // Each interceptor records itself, then calls chain.proceed so the next one runs; last
        // keeps the context for the assertions after the chain.
        fun interceptor(name: String, type: GiftRecvInterceptorType) = object : GiftRecvInterceptor<Seen> {
            override fun type() = type
            override fun intercept(chain: Interceptor.Chain<RecvGiftRequest<Seen>>): InterceptorResult {
                val request = chain.request()
                val seen = request.context!!
                seen.order.add(name)
                if (type == GiftRecvInterceptorType.DATA) seen.sender = request.request.senderUid
                last = seen
                chain.proceed(request)
                return InterceptorResult.success()
            }
        }
        // UI is added first and DATA second, so the order asserted below shows the chain orders by
        // type rather than by insertion.
        controller.addRecvInterceptor(interceptor("ui", GiftRecvInterceptorType.UI))
        controller.addRecvInterceptor(interceptor("data", GiftRecvInterceptorType.DATA))

        // A broadcast from uid 3003 for gift 20, count 5.
        channel.listener!!.onRecv(giftBroadcast(sender = 3003, giftId = 20, count = 5))

        // data before ui means DATA ran first and UI second, both on one shared context.
        assertEquals(listOf("data", "ui"), last!!.order)
        assertEquals(3003L, last!!.sender)
        // unInit detaches the controller, which clears the channel's listener.
        controller.unInit()
        assertNull(channel.listener)
    }

    @Test
    fun twoGiftListQueriesBeforeTheReplyAreEachAnsweredOnce() {
        val controller = GiftFactory.createGiftController<Seen>(channel)
        controller.init()
        val answered = ArrayList<String>()
        fun asker(name: String) = object : GiftRequestCallback.QueryGiftListCallback {
            override fun onCall(response: QueryGiftListResponse) {
                answered.add("$name:${response.md5Version}")
            }
        }
        // Two queries go out before any reply, so both callbacks must be held at once.
        controller.queryGiftList(null, asker("panel"))
        controller.queryGiftList(null, asker("room"))

        // One 2010 reply with md5Version m1 and one prop; each waiting asker gets it once, in the
        // order it asked.
        channel.listener!!.onRecv(ack(2010, "{\"cmd\":2010,\"seq\":\"1\",\"result\":1,\"md5Version\":\"m1\",\"propsList\":[{\"propsId\":20,"
                + "\"name\":\"rose\",\"visible\":\"true\",\"pricingList\":[{\"currencyAmount\":10,\"currencyType\":1}],\"desc\":{}}]}"))

        assertEquals(listOf("panel:m1", "room:m1"), answered)
    }

    private class Packet {
        val out = java.io.ByteArrayOutputStream()
        /**
         * Writes the low size bytes of v, least significant first; for example u(200, 2) writes
         * 0xC8 then 0x00.
         */
        fun u(v: Long, size: Int) = apply { for (i in 0 until size) out.write(((v shr (8 * i)) and 0xff).toInt()) }
        /**
         * A two-byte little-endian length, then the string's bytes in the platform charset.
         */
        fun str16(s: String) = apply { val b = s.toByteArray(); u(b.size.toLong(), 2); out.write(b) }
        fun bytes() = out.toByteArray()
    }

    /** A packet as the gift service answers: size, uri, 200, five bytes, the command and its JSON. */
    private fun ack(cmd: Int, json: String): ByteArray {
        val body = json.toByteArray()
        // The leading length counts the 10 header bytes (4 size, 4 uri, 2 status) plus 5 filler, 2
        // command and 4 body-length bytes and the body; a 20-byte body gives 41.
        return Packet().u(10L + 5 + 2 + 4 + body.size, 4).u(4040225123L, 4).u(200, 2).u(0, 5).u(cmd.toLong(), 2)
                .u(body.size.toLong(), 4).also { it.out.write(body) }.bytes()
    }

    /** A received-gift broadcast as the gift service sends it (uri 4042323043). */
    private fun giftBroadcast(sender: Long, giftId: Int, count: Int): ByteArray {
        // Body fields in wire order: sender uid with two strings, recipient 2002 with two strings
        // and a zero byte, then count before gift id, another zero byte, and a JSON extra as a
        // length-prefixed string.
        val body = Packet().u(sender, 4).str16("sender").str16("p")
                .u(2002, 4).str16("host").str16("p").u(0, 1)
                .u(count.toLong(), 4).u(giftId.toLong(), 4).u(0, 1)
                .str16("{\"target\":\"2002\",\"targetName\":\"host\",\"sendNick\":\"sender\"}").bytes()
        // The same 10-byte header as ack, with the body right after it and no filler, command or
        // body-length fields.
        return Packet().u(10L + body.size, 4).u(4042323043L, 4).u(200, 2).also { it.out.write(body) }.bytes()
    }
}
