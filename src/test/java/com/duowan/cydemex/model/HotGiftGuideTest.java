package com.duowan.cydemex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.duowan.cydemex.LiveTemplateManager;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.event.args.ShowHotGiftEventArgs;
import app.proto.BaseProtocol;
import app.proto.CounterMessage4;
import app.proto.HeaderedLong;
import events.UserEnterAcked;
import io.reactivex.disposables.Disposable;

/**
 * Entering a love room (the play SDK's UserEnterAcked) starts the hot gift guide task group
 * (BizTaskGroupDelegate, HotGiftGuideTaskGroup): once the popular gift is known and the user has
 * stayed 30 seconds, the room is told to show that gift's hint.
 */
@RunWith(RobolectricTestRunner.class)
public class HotGiftGuideTest {

    @After
    public void tearDown() {
        LiveTemplateManager.INSTANCE.unInit();
    }

    @Test
    public void thePopularGiftIsHintedAfterThirtySecondsInTheRoom() {
        final List<Long> hinted = new ArrayList<>();
        Disposable watching = ((EventBus) EventApi.getPluginBus("plugin_cydemex"))
                .register(ShowHotGiftEventArgs.class).subscribe(event -> hinted.add(event.giftId));
        try {
            CydeMexPluginModel model = CydeMexPluginModel.getInstance();
            assertNotNull(model);
            // as the model's event proxy (LoveEventProxy) hands it on from the play SDK's bus
            model.onUserEnterAck(new UserEnterAcked());
            ShadowLooper.idleMainLooper();

            BaseProtocol reply = new BaseProtocol();
            reply.uri = 6005;
            reply.popularGiftResp = new HeaderedLong();
            reply.popularGiftResp.header = new CounterMessage4();
            reply.popularGiftResp.size = 20017;
            model.onGetValreLinPopularGiftResp(reply);
            ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
            assertTrue("not before 30 seconds", hinted.isEmpty());

            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals(java.util.Collections.singletonList(20017L), hinted);
        } finally {
            watching.dispose();
        }
    }
}
