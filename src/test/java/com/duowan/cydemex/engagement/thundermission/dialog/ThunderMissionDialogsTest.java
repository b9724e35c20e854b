/*
 * The question dialogs are shown without a room. Setup runs the model launch task, clears
 * ThunderQuestionModel's cache, places a FrameLayout in a bare activity and registers a
 * ThunderMissionDialogLogic. Each dialog test posts a started round on the "yylovemodel" bus,
 * idles the looper and calls showDialog with the container. It then checks the type name and a
 * view that only that type's layout has: type 0 gives tv_content, 5 gives tv_guess_answer, 6 gives
 * lv_select_choice and 7 gives half_second_view. The timing test instead goes through
 * NewMakeFriendsModel's enter path and its static arrival time.
 */
package com.duowan.cydemex.engagement.thundermission.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.cydemex.mobile.env.SvcApp;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.thundermission.ThunderQuestionModel;
import com.duowan.cydemex.playmodel.engagement.event.OnActivityKeyInfoUpdate_EventArgs;
import com.duowan.cydemex.protocol.nano.Yyfriend;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.google.protobuf.nano.MessageNano;
import com.ixrozo.model.NewMakeFriendsModel;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import packet.PacketBuilder;

/**
 * The thunder mission's question dialogs: the room's key info names the question, and the mission's dialog logic shows
 * the dialog of that question's type in the mission container, with the question's type name.
 */
@RunWith(RobolectricTestRunner.class)
public class ThunderMissionDialogsTest {

    private ActivityController<Activity> controller;
    private FrameLayout container;
    /**
     * The logic that registerDialog returns; the tests call showDialog on it directly, and closeIt
     * clears it.
     */
    private ThunderMissionDialogLogic logic;

    @Before
    public void openTheMissionContainer() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        // The cache is cleared here as well as in closeIt, so no question cached by an earlier
        // test class is left in the shared model.
        GlobalAppManager.getModel(ThunderQuestionModel.class).clearAllCache();
        controller = Robolectric.buildActivity(Activity.class).setup();
        container = new FrameLayout(controller.get());
        controller.get().setContentView(container);
        logic = ThunderMissionDialogLogic.registerDialog();
    }

    @After
    public void closeIt() {
        // The logic is cleared first, before the cache is emptied and the activity is torn down.
        logic.clear();
        GlobalAppManager.getModel(ThunderQuestionModel.class).clearAllCache();
        controller.pause().stop().destroy();
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void aLongSentenceShowsTheNormalDialogWithItsText() {
        show(0, "长句");
        assertEquals("the question", ((TextView) container.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void youSayIGuessShowsItsOwnDialog() {
        show(5, "你说我猜");
        assertTrue(container.findViewById(R.id.tv_guess_answer) != null);
    }

    @Test
    public void aTeamworkQuestionShowsTheChoiceDialog() {
        show(6, "默契");
        assertTrue(container.findViewById(R.id.lv_select_choice) != null);
    }

    @Test
    public void halfASecondShowsThePointerDialog() {
        show(7, "半秒");
        assertTrue(container.findViewById(R.id.half_second_view) != null);
    }

    /**
     * The round's remaining seconds (key info), as the question dialogs' timer starts from them
     * (ThunderMissionBaseDialog.getRestTime): less the seconds gone since the key info came.
     */
    @Test
    public void theRoundsRemainingSecondsCountDownByTheSecondsGone() throws Exception {
        Yyfriend.ActivityKeyInfo keyInfo = keyInfo(0, "长句");
        // The thunder's remaining time is 30 seconds, set on a type-3 round; the make-friends
        // model keeps this value when the user enters.
        keyInfo.grabLoveActivityInfo.setGrabLoveType(3).grabLoveNewThunder.setRemainTime(30);
        // the make-friends service keeps the round's remaining time as the user enters; it came two seconds ago
        enterWith(keyInfo);
        // The arrival time is a static long on NewMakeFriendsModel. Backdating it by 2000 ms gives
        // two seconds gone without waiting.
        Field arrived = NewMakeFriendsModel.class.getDeclaredField("thunderRemainTimestamp");
        arrived.setAccessible(true);
        arrived.setLong(null, System.currentTimeMillis() - 2000);
        try {
            // 30 seconds remaining less 2 whole seconds gone gives 28.
            assertEquals(28L, NewMakeFriendsModel.getInstance().getCurrentThunderRestSeconds());
        } finally {
            // A zero remaining time and then an empty key info, both through the enter path, so
            // the kept round and time do not reach later tests.
            keyInfo.grabLoveActivityInfo.grabLoveNewThunder.setRemainTime(0);
            enterWith(keyInfo);
            enterWith(new Yyfriend.ActivityKeyInfo());
        }
    }

    /**
     * Frames the key info as a user-enter reply under uri 802 for NewMakeFriendsModel.onReceive,
     * the route the timing test reads back through getCurrentThunderRestSeconds.
     */
    private static void enterWith(Yyfriend.ActivityKeyInfo keyInfo) {
        Yyfriend.FriendsTemplate reply = new Yyfriend.FriendsTemplate();
        reply.uri = 802;
        reply.userEnterResp = new Yyfriend.UserEnterResp();
        reply.userEnterResp.response = new Yyfriend.ResponseHeader();
        reply.userEnterResp.activityKeyInfo = keyInfo;
        NewMakeFriendsModel.getInstance().onReceive(SvcApp.MakeFriends.getAppid(), new PacketBuilder().build(802, MessageNano.toByteArray(reply)));
    }

    private void show(int questionType, String typeName) {
        show(keyInfo(questionType, typeName), typeName);
    }

    /**
     * Only the question type and type name vary; question id 11, the 30-second answer time and
     * thunder 3 of group 1 stay fixed. The grab-love type is left unset here, unlike the timing
     * test, which sets it to 3.
     */
    private static Yyfriend.ActivityKeyInfo keyInfo(int questionType, String typeName) {
        Yyfriend.ThunderQuestionInfo question = new Yyfriend.ThunderQuestionInfo().setQuestionId(11)
                .setQuestionType(questionType).setTypeName(typeName).setQuestion("the question").setAnswerTime(30);
        Yyfriend.GrabLoveNewThunder thunder = new Yyfriend.GrabLoveNewThunder().setThunderId(3).setGroupId(1);
        thunder.thunderQuestionInfo = question;
        Yyfriend.GrabLoveActivityInfo grabLove = new Yyfriend.GrabLoveActivityInfo().setGrabLoveStatus(1);
        grabLove.grabLoveNewThunder = thunder;
        Yyfriend.ActivityKeyInfo keyInfo = new Yyfriend.ActivityKeyInfo().setActivityStatus(1);
        keyInfo.grabLoveActivityInfo = grabLove;
        return keyInfo;
    }

    private void show(Yyfriend.ActivityKeyInfo keyInfo, String typeName) {
        // the room's key info, as the engagement model hears it on the play models' bus
        ((RxBus) EventApi.getPluginBus("yylovemodel")).post(new OnActivityKeyInfoUpdate_EventArgs(keyInfo));
        // Runs the main-thread work the bus delivery scheduled, so the model holds the question
        // before showDialog reads it.
        ShadowLooper.idleMainLooper();

        logic.showDialog(container);
        // The logic's own showing state is checked before the container is searched for the type
        // name view.
        assertTrue(logic.isShowing());
        assertEquals(typeName, ((TextView) container.findViewById(R.id.tv_mission_type)).getText().toString());
    }
}
