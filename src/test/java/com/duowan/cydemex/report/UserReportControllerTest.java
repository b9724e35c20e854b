package com.duowan.cydemex.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.report.IReport_ReportUserResp_Event;
import com.duowan.yylove.report.UserReportListener;
import com.yy.mobile.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import nativemap.java.Types;

/** Reporting a user from a chat or profile screen (UserReportController, as the screens make it): its rules on the ids and the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class UserReportControllerTest {
    private final List<String> results = new ArrayList<>();
    private UserReportController controller;

    private final UserReportListener listener = new UserReportListener() {
        @Override
        public void reportSucceed() {
            results.add("ok");
        }

        @Override
        public void reportFailed(Types.TResponseCode responseCode, String errorMessage) {
            results.add(responseCode + ": " + errorMessage);
        }
    };

    @Before
    public void createTheModels() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
    }

    @After
    public void destroy() {
        controller.destroy();
        // the models the test made stop hearing the program's notifications
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    private UserReportController report(long mine, long reported) {
        Application app = RuntimeEnvironment.getApplication();
        controller = new UserReportController(app, mine, reported, null, GlobalAppManager.getModel(CommonModel.class), listener);
        return controller;
    }

    @Test
    public void aReportWithoutASignedInUserFailsAtOnce() {
        report(0, 42).submitReport(1, "/no/screenshot.png", "spam");
        assertEquals(1, results.size());
        assertEquals(Types.TResponseCode.kRespSystemError + ": " + RuntimeEnvironment.getApplication().getString(R.string.str_report_fail), results.get(0));
    }

    @Test
    public void theServersAnswerEndsTheReportAsItSays() {
        report(7, 42);
        RxBus.getDefault().post(new IReport_ReportUserResp_Event(Types.TResponseCode.kRespOK, ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[ok]", results.toString());

        results.clear();
        RxBus.getDefault().post(new IReport_ReportUserResp_Event(Types.TResponseCode.kRespSystemError, "reported already"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[" + Types.TResponseCode.kRespSystemError + ": reported already]", results.toString());
    }

    @Test
    public void aPausedReportHearsNoAnswer() {
        report(7, 42).onPause();
        RxBus.getDefault().post(new IReport_ReportUserResp_Event(Types.TResponseCode.kRespOK, ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", results.toString());
    }

    /** A signed-in user's report uploads the screenshot and sends the reported user, the reason and the picture to the report centre service. */
    @Test
    public void aReportSendsTheReasonWithTheUploadedScreenshotToTheReportCentre() throws Exception {
        com.duowan.yylove.ProgramStart.sdk();
        com.bratevik.outlet.IProtoMgr.svcDataSent().clear();
        String uploadUrl = org.robolectric.util.ReflectionHelpers.getStaticField(com.ixrozo.model.ImageUpload.class, "url");
        com.sun.net.httpserver.HttpServer pictures = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("localhost", 0), 0);
        java.util.concurrent.ExecutorService uploads = java.util.concurrent.Executors.newCachedThreadPool();
        // the model uploads the screenshot twice at once: both are answered once both have arrived, so both report;
        // where its pool runs them one after the other (one core), the first is answered within the client's read timeout
        java.util.concurrent.CountDownLatch bothArrived = new java.util.concurrent.CountDownLatch(2);
        pictures.setExecutor(uploads);
        pictures.createContext("/uploadfile", exchange -> {
            exchange.getRequestBody().readAllBytes();
            bothArrived.countDown();
            try {
                bothArrived.await(5, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] body = "{\"url\":\"http://pictures/user.jpg\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        pictures.start();
        org.robolectric.util.ReflectionHelpers.setStaticField(com.ixrozo.model.ImageUpload.class, "url", "http://localhost:" + pictures.getAddress().getPort() + "/uploadfile");
        try {
            java.io.File shot = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "user.jpg");
            java.nio.file.Files.write(shot.toPath(), new byte[]{1, 2, 3});
            report(7, 42).submitReport(1, shot.getAbsolutePath(), "spam");
            List<com.bratevik.outlet.SvcRequest.SvcDataReq> sent = new ArrayList<>();
            long end = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30);
            while (sent.size() < 2 && System.nanoTime() < end) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                sent.clear();
                for (com.bratevik.outlet.SvcRequest.SvcDataReq r : com.bratevik.outlet.IProtoMgr.svcDataSent()) {
                    if (r.appId == com.duowan.yylove.yysdkpackage.svc.SvcApp.FtsReportCenter.getAppid()) sent.add(r);
                }
            }

            org.junit.Assert.assertFalse(sent.isEmpty());
            for (com.bratevik.outlet.SvcRequest.SvcDataReq out : sent) {
                com.duowan.cydemex.protocol.nano.FtsReportCenter.FtsReportCenterMsg msg = com.duowan.cydemex.protocol.nano.FtsReportCenter.FtsReportCenterMsg
                        .parseFrom(new packet.PacketParser().extractPayload(out.data));
                assertEquals(502, msg.uri);
                assertEquals(42L, msg.reportUserReq.getReportedUid());
                assertEquals("spam", msg.reportUserReq.getReportedReason());
                assertEquals("http://pictures/user.jpg", msg.reportUserReq.reportedAttachments[0].getAttcUrl());
            }
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(com.ixrozo.model.ImageUpload.class, "url", uploadUrl);
            pictures.stop(0);
            uploads.shutdownNow();
            com.bratevik.outlet.IProtoMgr.svcDataSent().clear();
        }
    }
}
