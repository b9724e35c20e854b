package com.duowan.yylove.report

import com.bratevik.outlet.IProtoMgr
import com.duowan.cydemex.protocol.nano.FtsReportCenter
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import packet.PacketParser

/** The report centre's model, which the user and live room report controllers ask the model manager for. */
@RunWith(RobolectricTestRunner::class)
class LoveReportModelTest {

    @Before
    fun start() {
        MainSyncVLModelTask().run()
        // the start's login init opens the protocol SDK whose service channel carries the models' packets
        if (IProtoMgr.instance().svc == null) {
            LoginApi.init()
        }
        IProtoMgr.svcDataSent().clear()
    }

    @After
    fun stop() = IProtoMgr.svcDataSent().clear()

    /** A user report (UserReportController, once its screenshot is up) goes out as the report centre's request 502. */
    @Test
    fun aUserReportGoesToTheReportCentre() {
        LoveModelManager.getModelNullable(LoveReportModel::class.java)
            ?.reportUser(LoveReportModel.REPORT_CHANNELID_USER, 77L, 1, "spam", emptyList())

        val reports = IProtoMgr.svcDataSent().filter { it.appId == SvcApp.FtsReportCenter.appid }
            .map { FtsReportCenter.FtsReportCenterMsg.parseFrom(PacketParser().extractPayload(it.data)) }
        assertEquals(listOf(502 to 77L), reports.map { it.uri to it.reportUserReq.reportedUid })
    }
}
