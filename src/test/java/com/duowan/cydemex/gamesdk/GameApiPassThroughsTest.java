/*
 * Checks three thin host APIs the way the games reach them: a room play-type change arriving on
 * the games' GrabLoveRelays relay, a Bundle's "seat_users" list turned into UserInSeatByBundle
 * values by UserApiDelegate, and a GET through GameApi's HTTP API against a local HttpServer. Each
 * test starts by setting the global application and running MainSyncVLModelTask. Afterwards every
 * NotificationCenter observer is removed, so no subscription made in one test reaches the next.
 * The play-type test also switches the shared model back to type 0 itself.
 */
package com.duowan.cydemex.gamesdk;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import app.gameapi.GameApi;
import app.plugin.event.GrabLoveRelays;

import com.cydemex.gameapi.service.UserInSeatByBundle;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.model.LovePluginComponentModel;
import com.duowan.cydemex.playmodel.SubSidPair;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.sun.net.httpserver.HttpServer;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.core.home.bean.UserInSeatInfo;

import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import userapi.UserApiDelegate;

/** The game SDK's thin host APIs (GameSdk.load hands them to GameApi), reached the way the games reach them. */
@RunWith(RobolectricTestRunner.class)
public class GameApiPassThroughsTest {

    @Before
    public void models() {
        // The application is assigned first, so it is already in place when the model task runs on
        // the next line.
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheObservers() {
        // NotificationCenter is a shared singleton, so observers registered during a test would
        // otherwise stay attached for the following ones.
        NotificationCenter.INSTANCE.removeAll();
    }

    /** A play type change of the room reaches the games' relay (GrabLoveRelays over GameApi.rxRelay, RxRelayApiImpl). */
    @Test
    public void thePlayTypeChangeReachesTheGamesRelay() {
        LovePluginComponentModel model = LovePluginComponentModel.getInstance();
        // The result is discarded; the call only makes the model create its game entry delegate
        // before any type change is sent.
        model.getGameEntryDelegate(); // as the room's start creates it
        List<Integer> types = new ArrayList<>();
        @SuppressWarnings("unchecked")
        Disposable games = GrabLoveRelays.getGrabLoveTypeChangeRelay2().subscribe(pair -> types.add(((SubSidPair) pair).getSecond()));
        try {
            // Switches the room from no type (-1) to type 26, which should put one pair on the
            // relay.
            model.changeGameTypeForDreamer(26, -1);
        } finally {
            games.dispose();
            // Runs after the subscription is disposed, so switching back from 26 to 0 is not
            // recorded and later tests see the model on type 0.
            model.changeGameTypeForDreamer(0, 26);
        }
        assertEquals(Collections.singletonList(26), types);
    }

    /** The seat users that the room's arguments carry ("seat_users") become the games' seat users (UserApiDelegate over GameUserApiImpl). */
    @Test
    public void theSeatBundleBecomesTheGamesSeatUsers() {
        ArrayList<UserInSeatInfo> seats = new ArrayList<>();
        // Of these nine arguments, only the uid, the first URL, the nick "Ann" and the last two
        // ints (0, 2) are expected to reach the games' value; "s", "m", "l" and "sign" are
        // dropped.
        seats.add(new UserInSeatInfo(501L, "https://img.example/a.png", "s", "m", "l", "Ann", "sign", 0, 2));
        Bundle args = new Bundle();
        args.putParcelableArrayList("seat_users", seats);

        List<UserInSeatByBundle> users = UserApiDelegate.INSTANCE.wrapUserInSeatByBundle(args);
        // Compares by equality, so the wrapped user must match on all five carried fields.
        assertEquals(Collections.singletonList(new UserInSeatByBundle(501L, "https://img.example/a.png", "Ann", 0, 2)), users);
        // A Bundle without the "seat_users" key yields null, not an empty list.
        assertEquals(null, UserApiDelegate.INSTANCE.wrapUserInSeatByBundle(new Bundle()));
    }

    /** A game's GET (GameApi.httpApi, OldYyHttpApiImpl) sends its params as the query and hands the body to its parser. */
    @Test
    public void aGamesGetSendsItsParamsAndParsesTheBody() throws Exception {
        List<String> queries = new ArrayList<>();
        // Port 0 lets the system pick a free port; a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rank", exchange -> {
            // Records the raw query string so the test can check how the params map was encoded.
            queries.add(exchange.getRequestURI().getQuery());
            byte[] body = "42".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/rank";
            // The parser adds 1 to the body: "42" parses to 42 and comes back as 43, which proves
            // the body reached the parser. The 10-second timeout makes a stalled request fail the
            // test instead of blocking blockingGet forever.
            Integer parsed = GameApi.INSTANCE.getHttpApi()
                    .get(url, Collections.singletonMap("uid", "501"), body -> Integer.parseInt(body) + 1)
                    .timeout(10, TimeUnit.SECONDS)
                    .blockingGet();
            assertEquals(Integer.valueOf(43), parsed);
            // Exactly one request was made, and the one-entry map {uid: 501} became the query
            // "uid=501".
            assertEquals(Collections.singletonList("uid=501"), queries);
        } finally {
            server.stop(0);
        }
    }
}
