/*
 * Robolectric tests that host PKComponent in a bare FragmentActivity and drive it with bus events,
 * service packets and key-info pushes, then check its seats, team panel and result view. The
 * @Before step builds the app models and both plugin buses, and installs a no-op proxy from host()
 * for every host API on GameApi. The @After step clears notification observers and releases the
 * game SDK so each test starts from a fresh component. Each test adds the component into a
 * container carrying the id the fragment is added to, sends its input, and idles the main looper
 * so posted work runs before the asserts.
 */
package com.yy.love.midatia.view.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.biz.love.pk.PKAvatar;
import com.cydemex.gameapi.service.ActivityGiftController;
import com.cydemex.gameapi.service.ChannelService;
import com.cydemex.gameapi.service.ComponentHost;
import com.cydemex.gameapi.service.ImageLoader;
import com.cydemex.gameapi.service.LoginService;
import com.cydemex.gameapi.service.ReportService;
import com.cydemex.gameapi.service.SvgaPlayerFactory;
import com.cydemex.gameapi.service.VideoLiveService;
import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;

import app.gameapi.GameApi;
import app.proto.ConfigMessage;
import app.proto.KeyInfo3;
import app.proto.MidaTiaKeyInfo;
import eventargs.TeamFightInfoEvent;

/** The team-PK room's main component: eight seats and the team panel, which follows the fight's key info from the model bus. */
@RunWith(RobolectricTestRunner.class)
public class PKComponentTest {

    @Before
    public void createTheModelsAndTheRoomHost() {
        // Builds the app's models first, because the getModel and getModel2 lookups in the tests
        // expect them to exist.
        new MainSyncVLModelTask().run();
        // Touching both buses' INSTANCE here creates them before the component is added, so the
        // model bus the tests post to already exists when the component subscribes.
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        // Every setter gets a proxy from host(), so whatever the component calls on the host
        // returns default values instead of reaching a real host; the setters chain, each
        // returning GameApi.
        GameApi.INSTANCE.setUiApi(host(ComponentHost.class)).setMediaApi(host(VideoLiveService.class))
                .setGiftApi(host(ActivityGiftController.class)).setChannelApi(host(ChannelService.class))
                .setImageApi(host(ImageLoader.class)).setSvgaApi(host(SvgaPlayerFactory.class))
                .setStatisticsApi(host(ReportService.class)).setLoginApi(host(LoginService.class));
    }

    @After
    public void dropTheProgramsObservers() {
        // Drops every observer registered during the test, so a later test's events cannot reach
        // views of an activity that is already gone.
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        // the next start loads the game SDK again, with the host's APIs in place of these
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void showsEightSeatsAndTheTeamsOfTheKeyInfo() {
        // setup() drives the activity to resumed, so commitNow below can attach the fragment and
        // create its view.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The fragment is added to this id; without a view carrying it, the transaction has
        // nowhere to inflate the component.
        container.setId(R.id.zw_love_seat_container);
        activity.setContentView(container);
        // commitNow runs the transaction synchronously, so the seat views exist for the lookups
        // that follow.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.zw_love_seat_container, new PKComponent()).commitNow();

        // Only the first and last seat ids are checked; the explicit cast throws
        // ClassCastException if either id resolves to a view that is not a PKAvatar.
        for (int seat : new int[]{R.id.pk_seat1, R.id.pk_seat8}) {
            assertNotNull((PKAvatar) container.findViewById(seat));
        }
        // The left group's index 3 is expected to show as "Lv.3"; the right group is set but keeps
        // its default field values.
        MidaTiaKeyInfo keyInfo = new MidaTiaKeyInfo();
        keyInfo.leftBattleGroupInfo = new ConfigMessage();
        keyInfo.leftBattleGroupInfo.index = 3;
        keyInfo.rightBattleGroupInfo = new ConfigMessage();
        // Posted on the yylovemodel bus, the same bus created in setup, which the component's
        // panel follows.
        com.duowan.yylovemodel.PluginBus.INSTANCE.get().post(new TeamFightInfoEvent(keyInfo));
        ShadowLooper.idleMainLooper();

        // Child 0 of the battle progress view holds the left team's level text.
        android.view.ViewGroup progress = container.findViewById(R.id.ll_battle);
        assertEquals("Lv.3", ((TextView) progress.getChildAt(0)).getText().toString());
    }

    @Test
    public void theTeamFightsWinningBroadcastShowsTheWinningTeamsResult() {
        // The controller is kept so the activity can be paused, stopped and destroyed at the end
        // of this test.
        org.robolectric.android.controller.ActivityController<FragmentActivity> controller =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.zw_love_seat_container);
        activity.setContentView(container);
        PKComponent pk = new PKComponent();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.zw_love_seat_container, pk).commitNow();
        // getModel2 returns the MidaTiaModel that the winning broadcast is fed into below.
        love.midatia.MidaTiaModel model = com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getModel2(love.midatia.MidaTiaModel.class);

