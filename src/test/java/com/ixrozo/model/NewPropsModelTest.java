package com.ixrozo.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SvcRequest;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;

import nativemap.java.Types;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The charge client (made by the start's model factory, called by PersonModel.sendCharge) asks the gift service for a charge and hands back only the answer to it. */
@RunWith(RobolectricTestRunner.class)
public class NewPropsModelTest {

    @Before
    public void start() {
        new MainSyncVLModelTask().run();
        com.duowan.yylove.ProgramStart.sdk();
        IProtoMgr.svcDataSent().clear();
    }

    @After
    public void stop() {
        IProtoMgr.svcDataSent().clear();
        NotificationCenter.INSTANCE.removeAll();
    }

    /** The JSON of the last packet sent to the gift service (after its 19-byte head). */
    private static JSONObject lastRequest() throws Exception {
        List<SvcRequest.SvcDataReq> sent = IProtoMgr.svcDataSent();
        SvcRequest.SvcDataReq last = sent.get(sent.size() - 1);
        assertEquals(SvcApp.Gift.getAppid(), last.appId);
        return new JSONObject(new String(last.data, 19, last.data.length - 19, StandardCharsets.UTF_8));
    }

    /** The gift service's answer: length, uri, code, five bytes, the command, the JSON with a 32-bit length. */
    private static byte[] answer(int cmd, String json) {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ByteBuffer b = ByteBuffer.allocate(21 + body.length).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(21 + body.length).putInt((int) 4040225123L).putShort((short) 200).put(new byte[5])
                .putShort((short) cmd).putInt(body.length).put(body);
        return b.array();
    }

    /** The charge answer (command 0x7e6). */
    private static byte[] chargeAnswer(String json) {
        return answer(0x7e6, json);
    }

    /**
     * An Alipay charge goes out with its pay channel, amount and config id; an answer with another seq is dropped, its own
     * (the seq sent, also for the first charge after the start) comes back once, typed as the charge.
     */
    @Test
    public void anAlipayChargeIsAskedForAndOnlyItsOwnAnswerComesBack() throws Exception {
        NewPropsModel props = NewPropsModel.getInstance();
        List<ChargeResultDataBean> got = new ArrayList<>();
        props.sendCharge(Types.TPaymentType.EPaymentTypeZhiFuBao, 52f, 7, 1001L, "", got::add);

        JSONObject asked = lastRequest();
        assertEquals(0x3fe, asked.getInt("cmd"));
        assertEquals(1001L, asked.getLong("uid"));
        assertEquals("Zfb", asked.getString("payChannel"));
        assertEquals("WapApp", asked.getString("payMethod"));
        assertEquals(52.0, asked.getDouble("amount"), 0);
        assertEquals(7, asked.getInt("chargeCurrencyConfigId"));
        long seq = asked.getLong("seq");

        int gift = SvcApp.Gift.getAppid();
        props.onReceive(gift, chargeAnswer("{\"seq\":\"" + (seq + 1) + "\",\"result\":1}"));
        assertTrue(got.isEmpty());
        String own = "{\"seq\":\"" + seq + "\",\"result\":1,\"payUrl\":\"https://pay.example/o\"}";
        props.onReceive(gift, chargeAnswer(own));
        props.onReceive(gift, chargeAnswer(own));
        assertEquals(1, got.size());
        assertEquals(1, got.get(0).getResult());
        assertEquals("https://pay.example/o", got.get(0).getPayUrl());
        assertEquals(Types.TPaymentType.EPaymentTypeZhiFuBao, got.get(0).getType());
    }

    /** A charge without a payment type is not sent, and the pending charge keeps its answer. */
    @Test
    public void aChargeWithoutAPaymentTypeIsNotSent() throws Exception {
        NewPropsModel props = NewPropsModel.getInstance();
        List<ChargeResultDataBean> got = new ArrayList<>();
        props.sendCharge(Types.TPaymentType.EPaymentTypeWechat, 6f, 1, 1001L, "", got::add);
        long seq = lastRequest().getLong("seq");
        int sentBefore = IProtoMgr.svcDataSent().size();
        props.sendCharge(Types.TPaymentType.EPaymentTypeNone, 6f, 1, 1001L, "", bean -> { throw new AssertionError("no answer for an unsent charge"); });
        assertEquals(sentBefore, IProtoMgr.svcDataSent().size());

        props.onReceive(SvcApp.Gift.getAppid(), chargeAnswer("{\"seq\":\"" + seq + "\",\"result\":1}"));
        assertEquals(1, got.size());
        assertEquals(Types.TPaymentType.EPaymentTypeWechat, got.get(0).getType());
    }

    /** The charge amounts are asked for in purple crystals; an empty config keeps the question open, a full one answers it with its amounts. */
    @Test
    public void theChargeConfigAnswersWithItsAmounts() throws Exception {
        NewPropsModel props = NewPropsModel.getInstance();
        List<List<Types.SPropDiscountInfo>> got = new ArrayList<>();
        props.queryDiscountList(got::add);
        JSONObject asked = lastRequest();
        assertEquals(0x3fd, asked.getInt("cmd"));
        assertEquals(1, asked.getInt("currencyType"));

        int gift = SvcApp.Gift.getAppid();
        props.onReceive(gift, answer(0x7e5, "{\"confList\":[]}"));
        assertTrue(got.isEmpty());
        assertTrue(props.getPropDiscountInfoList().isEmpty());

        props.onReceive(gift, answer(0x7e5, "{\"confList\":["
                + "{\"cid\":1,\"level\":1,\"srcAmount\":6,\"destAmount\":6000},"
                + "{\"cid\":2,\"level\":2,\"srcAmount\":30,\"destAmount\":30000}]}"));
        assertEquals(1, got.size());
        assertEquals(2, got.get(0).size());
        Types.SPropDiscountInfo thirty = got.get(0).get(0).cid == 2 ? got.get(0).get(0) : got.get(0).get(1);
        assertEquals(2, thirty.cid);
        assertEquals(2, thirty.level);
        assertEquals(30, thirty.srcAmount);
        assertEquals(30000, thirty.destAmount);
        assertEquals(got.get(0), props.getPropDiscountInfoList());
    }

    /** The charge config comes back sorted: entries with fewer bonus gifts first, and among those the higher level first. */
    @Test
    public void theChargeConfigListsFewerBonusGiftsThenHigherLevelsFirst() throws Exception {
        NewPropsModel props = NewPropsModel.getInstance();
        List<List<Types.SPropDiscountInfo>> got = new ArrayList<>();
        props.queryDiscountList(got::add);
        props.onReceive(SvcApp.Gift.getAppid(), answer(0x7e5, "{\"confList\":["
                + "{\"cid\":1,\"level\":1,\"srcAmount\":6,\"destAmount\":6000},"
                + "{\"cid\":2,\"level\":3,\"srcAmount\":68,\"destAmount\":68000,\"props\":[{\"propid\":20,\"count\":1}]},"
                + "{\"cid\":3,\"level\":2,\"srcAmount\":30,\"destAmount\":30000},"
                + "{\"cid\":4,\"level\":3,\"srcAmount\":68,\"destAmount\":68000}]}"));
        assertEquals(1, got.size());
        List<Integer> cids = new ArrayList<>();
        for (Types.SPropDiscountInfo info : got.get(0)) {
            cids.add(info.cid);
        }
        assertEquals(java.util.Arrays.asList(4, 3, 1, 2), cids);
    }
}
