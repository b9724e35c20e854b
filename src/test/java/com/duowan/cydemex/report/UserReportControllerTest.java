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
}
