/*
 * Checks FtsGraffitiSecurityRepairModel's graffiti-parameter upload with the love model manager's
 * data channel replaced by a RecordingSvcLink, which keeps each request it is handed. The test
 * reads the one Graffiti-app request, checks its uri and body, then feeds a 1952 reply through
 * onReceive and expects the subscriber to get the reply's seqId. Teardown puts a fresh
 * SvcDataChannel back on the manager.
 */
package com.duowan.cydemex.model

import app.proto.FtsSecurityRepairPacket
import app.proto.Metrics
import app.proto.SpriteData
import app.proto.Svga2ParamsResponse
import app.svc.ProtoSvcModel
import com.cydemex.mobile.env.SvcApp
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import intercept.SvcDataChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import packet.PacketBuilder
import datachannel.RecordingSvcLink

/** The graffiti gift's security check (the model the love model factory creates) as the gift panel's graffiti upload uses it. */
@RunWith(RobolectricTestRunner::class)
class FtsGraffitiSecurityRepairModelTest {

    /**
     * JUnit creates a new test instance per test, so each test gets its own link with an empty
     * record.
     */
    private val link = RecordingSvcLink()

    @Before
    fun models() {
        MainSyncVLModelTask().run()
        LoveModelManager.getInstance().setDataChannel(link)
    }

    @After
    fun restoreTheLink() {
        LoveModelManager.getInstance().setDataChannel(SvcDataChannel())
    }

    /** The graffiti's parameters go to the graffiti service, and the upload ends with the service's answer. */
    @Test
    fun theGraffitiUploadEndsWithTheServicesAnswer() {
        val model = FtsGraffitiSecurityRepairModel.getInstance()
        val answers = ArrayList<Long>()
        // Only successful values are collected; errors go to an empty handler, so a failure shows
        // up as answers staying empty.
        val sub = model.uploadSvga2Paramas("2.0", Metrics(), arrayOf(SpriteData()), 77L, 9L).subscribe({ answers.add(it.seqId) }, {})

        // single throws if no request, or more than one, went to the Graffiti app id.
        val request = link.sent.single { it.appid == SvcApp.Graffiti.appid }
        val sent = (request.payload as ProtoSvcModel.UriPbData).msg as FtsSecurityRepairPacket
        assertEquals(1951, sent.uri)
        assertEquals(77L, sent.body.propId)
        assertEquals(9L, sent.body.seqId)
        // Sending alone delivers nothing; the upload waits for the service's answer.
        assertTrue(answers.isEmpty())

        val reply = FtsSecurityRepairPacket().apply { uri = 1952; resp = Svga2ParamsResponse().apply { seqId = 9L } }
        // The reply's seqId 9 matches the request's, and it arrives through onReceive under the
        // Graffiti app id.
        model.onReceive(SvcApp.Graffiti.appid, PacketBuilder().build(1952, MessageNano.toByteArray(reply)))
        // The assert below relies on the answer having been delivered during onReceive, before
        // this dispose.
        sub.dispose()

        assertEquals(listOf(9L), answers)
    }
}
