package com.cydemex.mobile.arch

import android.app.Application
import com.duowan.cydemex.model.LovePluginHeartbeatModel
import com.duowan.cydemex.model.basemodel.services.YYLoggerService
import com.duowan.yylove.basemodel.SvcDataChannel
import com.duowan.yylove.bizmodel.basemodel.svc.SvcDataRequest
import com.duowan.yylove.bizmodel.basemodel.svc.UriSvcModel
import com.duowan.cydemex.protocol.nano.FtsReportCenter
import com.google.protobuf.nano.MessageNano
import com.duowan.yylove.report.LoveReportModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.sdkwrapper.login.LoginSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The room plugin's start (LiveTemplateLife.init) on top of the app's start, which registered the
 * yylove svc channel and the logger with the model manager as LiveTemplateManager does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveTemplateLifeTest {

    @Before
    fun appStart() {
        LoveModelManager.getInstance().destroy()
        LoveModelManager.getInstance().registerDataChannel(SvcDataChannel()).registerService(YYLoggerService())
    }

    @After
    fun tearDown() {
        LoveModelManager.getInstance().destroy()
        LoginSdk.INSTANCE.get().sent.clear()
    }

    @Test
    fun eachModelFamilySendsOnTheChannelOfItsOwnTypes() {
        val sent = LoginSdk.INSTANCE.get().sent
        val earlier = sent.size
        val play = LovePluginHeartbeatModel()
        // before the room plugin starts, a play model has no channel of its types: nothing goes out
        play.sendRequest("heartbeat", app.svc.SvcDataRequest(10698, 3712, null, byteArrayOf(1), 0, 0))
        assertEquals(earlier, sent.size)

        LiveTemplateLife.INSTANCE.init()
        play.sendRequest("heartbeat", app.svc.SvcDataRequest(10698, 3712, null, byteArrayOf(1), 0, 0))
        val report = FtsReportCenter.FtsReportCenterMsg()
        LoveReportModel().sendData("report",
            SvcDataRequest(10700, UriSvcModel.UriPbData(502, report), MessageNano.toByteArray(report), 0, 0))

        // the play request went out on the room's svc link; the typed one on the yylove channel
        assertEquals(listOf(10698), sent.drop(earlier).map { it.appId })
    }

    @Test
    fun bothLoggerFamiliesServeUnderLogger() {
        LiveTemplateLife.INSTANCE.init()

        assertNotNull(LoveModelManager.getGlobalLogger())
        assertNotNull(LoveReportModel().logger)
    }
}
