/*
 * Three Robolectric tests of the charging screens, each starting with the launch task's models and
 * ending by clearing NotificationCenter observers. The two web tests open WebActivity through
 * WebFactory and take the "nativeApp" bridge object from the shadow WebView. They call a bridge
 * method directly and follow the started intent into the next screen. The Alipay test serves the
 * order from a local JDK HttpServer. The chest test swaps OkHttpUtil's client by reflection and
 * signs in, undoing both in finally.
 */
package com.duowan.cydemex.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.engagement.web.WebActivity;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.engagement.web.JavascriptProxy;
import com.duowan.yylove.pay.PayModel;
import com.sun.net.httpserver.HttpServer;
import com.yy.androidlib.util.notification.NotificationCenter;

import nativemap.java.Types;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Recharge: a page opens the recharge screen through the web bridge; a charge answered with an Alipay order goes to the pay page. */
@RunWith(RobolectricTestRunner.class)
public class ChargeScreensTest {

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        NotificationCenter.INSTANCE.removeAll();
    }

    /** A page's "toHalfCharge" opens the recharge screen, which offers six amounts at 1000 purple crystals a yuan. */
    @Test
    public void aPageOpensTheRechargeScreenWithItsAmounts() {
        // A bare Activity is the starting screen, so its shadow's next started activity is exactly
        // what navigateFrom launched.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebFactory.navigateFrom(from, "https://pages.example/pay", "pay");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // The shadow returns the object added to the WebView under "nativeApp"; the cast pins it
        // to JavascriptProxy.
        JavascriptProxy bridge = (JavascriptProxy) shadowOf((android.webkit.WebView) page.findViewById(R.id.buz_webview))
                .getJavascriptInterface("nativeApp");
        // The bridge method is called from the test thread, not from page script.
        bridge.toHalfCharge();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(ChargeVer2Activity.class.getName(), open.getComponent().getClassName());

        ChargeVer2Activity charge = Robolectric.buildActivity(ChargeVer2Activity.class, open).setup().get();
        ListAdapter amounts = ((GridView) charge.findViewById(R.id.charge_content_grid_view)).getAdapter();
        assertEquals(6, amounts.getCount());
        // Index 2 is the third amount: 52 yuan in gives 52000 crystals, 1000 per yuan.
        Types.SPropDiscountInfo third = (Types.SPropDiscountInfo) amounts.getItem(2);
        assertEquals(52, third.srcAmount);
        assertEquals(52000, third.destAmount);
    }

    /** An Alipay order from the charge answer opens the pay page, which fetches the order and hands it to the pay SDK; unpaid, the page closes. */
    @Test
    public void anAlipayOrderGoesToThePaySdkAndThePageCloses() throws Exception {
        final List<String> asked = new ArrayList<>();
        // Port 0 lets the system pick a free port, read back below with getAddress().getPort();
        // backlog 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/order", exchange -> {
            // Records the path and query of each request the pay page makes, checked after the
            // loop.
            asked.add(exchange.getRequestURI().toString());
            // The body is a JSON string literal, so the order text arrives inside quotes.
            byte[] body = "\"partner=1&out_trade_no=42\"".getBytes(StandardCharsets.UTF_8);
            // Giving the exact length sends a fixed-length response, not a chunked one.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            // The pay page is looked up in this screen's start queue, so it must be running when
            // the charge answer comes in.
            Activity top = Robolectric.buildActivity(com.duowan.cydemex.prelogin.LaunchActivity.class).setup().get();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/order?id=42";
            // The fourth argument carries the local order URL; the payment type selects Alipay.
            GlobalAppManager.getModel(PayModel.class).onSendCharge(1, Types.TPaymentType.EPaymentTypeZhiFuBao, "", url, "");
            Intent open = shadowOf(top).getNextStartedActivity();
            assertEquals(PersonPayActivity.class.getName(), open.getComponent().getClassName());

            PersonPayActivity pay = Robolectric.buildActivity(PersonPayActivity.class, open).setup().get();
            // Polls up to 600 × 50 ms, about 30 s, idling each round so results posted back from
            // the fetch run; it stops once the page is finishing.
            for (int i = 0; i < 600 && !pay.isFinishing(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // Exactly one request was made, with this path and query.
            assertEquals(List.of("/order?id=42"), asked);
            assertTrue(pay.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    /** A page's toCharge opens the chest screen, which shows the balances the account server answers: an unpaid account, no Y coins and three purple tickets from gifts. */
    @Test
    public void theChestScreenShowsTheAccountsBalances() throws Exception {
        // Same client swap as in the other tests, undone in the finally block below.
        java.lang.reflect.Field client = com.duowan.cydemex.common.httputil.OkHttpUtil.class.getDeclaredField("mClient");
        client.setAccessible(true);
        Object realClient = client.get(com.duowan.cydemex.common.httputil.OkHttpUtil.getInstance());
        client.set(com.duowan.cydemex.common.httputil.OkHttpUtil.getInstance(), new okhttp3.OkHttpClient.Builder().addInterceptor(chain -> {
            // Only URLs containing p_account_json get the balance JSON; every other request gets
            // an empty object.
            String body = chain.request().url().toString().contains("p_account_json")
                    ? "{\"code\":1,\"data\":{\"periodAccount_1\":3,\"4\":0,\"1\":0}}" : "{}";
            return new okhttp3.Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK")
                    .body(okhttp3.ResponseBody.create(okhttp3.MediaType.get("application/json"), body)).build();
        }).build());
        // a signed-in user (the balances are the account's)
        SignIn.byPhone("13800000096");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            WebFactory.navigateFrom(from, "https://pages.example/chest", "chest");
            WebActivity page = Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            ((JavascriptProxy) shadowOf((android.webkit.WebView) page.findViewById(R.id.buz_webview)).getJavascriptInterface("nativeApp")).toCharge();
            Intent open = shadowOf(page).getNextStartedActivity();
            assertEquals(ChargeActivity.class.getName(), open.getComponent().getClassName());

            ChargeActivity chest = Robolectric.buildActivity(ChargeActivity.class, open).setup().get();
            // Each balance row reuses one layout, so the count view is found inside the
            // purple-ticket row.
            android.widget.TextView tickets = chest.findViewById(R.id.money_purple_ticket_item).findViewById(R.id.tv_money_count);
            // contentEquals compares with the shown CharSequence directly; the wait is bounded at
            // about 30 s.
            for (int i = 0; i < 600 && !"3".contentEquals(tickets.getText()); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("3", tickets.getText().toString());
            assertEquals("0.0", ((android.widget.TextView) chest.findViewById(R.id.money_y_item).findViewById(R.id.tv_money_count)).getText().toString());
        } finally {
            // Restores the client and logs out, then idles so work posted by the logout runs
            // before the next test.
            client.set(com.duowan.cydemex.common.httputil.OkHttpUtil.getInstance(), realClient);
            com.duowan.cydemex.yysdkpackage.login.LoginApi.INSTANCE.logout();
            ShadowLooper.idleMainLooper();
        }
    }
}
