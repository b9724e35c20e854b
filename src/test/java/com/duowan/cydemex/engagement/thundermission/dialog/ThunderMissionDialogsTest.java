package com.duowan.cydemex.engagement.thundermission.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.thundermission.ThunderQuestionModel;
import com.duowan.cydemex.playmodel.engagement.event.OnActivityKeyInfoUpdate_EventArgs;
import com.duowan.cydemex.protocol.nano.Yyfriend;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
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

/**
 * The thunder mission's question dialogs: the room's key info names the question, and the mission's dialog logic shows
 * the dialog of that question's type in the mission container, with the question's type name.
 */
@RunWith(RobolectricTestRunner.class)
public class ThunderMissionDialogsTest {

    private ActivityController<Activity> controller;
    private FrameLayout container;
    private ThunderMissionDialogLogic logic;

    @Before
    public void openTheMissionContainer() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        GlobalAppManager.getModel(ThunderQuestionModel.class).clearAllCache();
        controller = Robolectric.buildActivity(Activity.class).setup();
        container = new FrameLayout(controller.get());
        controller.get().setContentView(container);
        logic = ThunderMissionDialogLogic.registerDialog();
    }

    @After
    public void closeIt() {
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

    private void show(int questionType, String typeName) {
        Yyfriend.ThunderQuestionInfo question = new Yyfriend.ThunderQuestionInfo().setQuestionId(11)
                .setQuestionType(questionType).setTypeName(typeName).setQuestion("the question").setAnswerTime(30);
        Yyfriend.GrabLoveNewThunder thunder = new Yyfriend.GrabLoveNewThunder().setThunderId(3).setGroupId(1);
        thunder.thunderQuestionInfo = question;
        Yyfriend.GrabLoveActivityInfo grabLove = new Yyfriend.GrabLoveActivityInfo().setGrabLoveStatus(1);
        grabLove.grabLoveNewThunder = thunder;
        Yyfriend.ActivityKeyInfo keyInfo = new Yyfriend.ActivityKeyInfo().setActivityStatus(1);
        keyInfo.grabLoveActivityInfo = grabLove;
        // the room's key info, as the engagement model hears it on the play models' bus
        ((RxBus) EventApi.getPluginBus("yylovemodel")).post(new OnActivityKeyInfoUpdate_EventArgs(keyInfo));
        ShadowLooper.idleMainLooper();

        logic.showDialog(container);
        assertTrue(logic.isShowing());
        assertEquals(typeName, ((TextView) container.findViewById(R.id.tv_mission_type)).getText().toString());
    }
}
