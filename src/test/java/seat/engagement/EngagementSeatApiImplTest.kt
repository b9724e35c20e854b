package seat.engagement

import app.gameapi.GameApi
import com.cydemex.gameapi.inner.SeatApiProxy
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import intercept.SvcDataChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import datachannel.RecordingSvcLink

/** The love page's seat service (registered with the game SDK's seat API as the love page's presenter does) leaves the date's seat. */
@RunWith(RobolectricTestRunner::class)
class EngagementSeatApiImplTest {

    private val link = RecordingSvcLink()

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
