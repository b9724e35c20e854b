/*
 * Submits a name on the reporter screen (type 300) against a local JDK HttpServer that answers
 * every request under /rest/api/2/user with a chosen status. The system property ybug.issue.server
 * points the tool at that server. Each test waits until the server has been asked, then checks
 * whether the screen finished and whether the reporter changed in GlobalVar and in the preference.
 */
package com.duowan.qa.ybug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.duowan.qa.ybug.ui.UiActivity;
import com.duowan.qa.ybug.util.GlobalVar;
import com.duowan.qa.ybug.util.KPreference;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The reporter screen of the QA tool: a name the issue server knows becomes the reporter of later
 * reports; an unknown one changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReporterLoginTest {
    private HttpServer server;

    /**
     * Stops the server at once and clears the property, so a later test does not reach a closed
     * port.
     */
    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("ybug.issue.server");
    }

    /**
     * The latch is counted down only after the response is sent and the exchange closed, so a
     * released latch means the reply is on its way to the screen.
     */
    private UiActivity submit(String name, int status, CountDownLatch asked) throws Exception {
        // Port 0 has the system pick a free port, which is read back to build the server's
        // address.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/rest/api/2/user", exchange -> {
            // A length of -1 sends the status with no body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            asked.countDown();
        });
        server.start();
        System.setProperty("ybug.issue.server", "http://localhost:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        UiActivity activity = Robolectric.buildActivity(UiActivity.class,
                new Intent(app, UiActivity.class).putExtra("type", 300)).setup().get();
        ((TextView) activity.findViewById(R.id.usernameText)).setText(name);
        activity.findViewById(R.id.finishButton).performClick();
        // The lookup runs off the test thread; this waits up to 30 seconds and fails if the server
        // was never asked.
        assertTrue(asked.await(30, TimeUnit.SECONDS));
        return activity;
    }

    @Test
    public void knownNameBecomesTheReporter() throws Exception {
        UiActivity activity = submit("alice", 200, new CountDownLatch(1));
        // The latch only shows that the request arrived, so this polls for the finish up to 300
        // times at 100 ms, about 30 seconds.
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(activity.isFinishing());
        assertEquals("alice", GlobalVar.singleton().getReporter());
        // The name is kept both in memory and in the preferences under this key.
        assertEquals("alice", KPreference.getPrefrence(activity).getString("x-io.ybug.library-reporter", null));
    }

    @Test
    public void unknownNameChangesNothing() throws Exception {
        // The check compares against the reporter as it was before the submit, not against a fixed
        // value.
        String before = GlobalVar.singleton().getReporter();
        UiActivity activity = submit("mallory", 404, new CountDownLatch(1));
        // A fixed 300 ms gives the screen time to handle the 404 before checking that nothing
        // changed.
        Thread.sleep(300);
        assertFalse(activity.isFinishing());
        assertEquals(before, GlobalVar.singleton().getReporter());
        assertEquals(null, KPreference.getPrefrence(activity).getString("x-io.ybug.library-reporter", null));
    }
}
