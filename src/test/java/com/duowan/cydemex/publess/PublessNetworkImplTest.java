/*
 * Builds config-service replies in the wire form the svc channel delivers and posts them on RxBus
 * as svc data events for the EntCore app. It checks that PublessNetworkImpl turns the matching
 * reply into a MobConfigValue. answer() serialises a MobConfigResponseMsg into a ByteString, then
 * wraps it as the data of a MobPacket whose head carries the MOB_CONFIG max type and the given min
 * type. The test subscribes first, then posts one reply with min type 0x09 and one with
 * MOB_CONFIG_RESPONSE, and only the second reaches the observer.
 */
package com.duowan.cydemex.publess;

import static org.junit.Assert.assertEquals;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.publess.protos.PMobcli;
import com.duowan.cydemex.publess.yyprotocol.core.ByteString;
import com.duowan.cydemex.publess.yyprotocol.core.Int64;
import com.duowan.cydemex.publess.yyprotocol.core.Uint16;
import com.duowan.yylove.publess.EntCoreSvcModel;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import com.duowan.yylove.yysdkpackage.svc.eventargs.OnSvcDataReceive_EventArgs;
import com.example.configcenter.MobConfigKey;
import com.example.configcenter.MobConfigValue;
import com.yy.mobile.RxBus;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PublessNetworkImplTest {

    /** The config service's answer, packed as the svc channel hands it in. */
    public static byte[] answer(int minType, String bssCode, long version, String key, String value) {
        ConfigProtocol.MobConfigResponseMsg resp = new ConfigProtocol.MobConfigResponseMsg();
        resp.result = new com.duowan.cydemex.publess.yyprotocol.core.Uint32(0);
        resp.bssCode = bssCode;
        resp.bssVersion = new Int64(version);
        resp.bssMode = "all";
        resp.configs.put(key, value);
        ByteString body = new ByteString();
        // toString(ByteString) writes the message's fields into body, and those bytes become the
        // packet's data below.
        resp.toString(body);
        PMobcli.MobPacket packet = new PMobcli.MobPacket();
        // The max type selects the config message family; the min type comes from the caller, so
        // the test can send both a reply the code must drop and one it must take.
        packet.head.maxType = new Uint16(ConfigProtocol.MsgMaxType.MOB_CONFIG.intValue());
        packet.head.minType = new Uint16(minType);
        packet.data = body.getBytes();
        ByteString out = new ByteString();
        packet.toString(out);
        return out.getBytes();
    }

    @Test
    public void theConfigServicesAnswerBecomesTheConfigValue() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        // Initialises the EntCore svc model after the global application is set, before the
        // network object is built.
        EntCoreSvcModel.INSTANCE.toInit();
        PublessNetworkImpl network = new PublessNetworkImpl();

        // test() subscribes before any reply is posted, so the query is already listening when
        // both replies arrive.
        TestObserver<MobConfigValue> observer = network.performNetwork(network.extractKey(new MobConfigKey("room", 2))).test();
        // An answer of another type is dropped; the config answer is taken.
        RxBus.getDefault().post(new OnSvcDataReceive_EventArgs(SvcApp.EntCore.getAppid(),
                answer(0x09, "room", 3, "a", "x")));
        RxBus.getDefault().post(new OnSvcDataReceive_EventArgs(SvcApp.EntCore.getAppid(),
                answer(ConfigProtocol.MsgMinType.MOB_CONFIG_RESPONSE.intValue(), "room", 3, "tip", "hello")));

        // Exactly one value arrives: the reply with min type 0x09 was ignored, and the
        // MOB_CONFIG_RESPONSE reply produced this value.
        observer.assertValueCount(1);
        MobConfigValue value = observer.values().get(0);
        assertEquals("room", value.bssCode);
        // The version 3 here is the Int64 that answer() packed into bssVersion.
        assertEquals(3, value.bssVersion);
        assertEquals("hello", value.configs.get("tip"));
    }
}
