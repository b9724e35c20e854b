/*
 * Runs a local HttpServer on a free loopback port with two endpoints and queries them through
 * PrivacyPolicyApi.INSTANCE. The /policy endpoint returns a fixed JSON policy, and /slow holds its
 * reply until a latch is released or five seconds pass. The success test polls in real time and
 * idles the main looper until the query answers. The timeout test swaps RxJava's computation
 * scheduler for a TestScheduler, so the one-second limit is crossed by advancing virtual time. The
 * @After method restores the scheduler, releases the latch and stops the server.
 */
package com.duowan.cydemex.prelogin.privacypolicy;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.cydemex.main.data.Result4New;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The policy query the splash's privacy check sends (PrivacyPolicyModel hands it the policy address): the server's policy comes back, and a server slower than a second fails the query. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyPolicyApiTest {

    private HttpServer server;
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; url() reads the chosen port back from the
        // server's address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/policy", exchange -> {
            byte[] body = "{\"code\":0,\"data\":{\"protoVersion\":\"7\",\"summary\":\"new terms\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/slow", exchange -> {
            try {
                // Holds the handler thread so no answer can arrive before the virtual clock passes
                // the limit; the five-second cap keeps it from waiting forever if the latch is
                // never released.
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Passing null restores the default computation scheduler, so later tests do not run on
        // this test's clock.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        // Releasing the latch lets a /slow handler that is still waiting return.
        release.countDown();
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void theServersPolicyComesBackWithItsVersion() throws Exception {
        TestObserver<Result4New<PrivacyPolicyData>> answer = PrivacyPolicyApi.INSTANCE.queryPrivacyPolicy(url("/policy")).test();
        // Waits up to 6000 rounds of 10 ms, about 60 seconds, for a value or an error; idling the
        // main looper each round runs any results posted to the main thread.
        for (int i = 0; i < 6000 && answer.valueCount() == 0 && answer.errorCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        answer.assertNoErrors();
        assertEquals(0, answer.values().get(0).getCode());
        assertEquals("7", answer.values().get(0).getData().getProtoVersion());
        assertEquals("new terms", answer.values().get(0).getData().getSummary());
    }

    @Test
    public void aServerSlowerThanASecondFailsTheQuery() {
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler RxJava asks for is now the test clock, so the query's
        // one-second timeout fires only as the clock is advanced.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        TestObserver<Result4New<PrivacyPolicyData>> answer = PrivacyPolicyApi.INSTANCE.queryPrivacyPolicy(url("/slow")).test();
        // At 999 ms the query is just under the limit and must still be pending; the next
        // millisecond reaches 1000 ms and ends the query with TimeoutException.
        clock.advanceTimeBy(999, TimeUnit.MILLISECONDS);
        answer.assertNotTerminated();
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        answer.assertError(TimeoutException.class);
    }
}
