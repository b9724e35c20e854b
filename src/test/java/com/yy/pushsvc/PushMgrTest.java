package com.yy.pushsvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * PushMgr from init: no vendor channel answers here, so after its wait it binds the push service,
 * and a bound account's registration reaches the push server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushMgrTest {

    private org.robolectric.android.controller.ServiceController<PushService> serviceController;
    private PushMgr before;

    /**
     * The push manager lives once a process. An earlier test's init (the start's TailPushInitTask) leaves
     * its flags, tokens and bound service on it, and its timers and pool tasks run on against it later:
     * this test inits a push manager of its own, as a fresh process would.
     */
    @Before
    public void setUp() {
        before = ReflectionHelpers.getStaticField(PushMgr.class, "mIntance");
        ReflectionHelpers.setStaticField(PushMgr.class, "mIntance", null);
    }

    @After
    public void tearDown() {
        System.clearProperty("yypush.link.server");
        // the push service is once a process: later tests start without it
        if (serviceController != null) {
            serviceController.destroy();
        }
        ReflectionHelpers.setStaticField(PushMgr.class, "mIntance", before);
    }

    @Test
    public void initBindsThePushServiceAndBindsTheAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (ServerSocket server = new ServerSocket(0)) {
            server.setSoTimeout(10000);
            System.setProperty("yypush.link.server", "localhost:" + server.getLocalPort());
            serviceController = Robolectric.buildService(PushService.class).create();
            PushService service = serviceController.get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushService.class), service.onBind(new Intent()));

            PushMgr mgr = PushMgr.getInstace();
            mgr.init(app, null, null, null, "3.9.1");
            // the fallback check runs 5 s after init (a java.util.Timer), the bind comes back on the main thread
            long end = System.currentTimeMillis() + 60000;
            boolean bound = false;
            while (!bound && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
                bound = mgr.appBind("1001");
            }
            assertTrue("bound; the push log: " + pushLog(), bound);
            assertEquals("1001", mgr.getAccountFromPersistence());
            try (Socket link = server.accept()) {
                DataInputStream in = new DataInputStream(link.getInputStream());
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                assertEquals(0x13, ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN).getInt());
            }
        }
    }

    private static String pushLog() {
        StringBuilder log = new StringBuilder();
        // PushLog writes under "PushSvc" until the push manager's init renames it "App"
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (("PushSvc".equals(item.tag) || "App".equals(item.tag) || "PushMgr".equals(item.tag)) && !item.msg.startsWith("PushMgr.appBind")) {
                log.append('\n').append(item.tag).append(' ').append(item.msg);
            }
        }
        return log.toString();
    }
}
