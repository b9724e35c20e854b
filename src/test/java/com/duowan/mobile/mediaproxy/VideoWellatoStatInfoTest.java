/*
 * Checks the report strings VideoWellatoStatInfo builds for a stream. The audience report starts
 * with the singleton's own stored values for that stream and ends with the installed collector's
 * text. The anchor report is the collector's text alone. tearDown removes the collector, since the
 * singleton outlives the test.
 */
package com.duowan.mobile.mediaproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoWellatoStatInfoTest {

    @After
    public void tearDown() {
        VideoWellatoStatInfo.getInstance().setmIGetVideoWellatoStatInfo(null);
    }

    @Test
    public void audienceReportSortsTheStreamsValuesAndEndsWithTheCollectorsPairs() {
        VideoWellatoStatInfo stat = VideoWellatoStatInfo.getInstance();
        stat.putVideoDecodeIdToStat(7L, 1);
        stat.putRenderFrameRateToStat(7L, 25);
        stat.setmIGetVideoWellatoStatInfo(new IGetVideoWellatoStatInfo() {
            @Override
            public String onGetVideoAudienceStatInfo(long streamId) {
                return "&st=" + streamId;
            }

            @Override
            public String onGetVideoAnchorStatInfo(long streamId) {
                return "&an=" + streamId;
            }
        });

        String report = stat.getAudienceStatData(7L);
        // Decode id 1 appears as dr1=1 and render frame rate 25 as dr2=25, followed by the dr6
        // field; the collector's "&st=7" closes the string.
        assertTrue(report, report.startsWith("&dr1=1&dr2=25&dr6="));
        assertTrue(report, report.endsWith("&st=7"));
        assertEquals("&an=7", stat.getAnchorStatData(7L));
    }
}
