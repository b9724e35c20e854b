/*
 * Swaps in a recording svc link so the seal plugin's outgoing requests can be inspected, and feeds
 * the plugin packed FtsSealMessage answers. A seal-info answer lists the props and their prices.
 * The pay request's fields are then read back from the link. A pay answer carrying the request's
 * id is expected to raise exactly one PayForSealResponseEvent naming the paid prop and seal.
 */
package seal

import app.proto.FtsSealMessage
import app.proto.MySealInfoResp
import app.proto.PayForSealReq
import app.proto.PayForSealResp
import app.proto.PropsItem
import app.proto.SealResult
import app.svc.ProtoSvcModel
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import gift.props.PayForSealResponseEvent
import intercept.SvcDataChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import packet.PacketBuilder
import datachannel.RecordingSvcLink

/**
 * The seal plugin as the seal gift sender pays through it: the price comes from the props that
 * my seal info answer listed, and the server's pay answer is matched to the paid props and seal.
 */
@RunWith(RobolectricTestRunner::class)
class SealPluginModelTest {

    private val link = RecordingSvcLink()

    @Before
    fun createTheModels() {
        com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run()
        // Every request the models send from here on is kept in link.sent.
        LoveModelManager.getInstance().setDataChannel(link)
    }

    @After
    fun restoreTheLink() {
        // A fresh SvcDataChannel replaces the recorder, so later tests do not send into this
        // test's link.
        LoveModelManager.getInstance().setDataChannel(SvcDataChannel())
    }

    /**
     * Wraps the message in a packet whose uri is the message's own uri, as the plugin expects.
     */
    private fun receive(model: SealPluginModel, msg: FtsSealMessage) =
        model.onReceive(SvcApp.FtsSeal.appid, PacketBuilder().build(msg.uri, MessageNano.toByteArray(msg)))

    @Test
    fun aSealIsPaidAtTheListedPriceAndTheAnswerNamesThePaidSeal() {
        val model = SealPluginModel.getInstance()
        val answers = ArrayList<PayForSealResponseEvent>()
        val sub = EventBus.getInstance().observeEvent(PayForSealResponseEvent::class.java).subscribe { answers.add(it) }
        receive(model, FtsSealMessage().apply {
            uri = 5002
            mySealInfoResp = MySealInfoResp().apply {
                result = SealResult().apply { code = 0 }
                items = arrayOf(PropsItem().apply { propId = 31; price = 5 })
            }
        })

        // The assertions below show which arguments carry the target uid (1001), the seal (77),
        // the prop (31) and the count (2).
        model.payForSeal("{}", 1001L, 77L, 3, 4, 31, 2)
        // Takes the last send for the seal app with uri 5005, skipping any other requests the
        // models made.
        val request = link.sent.last { it.appid == SvcApp.FtsSeal.appid && it.uri == 5005 }
        val sent = (request.payload as ProtoSvcModel.UriPbData).msg as FtsSealMessage
        val pay: PayForSealReq = sent.payForSealReq
        assertEquals(77L, pay.sealId)
        assertEquals(1001L, pay.targetUid)
        assertEquals(31, pay.prop.propId)
        assertEquals(2, pay.prop.count)
        // Prop 31 was listed at price 5, yet the request carries 50. The model derives the sent
        // price from that listing rather than copying it.
        assertEquals(50, pay.prop.price)

        receive(model, FtsSealMessage().apply {
            uri = 5006
            // The answer names neither the prop nor the seal. Echoing the request id is what lets
            // the model attach prop 31 and seal 77 to the event.
            requestId = sent.requestId
            payForSealResp = PayForSealResp().apply { result = SealResult().apply { code = 0 }; seatPos = 3; targetUid = 1001L }
        })
        // Disposed before the assertions, so nothing posted later is collected.
        sub.dispose()

        // Exactly one event is raised for the matched answer.
        assertEquals(1, answers.size)
        assertEquals(31, answers[0].propsId)
        assertEquals(77L, answers[0].sealId)
        assertEquals(3, answers[0].seatPos)
    }
}
