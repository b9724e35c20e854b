/*
 * Runs the update query task against an in-process HTTP server that the service's debug host
 * points at, so each test picks the status and body. The handler records each request URI. The
 * task runs synchronously, and its result code and parsed response land in one-element arrays. One
 * test checks that a full answer fills both the response and the request's update info. The other
 * checks that 204 gives code 204 and that a body missing fields gives code 101.
 */
package com.yy.yyappupdate.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.yy.yyappupdate.AppUpdateInfo;
import com.yy.yyappupdate.AppUpdateRequestFactory;
import com.yy.yyappupdate.AppUpdateService;
import com.yy.yyappupdate.callback.response.UpdateQueryResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The update check against an update server on this machine (the SDK's debug host setting). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateQueryTest {

    private HttpServer server;
    private String debugHost;
    private int status;
    private String body;
    private final List<String> queries = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server when the
        // debug host is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().toString());
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // For sendResponseHeaders, a length of -1 means no body, which a 204 needs; a positive
            // length announces exactly that many bytes.
            exchange.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
            if (status != 204) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
            // Closing the exchange ends the response, also on the 204 path, where no body stream
            // was opened.
            exchange.close();
        });
        server.start();
        // The previous host is kept so tearDown can restore it, since the service instance is
        // shared across tests.
        debugHost = AppUpdateService.getInstance().debugHost;
        AppUpdateService.getInstance().isDebug = true;
        // With debug on, the task is expected to send its query to this host; the port comes from
        // the running server.
        AppUpdateService.getInstance().debugHost = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
        AppUpdateService.getInstance().debugHost = debugHost;
    }

    private AppUpdateRequestFactory.UpdateRequest request() {
        AppUpdateRequestFactory.UpdateRequest request = new AppUpdateRequestFactory.UpdateRequest();
        request.mContext = RuntimeEnvironment.getApplication();
        request.mInfo = new AppUpdateInfo();
        request.mInfo.mDetailInfo.productId = "yylove";
        request.mInfo.mDetailInfo.sourceVersion = "3.9.1";
        request.mInfo.mDetailInfo.secretKey = "key";
        request.mInfo.mDetailInfo.languageName = "zh-CN";
        request.mInfo.mDetailInfo.channelID = "official";
        return request;
    }

    /**
     * These hold the latest callback's result and are overwritten by each check call.
     */
    private int[] code = new int[1];
    private UpdateQueryResponse[] answer = new UpdateQueryResponse[1];

    private void check(AppUpdateRequestFactory.UpdateRequest request) {
        // Runnable::run makes the task and its callback finish before check returns.
        UpdateTaskFactory.createUpdateQueryTask(UpdateTaskFactory.MANUAL_UPDATE_TYPE, request, Runnable::run,
                (resultCode, response) -> {
                    code[0] = resultCode;
                    answer[0] = response;
                }).run();
    }

    @Test
    public void anOfferedUpdateIsReadWithItsNoteAndPopupFlag() {
        status = 200;
        // The link is percent-encoded and the note uses '+' for a space; the assertions expect
        // both decoded, and the '|'-separated cdnl value to become a list of 2 entries.
        body = "{\"description\":{\"link\":\"http%3A%2F%2Fexample%2Fnew\",\"note\":\"bug+fixes\"},"
                + "\"r\":\"rule-7\",\"channelInfo\":\"http://cdn/update.xml\",\"cdnl\":\"cdn1|cdn2\",\"isPopup\":1}";
        AppUpdateRequestFactory.UpdateRequest request = request();
        check(request);

        assertEquals(200, code[0]);
        assertEquals("bug fixes", answer[0].getUpdateNote());
        assertTrue(answer[0].getIsPopup());
        assertEquals("rule-7", request.mInfo.ruleId);
        assertEquals("http://example/new", request.mInfo.link);
        assertEquals(2, request.mInfo.cdnList.size());
        // With isPopup 1 in the answer, the force level is expected to read "2".
        assertEquals("2", request.mInfo.forceLevel);
        // Only the path and the start of the query string are checked, not its parameters.
        assertTrue(queries.get(0).startsWith("/check4update?"));
    }

    @Test
    public void noContentMeansNoUpdateAndABrokenAnswerIsAParseError() {
        status = 204;
        body = "";
        check(request());
        assertEquals(204, code[0]);

        status = 200;
        // This body lacks link, channelInfo, cdnl and isPopup, which the first test's body
        // carried, and is expected to give parse error 101.
        body = "{\"description\":{\"note\":\"x\"},\"r\":\"1\"}";
        check(request());
        assertEquals(101, code[0]);
    }
}
