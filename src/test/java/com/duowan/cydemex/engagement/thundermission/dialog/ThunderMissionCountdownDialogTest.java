/*
 * Each test drives ThunderMissionCountdownDialog through the app's real models. It feeds a thunder
 * round's key info to the engagement model over the "yylovemodel" plugin bus and to
 * NewMakeFriendsModel as a serialized enter reply. It then calls the static checkStartCountdown
 * and counts the start events caught on the default RxBus. Setup runs the synchronous model launch
 * task and opens a bare activity. Teardown sends a zero-remaining round and then an empty key info
 * through the enter path, clears the engagement model's key info and removes every notification
 * observer, so singleton state does not reach the next test.
 */
package com.duowan.cydemex.engagement.thundermission.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydemex.mobile.env.SvcApp;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_startThunderMissionCountdown_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.OnActivityKeyInfoUpdate_EventArgs;
import com.duowan.cydemex.protocol.nano.Yyfriend;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.google.protobuf.nano.MessageNano;
import com.ixrozo.model.NewMakeFriendsModel;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import packet.PacketBuilder;

/**
 * The thunder mission's countdown: the room's key info gives the thunder round's remaining time; a check (on the
 * room's resume, as the mission's UI delegate makes it) starts the countdown in the last ten, and the countdown shows
 * the remaining time over the room. The key info gives the remaining time in seconds (the step view shows it as
 * 00:ss), so the rest counts down by the seconds passed since it came.
 */
@RunWith(RobolectricTestRunner.class)
public class ThunderMissionCountdownDialogTest {

    /**
     * Every start-countdown event posted on the default RxBus during one test; the tests assert
     * only on how many arrive.
     */
    private final List<Object> starts = new ArrayList<>();
    /**
     * The subscription that fills starts; it is disposed in leave so the bus no longer adds to
     * this test instance's list.
     */
    private Disposable listening;
    /**
     * A plain Activity that only hosts the container the countdown draws into; it is paused,
     * stopped and destroyed in leave.
     */
    private ActivityController<Activity> room;

    @Before
    public void openTheRoom() {
        // Set before the launch task below, so the models it creates see this test's application.
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        // Subscribed before any round is fed, so a start posted by checkStartCountdown is not
        // missed.
        listening = RxBus.getDefault().register(ThunderMissionCallback_startThunderMissionCountdown_EventArgs.class).subscribe(starts::add);
        room = Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void leave() {
        listening.dispose();
        // The order matters: a round with zero remaining, then an empty key info, both through the
        // enter path, so NewMakeFriendsModel's kept round and time are overwritten before the
        // engagement model's key info is cleared.
        enterWith(thunderRound(0));
        enterWith(new Yyfriend.ActivityKeyInfo());
        GlobalAppManager.getModel(EngagementModel.class).clearKeyInfo();
        room.pause().stop().destroy();
        // The notification center is a single shared instance, so observers added by the activity
        // or the models are dropped here.
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void inTheLastTenTheCountdownStartsAndShowsTheRemainingTime() {
        // With 5 seconds left, inside the last ten, one start event is expected.
        thunderRoundWith(5);

        ThunderMissionCountdownDialog.checkStartCountdown();
        assertEquals(1, starts.size());

        FrameLayout container = new FrameLayout(room.get());
        room.get().setContentView(container);
        ThunderMissionCountdownDialog countdown = new ThunderMissionCountdownDialog(container);
        countdown.show();
        // The countdown's first child is a TextView showing the plain seconds, "5", not the 00:ss
        // form.
        assertEquals("5", ((TextView) container.getChildAt(0)).getText().toString());
        countdown.dismiss();
        // Dismiss removes the countdown's view from the container it was added to.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void moreThanTenLeftStartsNoCountdown() {
        // With 11 seconds left, one past the ten-second window, no start is posted.
        thunderRoundWith(11);

        ThunderMissionCountdownDialog.checkStartCountdown();
        assertEquals(0, starts.size());
    }

    private void thunderRoundWith(int remaining) {
        Yyfriend.ActivityKeyInfo keyInfo = thunderRound(remaining);
        // the engagement model hears the key info on the play models' bus, the make-friends service on entering
        ((RxBus) EventApi.getPluginBus("yylovemodel")).post(new OnActivityKeyInfoUpdate_EventArgs(keyInfo));
        enterWith(keyInfo);
        // Bus subscribers that move to the main thread run only once the paused main looper is
        // idled.
        ShadowLooper.idleMainLooper();
    }

    private static Yyfriend.ActivityKeyInfo thunderRound(int remaining) {
        // Status 1 and type 3, with a group-1 thunder, make a started thunder round; the remaining
        // time goes in the activity's remain duration.
        Yyfriend.GrabLoveActivityInfo grabLove = new Yyfriend.GrabLoveActivityInfo().setGrabLoveStatus(1).setGrabLoveType(3).setRemainDuration(remaining);
        grabLove.grabLoveNewThunder = new Yyfriend.GrabLoveNewThunder().setThunderId(3).setGroupId(1);
        grabLove.grabLoveNewThunder.questionResult = new Yyfriend.NewThunderQuestionResult();
        Yyfriend.ActivityKeyInfo keyInfo = new Yyfriend.ActivityKeyInfo().setActivityStatus(1);
        keyInfo.grabLoveActivityInfo = grabLove;
        return keyInfo;
    }

    /**
     * Wraps the key info in a user-enter reply under uri 802, the same uri given to PacketBuilder,
     * and hands it to NewMakeFriendsModel.onReceive with the make-friends app id, as if the
     * service had answered the room entry.
     */
    private static void enterWith(Yyfriend.ActivityKeyInfo keyInfo) {
        Yyfriend.FriendsTemplate reply = new Yyfriend.FriendsTemplate();
        reply.uri = 802;
        reply.userEnterResp = new Yyfriend.UserEnterResp();
        reply.userEnterResp.response = new Yyfriend.ResponseHeader();
        reply.userEnterResp.activityKeyInfo = keyInfo;
        NewMakeFriendsModel.getInstance().onReceive(SvcApp.MakeFriends.getAppid(), new PacketBuilder().build(802, MessageNano.toByteArray(reply)));
    }
}
