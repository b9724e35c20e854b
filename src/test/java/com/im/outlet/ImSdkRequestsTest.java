package com.im.outlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.yysdkpackage.login.LoginApiCallback;
import com.duowan.yylove.yysdkpackage.im.YYIm;
import com.im.jni.ImSdk;
import com.im.protobase.ProtoPacket;
import com.im.protocol.channel.chat.ImChatRequest;
import com.im.protocol.login.ImLoginEvent;
import com.im.protocol.login.ImLoginRequest;
import com.im.protocol.report.ImReportEvent;
import com.im.protomgr.ImProtoMgrImpl;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The app's IM over the IM SDK: what the account's sign-in and the IM server's events make the IM core hand to
 * the native SDK (the stand-in keeps the requests), and the raw events the native SDK calls back with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImSdkRequestsTest {

    private static final long UID = 4242L;
    private Application app;

    @Before
    public void startIm() {
        app = RuntimeEnvironment.getApplication();
        GlobalAppManager.application = app;
        com.duowan.yylove.ProgramStart.sdk();
        // earlier tests drop all observers; the start registers the IM once a process
        NotificationCenter.INSTANCE.addObserver(YYIm.getInstance());
    }

    @After
    public void signOut() {
        NotificationCenter.INSTANCE.getObserver(LoginApiCallback.Logout.class).onLogout(UID);
        idle();
        IImProtoMgr.instance().setIsLogin(false);
        NotificationCenter.INSTANCE.removeAll();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The requests sent since the given count, of the given module and type. */
    private static List<ProtoPacket> sentSince(int count, int modType, int reqType) {
        List<ProtoPacket> found = new ArrayList<>();
        List<ImSdk.SentRequest> all = ImSdk.sentRequests();
        for (ImSdk.SentRequest r : all.subList(count, all.size())) {
            if (r.modType == modType && r.reqType == reqType) {
                ProtoPacket read = new ProtoPacket();
                read.unmarshall(r.data);
                found.add(read);
            }
        }
        return found;
    }

    /** The native SDK's callback (ImSdk is built with it): a raw event of a module. */
    private static void nativeEvent(int module, int event, ProtoPacket body) throws Exception {
        Field impl = IImProtoMgr.class.getDeclaredField("mImProtoMgrImpl");
        impl.setAccessible(true);
        ((ImProtoMgrImpl) impl.get(IImProtoMgr.instance())).onEvent(module, event, body.marshall());
    }

    private static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 3000; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met");
    }

    /** The account's sign-in sends the IM login for its uid, with the uid as the account name. */
    @Test
    public void signInSendsTheImLoginForTheAccountsUid() {
        int before = ImSdk.sentRequests().size();
        NotificationCenter.INSTANCE.getObserver(LoginApiCallback.LoginSuccess.class).onLoginSuccess(UID);
        idle();

        List<ProtoPacket> logins = sentSince(before, ImLoginRequest.mtype, ImLoginRequest.ImReqLogin.rtype);
        assertEquals(1, logins.size());
        assertEquals((int) UID, logins.get(0).popInt());
        assertEquals(String.valueOf(UID), logins.get(0).popString16());
        assertTrue(IImProtoMgr.instance().getIsLogin());
    }

    /**
     * The native SDK's login answer (module 0, event 1) logs the IM on, and the chat then pulls the messages since
     * the local sequence for the signed-in uid; a new-message notice (module 100, event 74) pulls again. Events of
     * the SDK's internal module (10001) are dropped.
     */
    @Test
    public void nativeLoginAnswerLogsOnAndTheChatPullsMessages() throws Exception {
        NotificationCenter.INSTANCE.getObserver(LoginApiCallback.LoginSuccess.class).onLoginSuccess(UID);
        idle();
        ProtoPacket ok = new ProtoPacket();
        ok.pushInt(0);
        nativeEvent(10001, 1, ok);
        idle();
        assertFalse(YYIm.getInstance().isLogon());

        int before = ImSdk.sentRequests().size();
        ProtoPacket answer = new ProtoPacket();
        answer.pushInt(0);
        nativeEvent(0, 1, answer);
        idle();
        assertTrue(YYIm.getInstance().isLogon());
        int chatModule = new ImChatRequest.ImReqPullImMsg(0, 0).modType();
        await(() -> !sentSince(before, chatModule, ImChatRequest.ImReqLoginPullImMsgV2.rtype).isEmpty());
        ProtoPacket pull = sentSince(before, chatModule, ImChatRequest.ImReqLoginPullImMsgV2.rtype).get(0);
        assertEquals((int) UID, pull.popInt());
        assertEquals(0, pull.popInt());

        int beforeNotice = ImSdk.sentRequests().size();
        ProtoPacket notice = new ProtoPacket();
        notice.pushInt(500);
        notice.pushInt(0);
        nativeEvent(100, 74, notice);
        idle();
        assertEquals(1, sentSince(beforeNotice, chatModule, ImChatRequest.ImReqPullImMsg.rtype).size());
    }

    /** The native SDK's report of a log line (module 3, event 2) is written to the app's log. */
    @Test
    public void theSdksReportedLogLineReachesTheLog() throws Exception {
        ProtoPacket line = new ProtoPacket();
        line.pushString16("im core link ready 4242");
        nativeEvent(3, ImReportEvent.evtType.IM_ETREPORT_WRITE_LOG, line);
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.msg.contains("im core link ready 4242");
        }
        assertTrue(logged);
    }

    /** The native SDK's statistics report (login event 13) is fetched from the address it names, its data as the query. */
    @Test
    public void theSdksStatisticsReportIsFetchedFromItsAddress() throws Exception {
        BlockingQueue<String> queries = new LinkedBlockingQueue<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            ProtoPacket report = new ProtoPacket();
            report.pushString16("http://127.0.0.1:" + server.getAddress().getPort() + "/stat");
            report.pushString16("act=imlogin&uid=4242");
            nativeEvent(0, ImLoginEvent.evtType.ETIMREPORT_WELLATO, report);
            assertEquals("act=imlogin&uid=4242", queries.poll(30, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
    }

    /** A change of network is told to the IM server (1 Wi-Fi, 2 mobile) while IM is signed in, and not otherwise. */
    @Test
    public void aNetworkChangeIsToldOnlyWhileSignedIn() throws Exception {
        Field field = ImModule.class.getDeclaredField("mReceiver");
        field.setAccessible(true);
        BroadcastReceiver receiver = (BroadcastReceiver) field.get(null);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE");

        IImProtoMgr.instance().setIsLogin(true);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(app, change);
        int before = ImSdk.sentRequests().size();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(app, change);
        List<ProtoPacket> told = sentSince(before, ImLoginRequest.mtype, ImLoginRequest.ImReqNetworkStatus.rtype);
        assertEquals(1, told.size());
        assertEquals(2, told.get(0).popInt());

        IImProtoMgr.instance().setIsLogin(false);
        int signedOut = ImSdk.sentRequests().size();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(app, change);
        assertEquals(signedOut, ImSdk.sentRequests().size());
    }
}
