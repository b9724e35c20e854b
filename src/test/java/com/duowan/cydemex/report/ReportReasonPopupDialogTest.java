package com.duowan.cydemex.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** An abuse report: the typed reason is counted, and sending hands style and reason on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportReasonPopupDialogTest {

    @Test
    public void sendsTheTypedReasonWithItsStyle() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<String> sent = new ArrayList<>();
        ReportReasonPopupDialog dialog = new ReportReasonPopupDialog(activity, 1, ReportConstant.Style.ADVERTISEMENT,
                0, 42, "", "", "", null, null, new ReportPopupDialog.LoveReportListener() {
                    @Override
                    public void onSendClicked(int style, String reason) {
                        sent.add(style + ":" + reason);
                    }
                }, null);
        dialog.show();

        dialog.findViewById(R.id.btn_report).performClick();
        assertTrue(sent.isEmpty());

        ((EditText) dialog.findViewById(R.id.et_report_reason)).setText("spam links");
        assertEquals("10", ((TextView) dialog.findViewById(R.id.tv_current_count)).getText().toString());
        dialog.findViewById(R.id.btn_report).performClick();

        assertEquals(1, sent.size());
        assertEquals(ReportConstant.Style.ADVERTISEMENT + ":spam links", sent.get(0));
        assertFalse(dialog.isShowing());
    }
}
