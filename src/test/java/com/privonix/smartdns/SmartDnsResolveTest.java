package com.privonix.smartdns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.duowan.mobile.mediaproxy.SmartDnsMethod;
import com.privonix.smartdns.httpsrv.HttpSrvMgr;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The DNS path the media library calls (SmartDnsMethod) against an HTTP DNS server on this
 * machine (the setting smartdns.server defaults to localhost).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmartDnsResolveTest {
    static HttpServer server;
    static final List<String> queries = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 15189), 0);
        server.createContext("/dns_query", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            String query = body.toString("UTF-8");
            queries.add(query);
            String host = query.substring(query.indexOf("dns=") + 4);
            String json = "{\"seq_id\":1,\"status\":0,\"user_ip\":\"198.51.100.7\",\"user_isp\":\"ISP_DianXin\","
                    + "\"result_set\":{\"" + host + "\":{\"status\":0,\"data\":{\"ISP_DianXin\":["
                    + "{\"rtype\":1,\"data\":\"10.1.2.3\",\"ttl\":300,\"weight\":1}]}}}}";
            byte[] out = json.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void mediaLibraryLookupAsksTheHttpDnsServerThenAnswersFromCache() throws Exception {
        SmartDnsMethod.setContext(RuntimeEnvironment.getApplication());

        String first = new String(SmartDnsMethod.getByNameWithReqId("live.example.com", 3000, 0, SmartDnsMethod.getNextRequstId()));
        assertTrue(first, first.startsWith("success|10.1.2.3,|"));
        assertTrue(queries.contains("dns=live.example.com"));
        assertEquals("198.51.100.7", new String(SmartDnsMethod.getClientWanIp()));

        String again = new String(SmartDnsMethod.getByNameWithReqId("live.example.com", 3000, 0, SmartDnsMethod.getNextRequstId()));
        assertEquals("success|10.1.2.3,|" + SmartDns.DnsResFlag.FLAG_FROM_CACHED, again);

        // The first lookup asked every server of its list (all on this machine); their late
        // answers wake whoever waits on the host, so let them land before the next query.
        awaitThePoolIdle();
        // flag 1 forces a fresh query past the cache
        SmartDns.DNS_RES forced = SmartDns.getByName("live.example.com", 3000, 1);
        assertTrue(forced.success);
        assertTrue((forced.dnsResFlag & SmartDns.DnsResFlag.FLAG_FROM_SERVER) != 0);
    }

    /** A cancel reaches a new request for a host that an earlier lookup already resolved. */
    @Test
    public void aSecondRequestForAResolvedHostCanBeCancelled() throws Exception {
        SmartDnsMethod.setContext(RuntimeEnvironment.getApplication());
        String first = new String(SmartDnsMethod.getByNameWithReqId("again.example.com", 3000, 0, SmartDnsMethod.getNextRequstId()));
        assertTrue(first, first.startsWith("success|10.1.2.3,|"));
        awaitThePoolIdle();
        long asked = queries.stream().filter(q -> q.contains("again.example.com")).count();

        long rid = SmartDnsMethod.getNextRequstId();
        SmartDnsMethod.cancelRequest("again.example.com", rid);
        // hit type 1 forces a query past the cache, so only the cancel keeps it from the server
        assertEquals("fail|canceled", new String(SmartDnsMethod.getByNameWithReqId("again.example.com", 3000, 1, rid)));
        assertEquals(asked, queries.stream().filter(q -> q.contains("again.example.com")).count());
    }

    /** Disabling the default HTTP DNS servers removes all of them; an address never added is passed over. */
    @Test
    public void disablingTheDefaultServersRemovesEveryOneOfThem() {
        HttpSrvMgr mgr = new HttpSrvMgr(null);
        mgr.setDefaultHttpSrv(false);
        assertNull(mgr.getAllIsp(10));

        mgr.removeHttpDnsSrv(new ArrayList<>(Arrays.asList("192.0.2.99")));
        assertNull(mgr.getAllIsp(10));
    }

    /** Waits (30 s at most) until the SDK's pool runs no request: each answer that lands there is in the cache and has woken its waiter. */
    private static void awaitThePoolIdle() throws InterruptedException {
        SmartDnsThread pool = SmartDnsImpl.Instance().getThreadPool();
        long end = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30);
        while (pool.getActiveCount() > 0 && System.nanoTime() < end) {
            Thread.sleep(5);
        }
    }

    @Test
    public void literalAddressIsItsOwnAnswer() {
        SmartDns.DNS_RES res = SmartDns.getByName("10.9.8.7", 3000, 0);
        assertTrue(res.success);
        assertEquals("host_is_ip", res.errMsg);
        assertEquals("[10.9.8.7]", res.IPList.toString());
    }

    @Test
    public void requestCancelledBeforeItIsSentFailsWithoutAQuery() {
        SmartDnsMethod.setContext(RuntimeEnvironment.getApplication());
        long rid = SmartDnsMethod.getNextRequstId();
        SmartDnsMethod.cancelRequest("cancelled.example.com", rid);

        String res = new String(SmartDnsMethod.getByNameWithReqId("cancelled.example.com", 3000, 0, rid));
        assertEquals("fail|canceled", res);
        assertTrue(queries.stream().noneMatch(q -> q.contains("cancelled.example.com")));
    }

    /** A change to an available network (SmartDnsImpl's SDnsNetStateReceiver) drops the cached answers: the next lookup asks the server again. */
    @Test
    public void aNetworkChangeDropsTheCachedAnswers() throws Exception {
        // a fresh SDK, whose receiver listens on this test's application (as at a process start): the one an
        // earlier test made took that test's application, the only context it accepts
        org.robolectric.util.ReflectionHelpers.setStaticField(SmartDnsImpl.class, "s_pInstance", null);
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            SmartDnsMethod.setContext(app);
            SmartDns.DNS_RES first = SmartDns.getByName("net.example.com", 3000, 0);
            assertTrue(first.success);
            assertTrue((SmartDns.getByName("net.example.com", 3000, 0).dnsResFlag & SmartDns.DnsResFlag.FLAG_FROM_CACHED) != 0);
            awaitThePoolIdle(); // late answers of the first lookup's other servers land first

            app.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            // the receiver clears the cache on its own thread (started by the broadcast): wait for it to end
            long end = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30);
            while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> "smartdns-netstatereceiver".equals(t.getName()))
                    && System.nanoTime() < end) {
                Thread.sleep(5);
            }
            SmartDns.DNS_RES again = SmartDns.getByName("net.example.com", 3000, 0);
            assertTrue(again.success);
            assertTrue("flags " + again.dnsResFlag, (again.dnsResFlag & SmartDns.DnsResFlag.FLAG_FROM_SERVER) != 0);
        } finally {
            SmartDns.release();
        }
    }
}
