/*
 * Runs the update download against a local HTTP server that records every request URI. It answers
 * .xml paths with an update config naming /files/app.apk and its MD5, .apk paths with fixed bytes,
 * and anything else with an empty 200. setUp points the update service's debug host at that
 * server, and request() builds an update request whose CDN and apk folder point at the server and
 * a temp folder. download() runs the task on the calling thread and records the config and apk
 * statuses, and tests check those statuses, the kept file and the report queries.
 */
package com.yy.yyappupdate.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.yy.yyappupdate.AppUpdateInfo;
import com.yy.yyappupdate.AppUpdateRequestFactory;
import com.yy.yyappupdate.AppUpdateService;
import com.yy.yyappupdate.callback.IDownloadApkCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The update download: the update config names the apk and its hash, the apk is fetched from the CDN and kept only when its MD5 matches; the result is reported to the update server (UpdateResultReporter). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadApkTest {

    /**
     * Fixed apk body; setUp puts its MD5 into the config, so the hashes match unless a test
     * overwrites hash.
     */
    private static final byte[] APK = "the new apk".getBytes(StandardCharsets.UTF_8);
    private HttpServer server;
    private String hash;
    private File dir;
    private final List<String> heard = new ArrayList<>();
    /**
     * Copy-on-write, because the server's handler thread adds entries while the test thread reads
     * them.
     */
    private final List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(APK)) {
            // Two lowercase hex digits per byte give the 32-character form the config carries
            // after {md5}.
            md5.append(String.format("%02x", b));
        }
        hash = md5.toString();
        // Port 0 lets the system choose a free port, read back later through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(exchange.getRequestURI().toString());
            // The handler reads the hash field on every request, so a test that changes hash
            // before downloading changes the config it is served.
            byte[] bytes = path.endsWith(".apk") ? APK : path.endsWith(".xml")
                    ? ("<update version=\"4.0.1\"><apk url=\"/files/app.apk\" hash=\"{md5}" + hash + "\"/></update>").getBytes(StandardCharsets.UTF_8)
                    : new byte[0];
            // A length of -1 sends no body, which is how the empty answers, such as the report
            // requests, go out.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
            exchange.close();
        });
        server.start();
        // The old host is saved before being replaced and is restored in tearDown; the field
        // holding it is declared further down.
        debugHost = AppUpdateService.getInstance().debugHost;
        AppUpdateService.getInstance().isDebug = true;
        AppUpdateService.getInstance().debugHost = "http://127.0.0.1:" + server.getAddress().getPort();
        dir = Files.createTempDirectory("update").toFile();
    }

    private String debugHost;

    @After
    public void tearDown() {
        server.stop(0);
        // the program's own setting points the update SDK at this machine
        AppUpdateService.getInstance().debugHost = debugHost;
    }

    private AppUpdateRequestFactory.UpdateRequest request() {
        AppUpdateRequestFactory.UpdateRequest request = new AppUpdateRequestFactory.UpdateRequest();
        request.mContext = RuntimeEnvironment.getApplication();
        request.mInfo = new AppUpdateInfo();
        request.mInfo.mDetailInfo.productId = "yylove";
        request.mInfo.mDetailInfo.sourceVersion = "3.9.1";
        request.mInfo.mDetailInfo.channelID = "official";
        // The kept apk goes in this folder, named after the package plus the config's version with
        // dots turned to underscores, so 4.0.1 becomes _4_0_1.apk.
        request.mInfo.mDetailInfo.apkFilePath = dir.getPath() + "/";
        // The CDN entry is host and port, without a scheme.
        request.mInfo.cdnList = Collections.singletonList("127.0.0.1:" + server.getAddress().getPort());
        request.mInfo.updateXMLUrl = "/update.xml";
        return request;
    }

    private void download(AppUpdateRequestFactory.UpdateRequest request) {
        // Runnable::run as the executor keeps all the work on the test thread, so every callback
        // has fired by the time run returns.
        new DownloadApkRunnable(request, Runnable::run, new IDownloadApkCallback() {
            @Override
            public void onDownloadUpdateConfigStatus(int statusCode, String apkUrl) {
                heard.add("config " + statusCode + " " + apkUrl);
            }

            @Override
            public void onDownloadApkProgress(long fileSize, long downloadedSize) {
            }

            @Override
            public void onDownloadApkStatus(boolean success, int statusCode, String message) {
                heard.add("apk " + success + " " + statusCode);
            }
        }).run();
    }

    @Test
    public void theApkNamedByTheConfigIsDownloadedAndKept() throws Exception {
        AppUpdateRequestFactory.UpdateRequest request = request();
        download(request);
        // Traced: the config status comes with the apk path taken from the config, then the apk
        // status reports success with 902 after a fetch.
        assertEquals("[config 901 /files/app.apk, apk true 902]", heard.toString());
        // The request's private state flag ends at 2 after a download that is kept.
        assertEquals(2, request.mPrivateStateFlag);
        // At least one request carried scode=900 and s=1, the report of the successful result.
        assertTrue(asked.toString(), asked.stream().anyMatch(q -> q.contains("scode=900") && q.contains("s=1")));
        File apk = new File(dir, RuntimeEnvironment.getApplication().getPackageName() + "_4_0_1.apk");
        assertEquals("the new apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));

        heard.clear();
        // A fresh request on the same folder finds the apk already in place, and the status is 903
        // instead of 902.
        download(request());
        // An apk already there with the right hash is not fetched again.
        assertEquals("[config 901 /files/app.apk, apk true 903]", heard.toString());
    }

    @Test
    public void aStalePartialFileIsReplacedWhenTheServerSendsTheWholeApk() throws Exception {
        // an earlier attempt left part of a file; the server ignores the asked range and answers 200 with the whole apk
        String name = RuntimeEnvironment.getApplication().getPackageName() + "_4_0_1.apk";
        // A .tmp file next to the final name stands for the partial earlier download.
        Files.write(new File(dir, name + ".tmp").toPath(), "stale".getBytes(StandardCharsets.UTF_8));
        download(request());
        assertEquals("[config 901 /files/app.apk, apk true 902]", heard.toString());
        // The stale bytes are gone: the final file holds exactly the served apk, with nothing from
        // the .tmp in front of it.
        assertEquals("the new apk", new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void anApkWhoseHashDiffersIsDropped() throws Exception {
        // Changed after setUp, so the config names a hash that the served bytes do not have.
        hash = "00000000000000000000000000000000";
        download(request());
        // The apk status turns to failure with code 4, a report with scode=204 and s=0 is sent,
        // and no apk file is kept.
        assertEquals("[config 901 /files/app.apk, apk false 4]", heard.toString());
        assertTrue(asked.toString(), asked.stream().anyMatch(q -> q.contains("scode=204") && q.contains("s=0")));
        assertFalse(new File(dir, RuntimeEnvironment.getApplication().getPackageName() + "_4_0_1.apk").exists());
    }
}
