/*
 * Runs AllaDorMatchModel against a fake room and a recording svc link. Setup registers the
 * services and installs the link, then creates the model and subscribes to its status subject.
 * Teardown disposes the subscriptions before destroying the model. Each match start subscribes to
 * the model's request, idles the main looper so the request goes out, and then feeds the server's
 * answer back through the link's receiver as a packet. The one test checks three records together:
 * the fight service's sent URIs, the answer codes and the statuses the subject emitted.
 */
package com.duowan.cydemex.playmodel.allador

import android.app.Application
import android.os.Looper
import app.plugin2.LoveModelPublisher
import app.proto.BundleMessage
import app.proto.ChildPayload
import app.proto.Snapshot
import app.proto.TaggedLimit
import app.svc.SvcDataResponse
import com.cydemex.mobile.garnedex.matching.bean.RFMatchingStatus
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.model.basemodel.services.YYLoggerService
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import datachannel.DataResponse
import io.reactivex.disposables.CompositeDisposable
import lifecycle.LifeCycleProviderFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import packet.PacketBuilder
import services.ServerClock
import datachannel.RecordingSvcLink

/**
 * The fight's matching follows the server: a started match is MATCHING once the server accepts
 * it, MATCHED when the match broadcast arrives, and a refused start leaves the state alone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AllaDorMatchModelTest {

    private val model = AllaDorMatchModel()
    /**
     * Statuses in the order they were emitted; the asserted list begins with NONE, the status
     * before any started match is accepted.
     */
    private val states = ArrayList<RFMatchingStatus>()
    /**
     * The code of each start request's answer, in the order the answers arrived.
     */
    private val answers = ArrayList<Int>()
    /**
     * Holds the status subscription and every request subscription, so one dispose in teardown
     * ends them all.
     */
    private val subscriptions = CompositeDisposable()

    /** The room the user sits in (channel 1000, sub channel 1001). */
    private val room = object : ServerClock() {
        override fun getChannelId() = 1000L
        override fun getSubChannelId() = 1001L
        override fun joinChannel(channelId: Long) = false
        override fun leaveChannel() {}
    }

    private val link = RecordingSvcLink()

    @Before
    fun joinTheChannel() {
        LoveModelManager.getInstance().registerService(YYLoggerService()).registerService(LoveModelPublisher())
                .registerService(room).setDataChannel(link)
        // The model is created on a CHANNEL provider, and teardown destroys it with the same
        // provider type.
        model.onCreate(LifeCycleProviderFactory.create(LifeCycleProviderType.CHANNEL))
        subscriptions.add(model.rfMatchingStatusSubject.subscribe { states.add(it) })
    }

    @After
    fun leave() {
        subscriptions.dispose()
        model.onDestroy(LifeCycleProviderFactory.create(LifeCycleProviderType.CHANNEL))
    }

    /** The server's packet of the fight service, as the svc link hands it on. */
    private fun receive(uri: Int, fill: (BundleMessage) -> Unit) {
        val msg = BundleMessage()
        msg.uint32Field1 = uri
        fill(msg)
        val response = DataResponse()
        response.payload = SvcDataResponse(SvcApp.AllaDor.appid, PacketBuilder().build(uri, MessageNano.toByteArray(msg)))
        // The !! needs the receiver to be set by the time setup ends; the packet skips the network
        // and goes straight to the model.
        link.receiver!!.onDataRecv(response)
        // Runs what the model posted to the main looper, so the test sees its effect before going
        // on.
        Shadows.shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startMatch(answerCode: Int) {
        // The error handler adds nothing, so a failed request shows up as a missing code in
        // answers.
        subscriptions.add(model.requestStartAllaDorMatch().subscribe({ answers.add(it.nested.code) }, {}))
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        // Answer URI 313 carries the code: startMatch(7) gets a refusal of the request sent as
        // 312, and startMatch(0) gets an acceptance.
        receive(313) { it.startMatchResp = TaggedLimit().also { r -> r.nested = ChildPayload().also { p -> p.code = answerCode } } }
    }

    @Test
    fun matchingFollowsTheServersAnswersAndBroadcast() {
        startMatch(answerCode = 7)
        startMatch(answerCode = 0)
        receive(AllaDorMatchModel.MATCH_BROADCAST) {
            it.envelope = BundleMessage.MatchBroadcast().also { b -> b.primaryItem = Snapshot(); b.secondaryItem = Snapshot() }
        }

        // other rooms' models of this JVM may send on the same link (heartbeats): only the fight service's packets count
        assertEquals(listOf(312, 312), link.sent.filter { it.appid == SvcApp.AllaDor.appid }.map { it.uri })
        assertEquals(listOf(7, 0), answers)
        // Code 7 leaves NONE alone, code 0 gives MATCHING, and the broadcast gives MATCHED.
        assertEquals(listOf(RFMatchingStatus.NONE, RFMatchingStatus.MATCHING, RFMatchingStatus.MATCHED), states)
    }
}
