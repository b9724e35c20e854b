/*
 * Drives the favourites screen under Robolectric with two fakes. The shared OkHttp client is
 * swapped for one whose interceptor records each URL and answers every call with a fixed
 * two-channel JSON body. The small-room plugin's reply is built from the query the screen actually
 * sent and handed straight to NewSmallRoomPluginModel.onReceive. Setup starts the models and SDK
 * before the swap. Teardown destroys the activity, puts the saved client back, clears
 * FavouriteLogic's channel list and drops every NotificationCenter observer, so nothing held by
 * those singletons leaks into the next test.
 */
package com.duowan.cydemex.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SvcRequest;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.cydemex.protocol.nano.FtsCommon;
import com.duowan.cydemex.protocol.nano.FtsPlugin;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import com.google.protobuf.nano.MessageNano;
import com.ixrozo.model.NewSmallRoomPluginModel;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The favourite channels (FavouriteLogic): the favourites screen asks the small-room plugin for the user's list and names its channels by the channel-info page. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteLogicTest {

    /**
     * URLs the fake client was asked for, in order. It is a copy-on-write list so the
     * interceptor's thread and the test thread can both touch it without locking.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * The client OkHttpUtil held before setup, kept so teardown can restore it; null until setup
     * reads it.
     */
    private Object realClient;
    /**
     * Set only by tests that open the screen; teardown checks it for null so a test that never
     * builds the activity still tears down cleanly.
     */
    private ActivityController<FavouriteActivity> controller;

    @Before
    public void fakeTheChannelInfoPage() throws Exception {
        new MainSyncVLModelTask().run();
        com.duowan.yylove.ProgramStart.sdk();
        // The client is swapped by writing the private mClient field of the OkHttpUtil singleton
        // reflectively. If the field is renamed, getDeclaredField throws NoSuchFieldException and
        // every test in the class fails at setup.
        Field client = OkHttpUtil.class.getDeclaredField("mClient");
        client.setAccessible(true);
        realClient = client.get(OkHttpUtil.getInstance());
        // Every request, whatever its URL, gets the same 200 reply: code 0 and two channels, sid
        // 70/ssid 71 named Rose Hall and sid 80/ssid 81 named Lily Hall. These pairs line up with
        // room(70) and room(80) below, whose ssid is sid + 1.
        client.set(OkHttpUtil.getInstance(), new OkHttpClient.Builder().addInterceptor(chain -> {
            asked.add(chain.request().url().toString());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), "{\"code\":0,\"data\":["
                            + "{\"sid\":70,\"ssid\":71,\"asid\":7,\"users\":12,\"name\":\"Rose Hall\"},"
                            + "{\"sid\":80,\"ssid\":81,\"asid\":8,\"users\":3,\"name\":\"Lily Hall\"}]}")).build();
        }).build());
    }

    @After
    public void closeIt() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The activity is destroyed first; then the saved client goes back, so later tests in the
        // same JVM use the real one.
        Field client = OkHttpUtil.class.getDeclaredField("mClient");
        client.setAccessible(true);
        client.set(OkHttpUtil.getInstance(), realClient);
        // FavouriteLogic is a singleton whose channel list outlives the activity; clearing it
        // keeps the next test's wait loop from seeing this test's channels.
        FavouriteLogic.getInstance().getChannels().clear();
        NotificationCenter.INSTANCE.removeAll();
    }

    /**
     * Walks the recorded service requests from newest to oldest and returns the first
     * small-room-plugin packet whose uri is 6405, so a repeated query yields the latest one. Other
     * app ids and uris are skipped, and if none matches, an AssertionError gives a readable
     * failure instead of a null.
     */
    private static FtsPlugin.FtsValneRel lastListQuery() throws Exception {
        List<SvcRequest.SvcDataReq> sent = IProtoMgr.svcDataSent();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).appId == SvcApp.SmallRoomPlugin.getAppid()) {
                FtsPlugin.FtsValneRel req = FtsPlugin.FtsValneRel.parseFrom(sent.get(i).data);
                if (req.uri == 6405) {
                    return req;
                }
            }
        }
        throw new AssertionError("no favourite list query sent");
    }

    /**
     * Builds a favourite entry holding only a room id, with ssid = sid + 1: room(70) gives 70/71,
     * the pair the fake channel-info reply names Rose Hall.
     */
    private static FtsPlugin.UserRoomInfo room(long sid) {
        FtsPlugin.UserRoomInfo room = new FtsPlugin.UserRoomInfo();
        room.roomid = new FtsCommon.RoomId().setSid(sid).setSsid(sid + 1);
        return room;
    }

    /** The server's list replaces the shown one (last first), and each channel shows the name the channel-info page gives it. */
    @Test
    public void theFavouritesShowTheServersChannelsByTheirNames() throws Exception {
        controller = Robolectric.buildActivity(FavouriteActivity.class).setup();
        // Lets work posted during setup run, so the list query is recorded before lastListQuery
        // looks for it.
        ShadowLooper.idleMainLooper();
        FtsPlugin.FtsValneRel query = lastListQuery();
        assertEquals(2, query.queryUserFavoriteRoomListReq.getFavoriteType());

        FtsPlugin.FtsValneRel answer = new FtsPlugin.FtsValneRel();
        answer.uri = 6406;
        // The answer carries the query's seqid, as a reply to that request would; the header's
        // result is left at its defaults.
        answer.header = new FtsCommon.PHeader().setSeqid(query.header.getSeqid());
        answer.header.result = new FtsCommon.Result();
        answer.queryUserFavoriteRoomListRes = new FtsPlugin.PQueryUserFavoriteRoomListRes().setFavoriteType(2);
        // Server order is 70 then 80; since the screen shows the last first, Lily Hall (80) is
        // expected in row 0.
        answer.queryUserFavoriteRoomListRes.favoriteRoomList = new FtsPlugin.UserRoomInfo[]{room(70), room(80)};
        NewSmallRoomPluginModel.getInstance().onReceive(SvcApp.SmallRoomPlugin.getAppid(), MessageNano.toByteArray(answer));

        RecyclerView list = controller.get().findViewById(com.duowan.cydemex.biz.R.id.recycler_view);
        // Polls up to 3000 times at 10 ms each (about 30 s), pumping the main looper, until
        // FavouriteLogic holds channels and the first is titled Lily Hall. The name lookup goes
        // through the HTTP client and may finish on another thread. The loop exits early on
        // success; on timeout the asserts below report the failure.
        for (int i = 0; i < 3000 && (FavouriteLogic.getInstance().getChannels().isEmpty() || !"Lily Hall".equals(FavouriteLogic.getInstance().getChannels().get(0).title)); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // asked is the failure message, so a wrong URL shows what was requested; asked.get(0)
        // throws if nothing was.
        assertTrue(asked.toString(), asked.get(0).contains("batch_get_channel_info_by_sid_ssid"));
        // An explicit measure and layout at 1080 by 1920 makes the RecyclerView bind its visible
        // rows, so getChildAt(0) has a row to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Lily Hall", ((TextView) list.getChildAt(0).findViewById(R.id.miscFavouriteRoomName)).getText().toString());
        RecyclerView.Adapter rows = list.getAdapter();
        // Row 1 is created and bound directly through the adapter rather than read with
        // getChildAt(1), so the check does not depend on how many rows layout attached.
        RecyclerView.ViewHolder second = rows.createViewHolder(list, rows.getItemViewType(1));
        rows.bindViewHolder(second, 1);
        assertEquals("Rose Hall", ((TextView) second.itemView.findViewById(R.id.miscFavouriteRoomName)).getText().toString());
    }

    /** Turning the device rebuilds the favourites screen from its saved state: one list shows, not the restored one with a new one on top. */
    @Test
    public void aRecreatedFavouritesScreenShowsOneList() {
        controller = Robolectric.buildActivity(FavouriteActivity.class).setup();
        // recreate() destroys the activity and builds it again from its saved state. A second
        // fragment added on top of the restored one would make the count below 2.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        android.view.ViewGroup content = controller.get().findViewById(R.id.favourite_conternt_fragment);
        assertEquals(1, content.getChildCount());
    }
}
