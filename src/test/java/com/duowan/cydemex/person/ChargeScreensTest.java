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
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebFactory.navigateFrom(from, "https://pages.example/pay", "pay");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        JavascriptProxy bridge = (JavascriptProxy) shadowOf((android.webkit.WebView) page.findViewById(R.id.buz_webview))
                .getJavascriptInterface("nativeApp");
        bridge.toHalfCharge();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(ChargeVer2Activity.class.getName(), open.getComponent().getClassName());

        ChargeVer2Activity charge = Robolectric.buildActivity(ChargeVer2Activity.class, open).setup().get();
        ListAdapter amounts = ((GridView) charge.findViewById(R.id.charge_content_grid_view)).getAdapter();
        assertEquals(6, amounts.getCount());
        Types.SPropDiscountInfo third = (Types.SPropDiscountInfo) amounts.getItem(2);
        assertEquals(52, third.srcAmount);
        assertEquals(52000, third.destAmount);
    }

    /** An Alipay order from the charge answer opens the pay page, which fetches the order and hands it to the pay SDK; unpaid, the page closes. */
    @Test
    public void anAlipayOrderGoesToThePaySdkAndThePageCloses() throws Exception {
        final List<String> asked = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/order", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            byte[] body = "\"partner=1&out_trade_no=42\"".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            Activity top = Robolectric.buildActivity(com.duowan.cydemex.prelogin.LaunchActivity.class).setup().get();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/order?id=42";
            GlobalAppManager.getModel(PayModel.class).onSendCharge(1, Types.TPaymentType.EPaymentTypeZhiFuBao, "", url, "");
            Intent open = shadowOf(top).getNextStartedActivity();
            assertEquals(PersonPayActivity.class.getName(), open.getComponent().getClassName());

            PersonPayActivity pay = Robolectric.buildActivity(PersonPayActivity.class, open).setup().get();
            for (int i = 0; i < 600 && !pay.isFinishing(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(List.of("/order?id=42"), asked);
            assertTrue(pay.isFinishing());
        } finally {
            server.stop(0);
        }
    }
}