        // the result shows at most once in five seconds of uptime
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(10));
        // the room's svga config names the winner's animation (without one the result closes at once)
        com.cydemex.mobile.resource.ConfigBean config = new com.cydemex.mobile.resource.ConfigBean();
        // The map holds only the "winner" entry; the URL points at a path with no file behind it,
        // and the test only checks the result view.
        config.setMidaTia(java.util.Collections.singletonMap("winner", "file:///nowhere/winner.svga"));
        com.cydemex.mobile.resource.SvgaResourceData svga = new com.cydemex.mobile.resource.SvgaResourceData();
        svga.setBean(new com.cydemex.mobile.resource.SvgaBean());
        svga.getBean().setConfig(config);
        Object svgaManager = com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getModel(com.cydemex.mobile.resource.SvgaResourceManager.class);
        // The manager is reached only as an Object, so the private resourceData field is written
        // by reflection; the end of this test writes null back so later tests see no svga config.
        org.robolectric.util.ReflectionHelpers.setField(svgaManager, "resourceData", svga);
        // the team fight service's winning broadcast: the right team (2) won
        app.proto.MidaTiaAck ack = new app.proto.MidaTiaAck();
        // The same uri 7022 goes in the message and in the packet header built below.
        ack.uri = 7022;
        ack.winningInfoBroadcast = new app.proto.WinningInfoBroadcast();
        ack.winningInfoBroadcast.winningResult = 2;
        // The ack is serialized with MessageNano and framed by PacketBuilder, then handed to the
        // model with the FtsMidaTia app id as the service layer would deliver it.
        model.onReceive(com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp.FtsMidaTia.getAppid(),
                new packet.PacketBuilder().build(7022, com.google.protobuf.nano.MessageNano.toByteArray(ack)));
        ShadowLooper.idleMainLooper();

        // The result is a child fragment of pk tagged "PKResultComponent"; a null here means the
        // broadcast did not open it.
        com.biz.love.pk.PKResultComponent result = (com.biz.love.pk.PKResultComponent)
                pk.getChildFragmentManager().findFragmentByTag("PKResultComponent");
        assertNotNull(result);
        // the right team's four seats, all empty here
        android.view.View winners = result.requireView().findViewById(R.id.pk_result_win_person_view);
        // With no guests seated, the first winning seat's name is expected to show the empty-seat
        // label.
        assertEquals("未上座", ((TextView) winners.findViewById(R.id.first_seat).findViewById(R.id.result_name)).getText().toString());
        org.robolectric.util.ReflectionHelpers.setField(svgaManager, "resourceData", null);
        // Full teardown, so the component's lifecycle-bound observers end with this test.
        controller.pause().stop().destroy();
    }

    /** The engagement service's key info push seats a guest: the team PK seat of that index shows the guest's love number. */
    @Test
    public void aKeyInfoPushShowsTheSeatedGuestsOnTheTeamSeats() {
        org.robolectric.android.controller.ActivityController<FragmentActivity> controller =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        FrameLayout container = new FrameLayout(controller.get());
        container.setId(R.id.zw_love_seat_container);
        controller.get().setContentView(container);
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(R.id.zw_love_seat_container, new PKComponent()).commitNow();
        // Every seat except index 2 gets a default SessionReport, which counts as a vacant seat.
        app.proto.SessionReport empty = new app.proto.SessionReport();
        app.proto.SessionReport guest = new app.proto.SessionReport();
        guest.timestamp = 606L;
        // errors 42 is what the seat is expected to show as its love number, so errors is the
        // field read for that text.
        guest.errors = 42;
        KeyInfo3 keyInfo = new KeyInfo3();
        keyInfo.activityStatus = 1;
        // Eight entries, one per seat; array index 2 lands on pk_seat3, since the seat ids are
        // numbered from 1.
        keyInfo.guestSeats = new app.proto.SessionReport[] {empty, empty, guest, empty, empty, empty, empty, empty};
        sendKeyInfo(keyInfo);

        // The finally block pushes an empty KeyInfo3 to clear the seating and then tears down the
        // activity, even when an assertion fails, so the seated guest does not carry into later
        // tests.
        try {
            PKAvatar third = container.findViewById(R.id.pk_seat3);
            assertEquals(android.view.View.VISIBLE, third.findViewById(R.id.cydemex_avatar_love).getVisibility());
            assertEquals("42", ((TextView) third.findViewById(R.id.cydemex_love_text)).getText().toString());
        } finally {
            sendKeyInfo(new KeyInfo3());
            controller.pause().stop().destroy();
        }
    }

    /**
     * Pushes the key info, then idles the main looper so every subscriber has handled it before
     * the caller asserts.
     */
    private static void sendKeyInfo(KeyInfo3 keyInfo) {
        com.duowan.cydemex.engagement.LoveRoomStepsKt.pushKeyInfo(keyInfo);
        ShadowLooper.idleMainLooper();
    }

    /** The room host's services as the game SDK would inject them: they do nothing and answer empty. */
    @SuppressWarnings("unchecked")
    private static <T> T host(Class<T> type) {
        // Primitive boolean, int and long returns get false, 0 and 0L, because a null returned for
        // a primitive would throw on unboxing; an interface return type gets another proxy from
        // host(), so chained calls keep working; every other type, void included, gets null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> result = method.getReturnType();
            if (result == boolean.class) return false;
            if (result == int.class) return 0;
            if (result == long.class) return 0L;
            return result.isInterface() ? host(result) : null;
        });
    }
}
