/*
 * Checks how the log upload picks lines by time. Each test writes a log file into a temporary
 * folder and parses a range string into begin and end times. It then gives the upload object its
 * source, destination and zip paths plus the range before traverseFileByLine runs. The destination
 * text and the zip are read back to see which lines were copied, that reading stops at the first
 * line past the end, and that a malformed range string yields null.
 */
package com.yy.pushsvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.yy.base.DateInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

/** The push log upload: the lines of the asked time range, zipped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadLogTest {

    /**
     * Gives each test a fresh folder that JUnit deletes afterwards, so the log, text and zip files
     * never carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void keepsTheLinesOfTheRangeAndZipsThem() throws Exception {
        File dir = tmp.getRoot();
        Files.write(new File(dir, "pushsvc_log.txt").toPath(), (
                "2026-12-16 09:59:59 before\n"
                + "2026-12-16 10:00:00 first\n"
                + "no time on this line\n"
                + "2026-12-16 10:15:00 second\n"
                + "2026-12-16 10:30:01 after\n"
                + "2026-12-16 10:40:00 later\n").getBytes(StandardCharsets.UTF_8));

        // The range string splits on spaces into five tokens: begin date, begin time, a dash, end
        // date and end time. range[0] is the begin and range[1] the end.
        DateInfo[] range = UploadLog.handleUploadLogDate("2026-12-16 10:00:00 - 2026-12-16 10:30:00");
        UploadLog upload = new UploadLog();
        // Both setters return true here because the folder exists; the zip setter's result is not
        // checked.
        assertTrue(upload.setOriLog(dir.getPath(), "pushsvc_log.txt"));
        assertTrue(upload.setDstLog(dir.getPath(), "upload.txt"));
        upload.setDstZip(dir.getPath(), "upload.zip");
        upload.setLogBeginTime(range[0]);
        upload.setLogEndTime(range[1]);
        // All four setters run before this call, which reads the source and writes both the text
        // file and the zip.
        upload.traverseFileByLine();

        // Traced: the 09:59:59 line is before the begin and dropped, and the 10:00:00 line is kept
        // because the begin is inclusive. The line without a time is dropped and 10:15:00 is kept.
        // 10:30:01 is past the end, so it and the 10:40:00 line are left out.
        assertEquals("2026-12-16 10:00:00 first\n2026-12-16 10:15:00 second\n",
                new String(Files.readAllBytes(new File(dir, "upload.txt").toPath()), StandardCharsets.UTF_8));
        try (ZipFile zip = new ZipFile(new File(dir, "upload.zip"))) {
            // The zip entry is named after the destination text file, not after the zip.
            assertTrue(zip.getEntry("upload.txt") != null);
        }
    }

    @Test
    public void theWalkStopsAtTheFirstLinePastTheEnd() throws Exception {
        File dir = tmp.getRoot();
        Files.write(new File(dir, "pushsvc_log.txt").toPath(), (
                "2026-12-16 10:00:00 first\n"
                + "2026-12-16 10:30:01 after\n"
                + "2026-12-16 10:10:00 out of order\n").getBytes(StandardCharsets.UTF_8));

        DateInfo[] range = UploadLog.handleUploadLogDate("2026-12-16 10:00:00 - 2026-12-16 10:30:00");
        UploadLog upload = new UploadLog();
        assertTrue(upload.setOriLog(dir.getPath(), "pushsvc_log.txt"));
        assertTrue(upload.setDstLog(dir.getPath(), "upload.txt"));
        upload.setDstZip(dir.getPath(), "upload.zip");
        upload.setLogBeginTime(range[0]);
        upload.setLogEndTime(range[1]);
        upload.traverseFileByLine();

        // the line after the first one past the end is not read, though its time is in the range
        assertEquals("2026-12-16 10:00:00 first\n",
                new String(Files.readAllBytes(new File(dir, "upload.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aRangeWithoutFiveTokensIsRefused() {
        // Only three tokens, so no range is built and the result is null rather than an array.
        assertNull(UploadLog.handleUploadLogDate("2026-12-16 10:00:00 2026-12-16"));
    }
}
