package com.duowan.cydemex.model;

import static org.junit.Assert.assertEquals;

import com.cydemex.mobile.webview.CydeMexApiModule;
import com.duowan.cydemex.LiveTemplateManager;
import com.duowan.mobile.dispatcher.model.RoomType;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.yysdkpackage.channel.eventargs.OnJoinChannelSuccess_EventArgs;
import com.duowan.yylove.yysdkpackage.channel.eventargs.OnLeaveCurrentChannel_EventArgs;
import com.solvario.giftlib.core.data.GiftDataApi;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A room page's "refreshGiftPacket" (the cydemex web module) reaches the room's plugin model, which asks for the
 * user's gift package again through the gift sender the room registers (PropSender: the room's gift data,
 * RevenueGiftDataBussImpl), and so the gift library loads the love room's package.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftPackageRefreshTest {

    private final List<String> fetched = new CopyOnWriteArrayList<>();
    private GiftDataApi library;

    @Before
    public void start() {
        new MainSyncVLModelTask().run();
        library = DartsApi.getDartsNullable(GiftDataApi.class);
        // the outside gift library's data service, which loads the user's package
        DartsApi.register(GiftDataApi.class, new GiftDataApi() {
            @Override
            public void fetchPackageList(RoomType roomType, boolean force) {
                fetched.add(roomType + " " + force);
            }

            @Override
            public boolean isAnchorCanRecvProps() {
                return true;
            }
        });
    }

    @After
    public void tearDown() {
        RxBus.getDefault().post(new OnLeaveCurrentChannel_EventArgs());
        ShadowLooper.idleMainLooper();
        DartsApi.register(GiftDataApi.class, library);
        CydeMexApiModule.sharedInstance().release();
        NotificationCenter.INSTANCE.removeAll();
        LiveTemplateManager.INSTANCE.unInit();
    }

    @Test
    public void aRoomPagesRefreshLoadsTheGiftPackageAgain() {
        // in a room: the channel join starts the room's models (the plugin model listens from then on)
        RxBus.getDefault().post(new OnJoinChannelSuccess_EventArgs(1L, 5100L, 5101L));
        ShadowLooper.idleMainLooper();

        CydeMexApiModule.sharedInstance().invoke("refreshGiftPacket", "{}", answer -> { });
        ShadowLooper.idleMainLooper();

        assertEquals(Collections.singletonList(RoomType.ROOM_LOVE + " true"), fetched);
    }
}
