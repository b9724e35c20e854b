/*
 * Robolectric tests that feed a single-gift broadcast to the love room's receive chain and watch
 * for stream light events. Setup starts the gift SDK, RevenueGiftDataSender and TorlaTecManager,
 * and collects each TorlaTecEvent from the EventBus into lights. It also swaps the registered
 * GiftInfoProvider for a proxy that prices every gift at 100. Each test sets the current channel's
 * template id, then broadcast builds a GiftBroInfo whose gift carries one effect level, posts it,
 * and drains the main looper before lights is read. Teardown ends the subscription, unbinds and
 * releases the managers, and restores the earlier provider and channel.
 */
package com.cydemex.dreamer.quadelio.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.gameapi.GameApi;
import app.gift.GiftInfoProvider;
import com.cydemex.mobile.gift.GiftSdk;
import com.cydemex.mobile.gift.GiftSendReceiveManager;
import com.duowan.cydemex.PluginBus;
import com.duowan.cydemex.gamesdk.DreamerPlatformApiImpl;
import com.duowan.mobile.basemedia.api.channel.ChannelApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.garvato.core.channel.ChannelInfo;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.mobile.EventBus;
import gift.torlatec.TorlaTecManager;
import gift.torlatec.event.TorlaTecEvent;
import giftevent.SingleGiftBroadcastEvent;
import io.reactivex.disposables.Disposable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tv.athena.gift.core.giftapi.bean.GiftBroInfo;
import tv.athena.gift.core.giftapi.bean.GiftInfo;

/**
 * A gift the gift service broadcasts in the love room (the panel's data sender turns it into the room's received gift)
 * goes through the room's receive chain, which the gift module's start binds: a gift worth a streamer level lights the
 * stream; in a room of another template the chain is not run.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveRoomGiftBroadcastTest {
    /**
     * Every TorlaTecEvent seen while a test runs, in the order it arrived.
     */
    private final List<TorlaTecEvent> lights = new ArrayList<>();
    private Disposable sub;
    /**
     * The provider registered before setup, which may be null, put back in leave.
     */
    private GiftInfoProvider hostProvider;

    @Before
    public void enterTheLoveRoom() {
        new MainSyncVLModelTask().run();
        PluginBus.INSTANCE.get();
        GameApi.INSTANCE.setPlatformApi(new DreamerPlatformApiImpl());
        GiftSdk.INSTANCE.init();
        RevenueGiftDataSender.INSTANCE.initialize();
        TorlaTecManager.Companion.instance().init();
        sub = EventBus.getInstance().register(TorlaTecEvent.class).subscribe(lights::add);
        // the gift list's prices: every gift at 100
        hostProvider = DartsApi.getDartsNullable(GiftInfoProvider.class);
        // The dynamic proxy answers getGiftPrice with 100 and any other method with zero or false
        // for primitive return types, or null for object types. Returning null for a primitive
        // return type would make the proxy throw.
        DartsApi.register(GiftInfoProvider.class, (GiftInfoProvider) Proxy.newProxyInstance(GiftInfoProvider.class.getClassLoader(),
                new Class<?>[]{GiftInfoProvider.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getGiftPrice")) return 100;
                    Class<?> type = method.getReturnType();
                    if (type == int.class) return 0;
                    if (type == long.class) return 0L;
                    if (type == boolean.class) return false;
                    return null;
                }));
    }

    @After
    public void leave() {
        // Ends the lights subscription made in setup.
        sub.dispose();
        RevenueGiftDataSender.INSTANCE.onEventUnBind();
        GiftSendReceiveManager.instance.unInit();
        TorlaTecManager.Companion.instance().release();
        DartsApi.register(GiftInfoProvider.class, hostProvider);
        // A null channel info clears the template each test set.
        ChannelApi.Factory.get().setCurrentChannelInfo(null);
    }

    /**
     * Only the template id is filled in; the two tests show the chain running for one id and
     * stopping for the other.
     */
    private static void inRoomOfTemplate(String templateId) {
        ChannelInfo info = new ChannelInfo();
        info.templateid = templateId;
        ChannelApi.Factory.get().setCurrentChannelInfo(info);
    }

    private static void broadcast(int propsId, int count) {
        GiftInfo gift = new GiftInfo();
        gift.propsId = propsId;
        GiftInfo.ChannelMessage level = new GiftInfo.ChannelMessage();
        level.level = 1;
        level.value = 500;
        // One effect entry at level 1 with value 500; the first test expects the light event to
        // report this level 1.
        gift.effectList.add(level);
        GiftBroInfo bro = new GiftBroInfo();
        bro.propsId = propsId;
        bro.count = count;
        bro.senderuid = 1;
        // Sender 1 and real receiver 2 are fixed for every broadcast.
        bro.realRecveruid = 2;
        bro.giftInfo = gift;
        EventBus.getInstance().post(new SingleGiftBroadcastEvent(34, bro));
        // Drains the main looper so work the chain posts has finished before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aGiftWorthAStreamerLevelLightsTheStreamOfTheLoveRoom() {
        // The template id the chain treats as a love room, so the broadcast goes on to the light.
        inRoomOfTemplate("268435460");
        broadcast(30, 10);
        assertEquals(1, lights.size());
        // The first light on a stream arrives as the create type.
        assertEquals(TorlaTecEvent.STREAM_LIGHT_NOTIFY_TYPE_CREATE, lights.get(0).getType());
        assertEquals(1, lights.get(0).getLevel());
        // getInfoNormal carries the broadcast gift, so its propsId is the 30 passed to broadcast.
        assertEquals(30, lights.get(0).getInfoNormal().propsId);
    }

    @Test
    public void inARoomOfAnotherTemplateTheGiftGoesNoFurther() {
        // A template id the chain does not treat as a love room.
        inRoomOfTemplate("16777217");
        broadcast(30, 10);
        // No light event arrives, even though the gift is the same as in the test above.
        assertTrue(lights.isEmpty());
    }
}
