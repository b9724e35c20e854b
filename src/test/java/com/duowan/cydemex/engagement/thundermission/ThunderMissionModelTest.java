/*
 * Drives the thunder round driver with a recording UI. Each test posts the room's key info on the
 * play models' bus, fires native notifications through the notification centre, and then reads the
 * list of UI requests the driver made. Set-up swaps the account's uid for a fixed one so that the
 * seat list can place this user in a group, and the after-step restores it. The question model's
 * cache is cleared on both sides so that no question carries across tests, and delayed work is
 * reached by advancing the main looper's clock.
 */
package com.duowan.cydemex.engagement.thundermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.playmodel.engagement.event.OnActivityKeyInfoUpdate_EventArgs;
import com.duowan.cydemex.protocol.nano.Yyfriend;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.opensource.svgaplayer.SVGAPlayer;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;

/**
 * The thunder round driver: registered for the mission's UI and observing the native notifications as the mission's
 * UI delegate registers it, it answers the room's key info and the play's notifications with the pick animation,
 * the protect buttons and the question.
 */
@RunWith(RobolectricTestRunner.class)
public class ThunderMissionModelTest {

    /**
     * This uid is written into the account info, and roomKeyInfo seats it in whichever group the
     * test chooses.
     */
    private static final long ME = 4242;
    private final List<String> ui = new ArrayList<>();
    private ThunderMissionModel model;
    /**
     * Holds the account's real uid so that the after-step can put it back.
     */
    private long uidBefore;

