package com.yy.android.udbopensdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.yysdkpackage.login.UdbApi;
import com.yy.android.tools.ErrorCode;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.callback.OnResultListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A password login goes to the account server (SocketConnect, over the debug server setting that points at this
 * machine): the same login is refused while it runs, and may be sent again once it has ended.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountServerLinkTest {

    private ServerSocket server;
    /** The first frame (the key exchange) of each connection the server took. */
    private final BlockingQueue<Integer> frames = new LinkedBlockingQueue<>();
    /** One for each connection the client has closed (it ends its request before closing). */
    private final BlockingQueue<Integer> closed = new LinkedBlockingQueue<>();
    /** Opened for each connection: the server then answers with a key it cannot use. */
    private volatile CountDownLatch answer = new CountDownLatch(1);

    @Before
    public void startTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GlobalAppManager.application = app;
        UdbApi.INSTANCE.initUdbSdk();
        server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        System.setProperty("udb.debug", "true");
        System.setProperty("udb.debug.address", server.getInetAddress().getHostAddress());
        System.setProperty("udb.debug.port", String.valueOf(server.getLocalPort()));
        Thread accepting = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket link = server.accept()) {
                    DataInputStream in = new DataInputStream(link.getInputStream());
                    byte[] head = new byte[4];
                    in.readFully(head);
                    int length = (head[0] & 0xff) | (head[1] & 0xff) << 8 | (head[2] & 0xff) << 16 | (head[3] & 0xff) << 24;
                    in.readFully(new byte[length]);
                    frames.add(length);
                    answer.await(30, TimeUnit.SECONDS);
                    OutputStream out = link.getOutputStream();
                    out.write(new byte[]{4, 0, 0, 0, 0, 0, 0, 0});
                    out.flush();
                    InputStream rest = link.getInputStream();
                    while (rest.read() != -1) {
                        // until the client closes
                    }
                    closed.add(length);
                } catch (Exception closed) {
                    // the server closed
                }
            }
        });
        accepting.setDaemon(true);
        accepting.start();
    }

    @After
    public void stopTheServer() throws Exception {
        answer.countDown();
        server.close();
        System.clearProperty("udb.debug");
        System.clearProperty("udb.debug.address");
        System.clearProperty("udb.debug.port");
    }

    private static OnResultListener into(BlockingQueue<String> outcomes) {
        return new OnResultListener() {
            @Override
            public void onResult(IUdbResult result) {
                outcomes.add("result");
            }

            @Override
            public void onFail(String errMsg) {
                outcomes.add(errMsg);
            }
        };
    }

    /** Waits for an outcome that the link posts to the main thread. */
    private static String await(BlockingQueue<String> outcomes) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            String outcome = outcomes.poll(50, TimeUnit.MILLISECONDS);
            if (outcome != null) {
                return outcome;
            }
        }
        return null;
    }

    @Test
    public void theSameLoginIsRefusedWhileItRunsAndSentAgainAfterIt() throws Exception {
        BlockingQueue<String> first = new LinkedBlockingQueue<>();
        OpenUdbSdk.INSTANCE.LoginWithPassword("13800000001", "secret", (String[]) null, (String[]) null, null, into(first));
        assertNotNull("the login reaches the server", frames.poll(30, TimeUnit.SECONDS));

        BlockingQueue<String> again = new LinkedBlockingQueue<>();
        OpenUdbSdk.INSTANCE.LoginWithPassword("13800000001", "secret", (String[]) null, (String[]) null, null, into(again));
        assertEquals(ErrorCode.get(-120), again.poll(30, TimeUnit.SECONDS));

        // the server's key is of no use: the first login ends as a failure
        answer.countDown();
        assertEquals(ErrorCode.get(-126), await(first));
        assertNotNull(closed.poll(30, TimeUnit.SECONDS));
        assertNull(frames.poll());

        // once it has ended, the same login goes to the server again
        answer = new CountDownLatch(1);
        BlockingQueue<String> later = new LinkedBlockingQueue<>();
        OpenUdbSdk.INSTANCE.LoginWithPassword("13800000001", "secret", (String[]) null, (String[]) null, null, into(later));
        assertNotNull("the login reaches the server again", frames.poll(30, TimeUnit.SECONDS));
        answer.countDown();
        assertNotNull(await(later));
    }
}
