/*
 * Runs a real PushService against a local ServerSocket. Each test points the yypush.link.server
 * property at a port and creates the service. Where a link is made, frames are read from the
 * accepted socket: a big-endian length prefix, as DataInputStream.readInt reads it, then a
 * little-endian body. Two tests use a port nothing listens on, to see what is kept or queued when
 * no link can be made.
 */
package com.yy.pushsvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.yy.pushsvc.msg.PushReqUploadTypeStates;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.timertask.PushStateCollectionTimerTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The push service: PushMgr's binder, and the app's registration sent to the push server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushServiceTest {

    /**
     * Kept in a field so tearDown can destroy the service even when a test fails partway.
     */
    private ServiceController<PushService> controller;

    @After
    public void tearDown() {
        System.clearProperty("yypush.link.server");
        // Tests that fail before creating the service leave this null.
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void aBoundAppRegistrationReachesThePushServer() throws Exception {
        // Port 0 lets the system pick a free port; the 10 s timeout makes accept throw instead of
        // hanging if the service never connects.
        try (ServerSocket server = new ServerSocket(0)) {
            server.setSoTimeout(10000);
            System.setProperty("yypush.link.server", "localhost:" + server.getLocalPort());
            controller = Robolectric.buildService(PushService.class).create();
            // Creating the service makes it the process-wide instance.
            assertSame(controller.get(), PushService.instance());
            IPushSvc svc = IPushSvc.Stub.asInterface(controller.get().onBind(new Intent()));
            // Before any bind there is no token.
            assertNull(svc.getToken());

            // This bind is what makes the service connect; accept below waits for that connection.
            svc.appBind(77, "1001", new byte[0], false, "1.0", null, "hdid");
            try (Socket link = server.accept()) {
                DataInputStream in = new DataInputStream(link.getInputStream());
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                ByteBuffer buf = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN);
                assertEquals(0x13, buf.getInt());
                assertEquals(0, buf.getShort());
                // After the 0x13 header and a zero short, the body carries 77, the app id given to
                // appBind.
                assertEquals(77, buf.getInt());
            }
            // Once the frame has arrived, the service reports StateConnected.
            assertTrue(controller.get().getState() instanceof StateConnected);
        }
    }

    @Test
    public void collectedStatesGoUpToThePushServerAndAreForgotten() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            server.setSoTimeout(10000);
            System.setProperty("yypush.link.server", "localhost:" + server.getLocalPort());
            controller = Robolectric.buildService(PushService.class).create();
            PushService service = controller.get();
            // Runs the collection task once, directly, to fill the TCP status table;
            // isTcpStatusTableEmpty gives 0 when rows exist and 1 when none do.
            new PushStateCollectionTimerTask(PushStateCollectionTimerTask.INTERVAL, true).run(service);
            assertEquals(0, service.getDB().isTcpStatusTableEmpty());

            // Connects without a bind; the loop then polls up to 600 × 50 ms, about 30 s, for
            // StateConnected before the upload is asked for.
            service.linkReconnect();
            try (Socket link = server.accept()) {
                for (int i = 0; i < 600 && !(service.getState() instanceof StateConnected); i++) {
                    Thread.sleep(50);
                }
                service.uploadPushStatesToServer();
                DataInputStream in = new DataInputStream(link.getInputStream());
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                ByteBuffer buf = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN);
                assertEquals(0x23, buf.getInt());
                // The skipped long and int are read only to move past their width to the fields
                // checked next.
                buf.getLong();
                assertEquals(1, buf.getInt());
                buf.getInt();
                // service running, network, link and app running: one interval each
                assertEquals(4, buf.getInt());
                // Only the first of the four entries is checked: its type appears twice, followed
                // by the value 1.
                assertEquals(PushReqUploadTypeStates.PUSH_SVC_RUNNING_TIME_TABLE, buf.getInt());
                assertEquals(PushReqUploadTypeStates.PUSH_SVC_RUNNING_TIME_TABLE, buf.getInt());
                assertEquals(1, buf.getInt());
            }
            // the states are forgotten on the upload's thread once they went out
            for (int i = 0; i < 600 && service.getDB().isTcpStatusTableEmpty() != 1; i++) {
                Thread.sleep(10);
            }
            // The wait above allows up to 600 × 10 ms, about 6 s, for the table to empty.
            assertEquals(1, service.getDB().isTcpStatusTableEmpty());
            // The upload also records a time for the "PushCmdUploadCollectionInfo" command.
            assertTrue(service.getDB().getCmdTime("PushCmdUploadCollectionInfo") != null);
        }
    }

    /** With no link to the push server the collected states stay for the next upload. */
    @Test
    public void collectedStatesThatCouldNotGoUpAreKept() throws Exception {
        // Opening and closing a ServerSocket gives a port that no longer has a listener, so
        // connecting there fails.
        int closedPort;
        try (ServerSocket free = new ServerSocket(0)) {
            closedPort = free.getLocalPort();
        }
        System.setProperty("yypush.link.server", "localhost:" + closedPort);
        controller = Robolectric.buildService(PushService.class).create();
        PushService service = controller.get();
        new PushStateCollectionTimerTask(PushStateCollectionTimerTask.INTERVAL, true).run(service);
        assertEquals(0, service.getDB().isTcpStatusTableEmpty());

        service.uploadPushStatesToServer();
        Thread.sleep(500); // the failed send on the upload's thread

        // Still 0: the failed send left the collected rows in the table.
        assertEquals(0, service.getDB().isTcpStatusTableEmpty());
    }

    /**
     * A bind that cannot reach the push server is queued on the service's timer worker, to go again over HTTP; the
     * worker runs it once it is due (here at its first tick, 5 s after the start) and the account is kept.
     */
    @Test
    public void aBindThatCannotBeSentIsQueuedForTheTimer() throws Exception {
        int closedPort;
        try (ServerSocket free = new ServerSocket(0)) {
            closedPort = free.getLocalPort();
        }
        System.setProperty("yypush.link.server", "localhost:" + closedPort);
        long interval = com.yy.pushsvc.timertask.PushAppBindTimerTask.INTERVAL;
        // INTERVAL is static, so the shortened 1000 is restored in the finally block to keep it
        // from leaking into later tests.
        com.yy.pushsvc.timertask.PushAppBindTimerTask.INTERVAL = 1000;
        try {
            controller = Robolectric.buildService(PushService.class).create();
            PushService service = controller.get();
            String retry = com.yy.pushsvc.timertask.PushAppBindTimerTask.class.getName();
            // Before any bind, the worker holds no retry task.
            assertFalse(service.getTimerWorker().hasThisKindOfTask(retry));

            IPushSvc.Stub.asInterface(service.onBind(new Intent())).appBind(77, "1001", new byte[0], false, "1.0", null, "hdid");
            // Polls up to 1200 × 50 ms, about 60 s, for the failed bind to be queued.
            for (int i = 0; i < 1200 && !service.getTimerWorker().hasThisKindOfTask(retry); i++) {
                Thread.sleep(50);
            }
            assertTrue(service.getTimerWorker().hasThisKindOfTask(retry));
            assertFalse(service.getState() instanceof StateConnected);
            // While the bind is only queued, no account is stored.
            assertNull(service.getDB().getAccountFromPersistence());

            // the worker's timer posts its ticks to the main thread
            for (int i = 0; i < 600 && service.getTimerWorker().hasThisKindOfTask(retry); i++) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            assertFalse(service.getTimerWorker().hasThisKindOfTask(retry));
            // Once the queued bind has run, its task is gone from the worker and the account
            // "1001" is stored.
            assertEquals("1001", service.getDB().getAccountFromPersistence());
        } finally {
            com.yy.pushsvc.timertask.PushAppBindTimerTask.INTERVAL = interval;
        }
    }
}
