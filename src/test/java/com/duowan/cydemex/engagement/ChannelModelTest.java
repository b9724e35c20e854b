/*
 * Tests ChannelModel and CompereHelper against the in-process channel SDK: a signed-in user joins
 * a channel through ChannelApi, and the main looper is idled so the SDK's answers are handled.
 * Setup runs the model launch task and starts the SDK; teardown leaves the channel, quits the game
 * logic, logs out and drops the notification observers, so each test starts signed out and outside
 * any channel.
 */
package com.duowan.cydemex.engagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bratevik.outlet.IProtoMgr;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.LiveTemplateManager;
import com.duowan.cydemex.discover.event.ChorusChangedCallback_OnChorusChanged_EventArgs;
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.ixrozo.model.GameLogic;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;
import nativemap.java.callback.NativeMapModelCallback;

/**
 * The classic room's channel models over the channel SDK (the local session): ChannelModel hands the session's
 * join and the mic queue's chorus changes on; CompereHelper, which the host module's factory makes, starts the
 * become-a-host flow by joining the mic queue.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelModelTest {
    /**
     * Subscription to the chorus events, disposed after the test so a later test's posts do not
     * reach this test's list.
     */
    private Disposable chorus;

    @Before
    public void start() {
        // Runs the model launch task, then starts the SDK; ChannelModel is fetched from
        // GlobalAppManager only after both.
        new MainSyncVLModelTask().run();
        com.duowan.yylove.ProgramStart.sdk();
        // the model observes the SDK's callbacks from its onCreate (earlier tests may have cleared the observers)
        NotificationCenter.INSTANCE.addObserver(GlobalAppManager.getModel(ChannelModel.class));
    }

    @After
    public void tearDown() {
        if (chorus != null) {
            chorus.dispose();
        }
        ChannelApi.INSTANCE.leaveChannel();
        GameLogic.INSTANCE.quitChannel();
        LoginApi.INSTANCE.logout();
        NotificationCenter.INSTANCE.removeAll();
        LiveTemplateManager.INSTANCE.unInit();
    }

    /**
     * Runs what is queued on the main looper, so answers the SDK posted there are handled before
     * the asserts.
     */
    private static void answer() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in by phone number and returns the signed-in uid; the assert stops the test at once if
     * sign-in failed.
     */
    private static long signIn(String mobile) {
        SignIn.byPhone(mobile);
        assertTrue(LoginApi.INSTANCE.isLoggedIn());
        return LoginApi.INSTANCE.getUid();
    }

    @Test
    public void theSessionsJoinReachesTheGameLogicWithTheJoinedIds() {
        signIn("13900005101");
        // Joins top channel 5100 and sub channel 5101; the ids reach GameLogic as sid and subSid.
        ChannelApi.INSTANCE.joinChannel(5100, 5101);
        answer();

        assertEquals(5100, GameLogic.INSTANCE.getSid());
        assertEquals(5101, GameLogic.INSTANCE.getSubSid());
    }

    @Test
    public void eachChorusAddAndRemoveOfTheMicQueueIsPostedPerUser() {
        List<String> seen = new ArrayList<>();
        chorus = RxBus.getDefault().register(ChorusChangedCallback_OnChorusChanged_EventArgs.class)
                .subscribe(e -> seen.add(e.uid + (e.open ? " on" : " off")));

        // The observers are fetched from NotificationCenter, so the calls go through the model
        // registered for MultiMicAdd and MultiMicRemove.
        NotificationCenter.INSTANCE.getObserver(ChannelApiCallback.MultiMicAdd.class).onMultiMicAdd(Arrays.asList(7L, 8L));
        NotificationCenter.INSTANCE.getObserver(ChannelApiCallback.MultiMicRemove.class).onMultiMicRemove(Arrays.asList(7L));

        // Each uid of an add gives one "on" event and each of a remove one "off", in order: add
        // [7, 8] and remove [7] give [7 on, 8 on, 7 off].
        assertEquals("[7 on, 8 on, 7 off]", seen.toString());
    }

    @Test
    public void becomingAHostOutsideTheMicQueueJoinsItFirst() {
        long uid = signIn("13900005201");
        ChannelApi.INSTANCE.joinChannel(5200, 5201);
        answer();
        // Just after the join the user is not in the mic queue, so the assert after becomeAHost
        // shows the join came from it.
        assertFalse(ChannelApi.INSTANCE.getMicQueue().isInMicQueue(uid));
        // Both callbacks do nothing; the test reads the mic queue, not the responses.
        NativeMapModelCallback.SendNewCompereOnlineReqCallback online = response -> { };
        NativeMapModelCallback.SendStartActivityReqCallback started = response -> { };

        LoveModelManager.getModelNullable(CompereHelper.class).becomeAHost(online, started);
        answer();

        assertTrue(ChannelApi.INSTANCE.getMicQueue().isInMicQueue(uid));
        // The user is at position 0 of the mic queue.
        assertEquals(uid, ChannelApi.INSTANCE.getMicQueue().getUidOfMicQueueByPosition(0));
    }
}