    @Before
    public void registerTheRoundDriver() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        // Drops questions cached by an earlier test before this test's driver registers.
        GlobalAppManager.getModel(ThunderQuestionModel.class).clearAllCache();
        uidBefore = LoginApi.INSTANCE.getAccountInfo().uid;
        LoginApi.INSTANCE.getAccountInfo().uid = ME;
        // register takes the UI delegate and returns the driver, which is then added to the
        // notification centre so that the tests' getObserver calls reach it.
        model = ThunderMissionModel.register(new RecordingUi());
        NotificationCenter.INSTANCE.addObserver(model);
    }

    @After
    public void unregister() {
        NotificationCenter.INSTANCE.removeObserver(model);
        // onDestory drops the driver's pending delayed work, as the leaving test checks.
        model.onDestory();
        GlobalAppManager.getModel(ThunderQuestionModel.class).clearAllCache();
        LoginApi.INSTANCE.getAccountInfo().uid = uidBefore;
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void aPickedQuestionPlaysThePickAnimationAtOnceForTheThunderGroup() {
        roomKeyInfo(1);
        pickQuestion();
        // Seated in the thunder group (1), this user gets the pick animation with again=true
        // straight away, with no looper time passed.
        assertTrue(ui.toString(), ui.contains("pick svga again=true"));
    }

    @Test
    public void othersSeeThePickAnimationOnlyAfterTheWait() {
        roomKeyInfo(2);
        pickQuestion();
        assertTrue(ui.toString(), !ui.contains("pick svga again=false"));
        // Advancing the main looper by 3.5 s runs the delayed pick; the test fixes only that the
        // wait is over by then, not its exact length.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertTrue(ui.toString(), ui.contains("pick svga again=false"));
    }

    @Test
    public void afterACoupleIsMadeTheQuestionWaitsForTheHeartAnimation() {
        roomKeyInfo(1);
        // Once a couple is made, the pick that follows is held back until the heart animation
        // finishes.
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ThunderMakeCPNotification.class).onThunderMakeCPNotification();
        pickQuestion();
        assertTrue(ui.toString(), !ui.contains("pick svga again=true"));

        SVGAPlayer heart = new SVGAPlayer(RuntimeEnvironment.getApplication());
        // The driver is handed a player whose id is the heart resource, since the test expects it
        // to recognise the finished heart animation by that id.
        heart.setId(R.raw.heart);
        model.onSvgaFinish(heart);
        assertTrue(ui.toString(), ui.contains("pick svga again=true"));
    }

    @Test
    public void leavingDuringANewGamesWaitDropsThePendingWork() {
        roomKeyInfo(2);
        // a new game, as the play's clear notification leaves it
        GlobalAppManager.getModel(ThunderQuestionModel.class).isNewGame = true;
        pickQuestion();
        ThunderMissionModel leaving = model;
        NotificationCenter.INSTANCE.removeObserver(leaving);
        leaving.onDestory();
        // Both recording UIs write to the same list, so a pick from the destroyed driver would
        // still show in it after the wait.
        model = ThunderMissionModel.register(new RecordingUi());
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        GlobalAppManager.getModel(ThunderQuestionModel.class).isNewGame = false;
        assertTrue(ui.toString(), !ui.contains("pick svga again=false"));
    }

    @Test
    public void theProtectStageNeedsTwoSelectableGroups() {
        roomKeyInfo(1);
        Types.SStartThunderProtectInfo protect = new Types.SStartThunderProtectInfo();
        protect.selectableGroups = Arrays.asList(3L);
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.StartThunderProtectNotification.class).onStartThunderProtectNotification(protect);
        // With one selectable group nothing is shown at all, and the list stays empty.
        assertEquals(new ArrayList<String>(), ui);

        protect.selectableGroups = Arrays.asList(3L, 4L);
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.StartThunderProtectNotification.class).onStartThunderProtectNotification(protect);
        // Two groups bring up the protect buttons exactly once, and the list equality also proves
        // that the one-group call added nothing.
        assertEquals(Arrays.asList("protect " + new HashSet<>(Arrays.asList(3L, 4L))), ui);
    }

    /** A started thunder round of thunder group 1 with question 11, this user seated in the given group. */
    private void roomKeyInfo(int myGroup) {
        // Question 11 hangs on thunder 3 of group 1, which makes group 1 the thunder group.
        Yyfriend.ThunderQuestionInfo question = new Yyfriend.ThunderQuestionInfo().setQuestionId(11)
                .setQuestionType(0).setTypeName("长句").setQuestion("the question").setAnswerTime(30);
        Yyfriend.GrabLoveNewThunder thunder = new Yyfriend.GrabLoveNewThunder().setThunderId(3).setGroupId(1);
        thunder.thunderQuestionInfo = question;
        Yyfriend.GrabLoveActivityInfo grabLove = new Yyfriend.GrabLoveActivityInfo().setGrabLoveType(3).setGrabLoveStatus(1);
        grabLove.grabLoveNewThunder = thunder;
        Yyfriend.ActivityKeyInfo keyInfo = new Yyfriend.ActivityKeyInfo().setActivityStatus(1);
        keyInfo.grabLoveActivityInfo = grabLove;
        // Uid 7 sits in group 1 beside this user, so myGroup 1 puts the user in the thunder group
        // and myGroup 2 puts the user outside it.
        keyInfo.guestSeatInfo = new Yyfriend.GuestSeatInfo[] {
                new Yyfriend.GuestSeatInfo().setUid(7).setGroupId(1), new Yyfriend.GuestSeatInfo().setUid(ME).setGroupId(myGroup)};
        // the room's key info, as the engagement model hears it on the play models' bus
        ((RxBus) EventApi.getPluginBus("yylovemodel")).post(new OnActivityKeyInfoUpdate_EventArgs(keyInfo));
        // Idles the looper so that the bus delivery and the driver's reaction finish before the
        // test goes on.
        ShadowLooper.idleMainLooper();
    }

    private void pickQuestion() {
        // The notification carries no question; each test posts the key info first, so the driver
        // already holds a round with question 11.
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ThunderPickQuestionNotification.class).onThunderPickQuestionNotification();
    }

    /** The mission's UI as the round driver sees it: what it was asked to show. */
    private class RecordingUi implements ThunderMissionCallback.ThunderMissionUIDelegateCallback {
        @Override public void tryShowQuestionFirstTime() { ui.add("first question"); }
        @Override public void showQuestionDialog() { ui.add("question"); }
        @Override public void showLoadingDialog() { ui.add("loading"); }
        @Override public void hideQuestionDialog() { }
        @Override public void hideQuestionWithoutCallback() { }
        /**
         * Always reports the dialog as hidden, whatever the driver asked to show before.
         */
        @Override public boolean isQuestionShowing() { return false; }
        @Override public void onThunderResult() { ui.add("result"); }
        @Override public void forceShowQuestionDialog() { ui.add("forced question"); }
        @Override public void hideProtectBtn() { }
        /**
         * The flag is recorded in the entry text, so tests can tell the immediate pick (true) from
         * the delayed one (false).
         */
        @Override public void showPickQuestionSvga(boolean isWantedPickAgain) { ui.add("pick svga again=" + isWantedPickAgain); }
        @Override public void stopPickQuestionSvga() { }
        @Override public void updateTimer() { }
        @Override public void showProtectButton(Set<Long> protectedUids) { ui.add("protect " + protectedUids); }
        @Override public void showProtectAnimation(int needInitYZ) { ui.add("protect animation " + needInitYZ); }
        @Override public void onStepViewClick() { }
        @Override public void showProtectResult(Types.TResponseCode resultCode) { }
    }
}
