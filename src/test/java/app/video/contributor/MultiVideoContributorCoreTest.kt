package app.video.contributor

import app.proto.ProtoEnvelope
import app.video.wire.OutgoingPacket
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A guest's contributor ranks (party and video fight): the request asks the video dating service for that guest. */
@RunWith(RobolectricTestRunner::class)
class MultiVideoContributorCoreTest {

    @Test
    fun aGuestsRankRequestNamesTheGuest() {
        MainSyncVLModelTask().run()
        val sent = ArrayList<OutgoingPacket>()
        // as the party's seat tap asks (SyleVelConfig.requestUserCardInfo): the guest, then the channel
        MultiVideoContributorCore { sent.add(it) }.sendGetContributorRankListReq(101L, 1000L, 2000L, -1)

        val request = sent.single().msg as ProtoEnvelope
        assertEquals(513, request.uri)
        assertEquals(101L, request.reqBody.uid)
    }
}
