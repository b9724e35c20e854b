package com.duowan.qa.ybug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.duowan.qa.ybug.ui.UiActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The bug report of the in-app QA tool: the report screen opens the tag editor, the description
 * typed there is sent as an issue to the issue server (a setting pointing at this machine) and
 * the zipped log folder follows as its attachment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BugReportTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("ybug.issue.server");
        System.clearProperty("ybug.config.server");
    }

    @Test
    public void reportSendsIssueAndZippedLogs() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        CountDownLatch sent = new CountDownLatch(2);
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path + "\n" + new String(readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1));
            byte[] body = "{\"key\":\"YB-7\"}".getBytes(StandardCharsets.UTF_8);
            int code = path.endsWith("/issue/") ? 201 : path.endsWith("/attachments") ? 200 : 404;
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            if (code != 404) {
                sent.countDown();
            }
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort();
        System.setProperty("ybug.issue.server", url);
        System.setProperty("ybug.config.server", url);

        Application app = RuntimeEnvironment.getApplication();
        File logDir = new File(app.getFilesDir(), "logs");
        logDir.mkdirs();
        Files.write(new File(logDir, "app.log").toPath(), "tap on gift panel".getBytes(StandardCharsets.UTF_8));
        // the foreground tracker registers only with the first application of the process: this test's own counts its activity, which finishes the agent's start
        org.robolectric.util.ReflectionHelpers.setStaticField(Foreground.class, "foreground", null);
        YBug.start("KEY", app, logDir.getAbsolutePath());

        Intent intent = new Intent(app, UiActivity.class).putExtra("type", 100);
        UiActivity activity = Robolectric.buildActivity(UiActivity.class, intent).setup().get();
        // the agent finishes starting once an activity is in the foreground (checked every 3 s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(AgentImpl.getAgent().isStarted());

        EditText description = activity.findViewById(com.duowan.qa.ybug.R.id.desText);
        description.setText("Crash on tap");
        // the tag editor's priority picker: the first button is priority 0, which the issue carries inverted (5 - 0)
        android.view.ViewGroup priorities = activity.findViewById(com.duowan.qa.ybug.R.id.pickerLayout);
        priorities.getChildAt(0).performClick();
        activity.findViewById(com.duowan.qa.ybug.R.id.finishButton).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the dialog delivers the click through the main looper; the pinned tag's ripple then
        // animates forever, so only a few tasks run
        for (int i = 0; i < 10 && sent.getCount() == 2; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }

        assertTrue("issue and attachment sent", sent.await(30, TimeUnit.SECONDS));
        String issue = find(requests, "/rest/api/latest/issue/\n");
        assertTrue(issue, issue.contains("Crash on tap"));
        assertTrue(issue, issue.contains("\"key\":\"KEY\""));
        assertTrue(issue, issue.contains("\"priority\":{\"id\":\"5\"}"));
        String attachment = find(requests, "/rest/api/latest/issue/YB-7/attachments\n");
        assertTrue(attachment.contains("filename=\"ziplog.zip\""));
        long waited = 0;
        while (!activity.isFinishing() && waited < 30000) {
            Thread.sleep(100);
            waited += 100;
        }
        assertTrue("report screen closes after sending", activity.isFinishing());
    }

    private static String find(List<String> requests, String prefix) {
        for (String request : requests) {
            if (request.startsWith(prefix)) {
                return request;
            }
        }
        assertEquals("request " + prefix, requests.toString());
        return null;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
