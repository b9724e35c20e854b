package seat.engagement

import app.gameapi.GameApi
import app.svc.SvcDataRequest
import com.cydemex.gameapi.inner.SeatApiProxy
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.yy.android.yyloveannotation.ChannelState
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import datachannel.ChannelStateListener
import datachannel.DataChannel
import datachannel.DataRecvListener
import datachannel.DataRequest
import datachannel.EntJsonListener
import intercept.SvcDataChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/** The love page's seat service (registered with the game SDK's seat API as the love page's presenter does) leaves the date's seat. */
@RunWith(RobolectricTestRunner::class)
class EngagementSeatApiImplTest {

    /** The svc link: it keeps what the models send. */
    private val link = object : DataChannel {
        val sent = java.util.concurrent.CopyOnWriteArrayList<SvcDataRequest>()
        override fun getConnectState() = ChannelState.STATE_READY
        override fun init() {}
        override fun unInit() {}
        override fun sendRequest(req: DataRequest) { sent.add(req.payload as SvcDataRequest) }
        override fun setOnConnectStateChange(listener: ChannelStateListener?) {}
        override fun setOnDataRecvListener(listener: DataRecvListener?) {}
        override fun setOnEntConnectStateChange(listener: EntJsonListener?) {}
    }

    private var before: Any? = null

    @Before
    fun createTheModels() {
        com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run()
        LoveModelManager.getInstance().setDataChannel(link)
        // the game SDK's seat API, as its load makes it
        before = ReflectionHelpers.getField<Any?>(GameApi.instance, "_innerApi")
        GameApi.instance.initInnerApi()
    }

    @After
    fun restore() {
        LoveModelManager.getInstance().setDataChannel(SvcDataChannel())
        ReflectionHelpers.setField(GameApi.instance, "_innerApi", before)
    }

    @Test
    fun theGamesLeaveSeatSendsTheDatesLeaveRequest() {
        val service = EngagementSeatApiImpl()
        (GameApi.instance.innerApi as SeatApiProxy).register(service)
        link.sent.clear()

        GameApi.instance.innerApi!!.leaveSeat()

        assertEquals(listOf(805), link.sent.filter { it.appid == SvcApp.MakeFriends.appid }.map { it.uri })
        service.unInit()
    }
}
