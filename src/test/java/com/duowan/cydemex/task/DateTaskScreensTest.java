/*
 * Robolectric tests of DateTaskActivity and TaskExplainActivity, driven by passing packed protobuf
 * answers to FtsTaskModel.onReceive as if they came from the task service. tasksAnswer and
 * rewardAnswer build TaskService messages with uri 3504 or 3506 and pack them with ProtoPacker
 * under the same number. The tests then idle the main looper so the model's updates reach the
 * screen or the RxBus. Setup runs MainSyncVLModelTask, and teardown destroys the screen, empties
 * the model's shared task list and drops every notification observer, so each test starts alone.
 */
package com.duowan.cydemex.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.protocol.nano.Yyftstask;
import com.duowan.cydemex.util.proto.ProtoPacker;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.yylove.protomodel.FtsTaskModel;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import com.google.protobuf.nano.MessageNano;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import nativemap.java.Types;

/** The dates/tasks screen: the task service's list, the rules page and the daily sign-in entry. */
@RunWith(RobolectricTestRunner.class)
public class DateTaskScreensTest {

    /**
     * Set by open and left null when a test never opens the screen; teardown reads it.
     */
    private ActivityController<DateTaskActivity> controller;

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void closeTheScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // FtsTaskModel is a singleton, so without this its task list would keep the last test's
        // tasks.
        FtsTaskModel.getInstance().getTaskList().clear();
        NotificationCenter.INSTANCE.removeAll();
    }

    /**
     * navigateFrom is called on a plain host activity, and its intent is captured and used to
     * build the screen through create, start and resume.
     */
    private DateTaskActivity open() {
        android.app.Activity me = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        DateTaskActivity.navigateFrom(me);
        Intent open = shadowOf(me).getNextStartedActivity();
        controller = Robolectric.buildActivity(DateTaskActivity.class, open).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Varargs, so a call with no tasks yields an empty list. The uri 3504 appears both in the
     * message and in packData, and the response header keeps its defaults.
     */
    private static byte[] tasksAnswer(Yyftstask.Task... tasks) {
        Yyftstask.TaskService msg = new Yyftstask.TaskService();
        msg.uri = 3504;
        msg.getTasksResp = new Yyftstask.GetTasksResp();
        msg.getTasksResp.response = new Yyftstask.ResponseHeader();
        msg.getTasksResp.task = tasks;
        return new ProtoPacker().packData(3504, MessageNano.toByteArray(msg));
    }

    /** The task service's list shows each task with its state and rewards; an empty list shows the "all done" view instead. */
    @Test
    public void theTaskListShowsTheServicesTasks() {
        DateTaskActivity screen = open();
        // A score reward of 10 is attached to a task whose status is finished.
        Yyftstask.TaskReward score = new Yyftstask.TaskReward().setRewardType(Types.TTaskRewardType.TTaskRewardScore.getValue()).setRewardValue(10);
        Yyftstask.Task done = new Yyftstask.Task().setRemark("Send a gift").setStatus(Types.TTaskStatus.TTaskStatusFinished.getValue());
        done.reward = new Yyftstask.TaskReward[]{score};
        FtsTaskModel.getInstance().onReceive(SvcApp.FtsTask.getAppid(), tasksAnswer(done));
        ShadowLooper.idleMainLooper();

        ListView list = screen.findViewById(R.id.task_list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Send a gift", ((TextView) row.findViewById(R.id.task_name)).getText().toString());
        // A finished task's state label reads task_get. The hint is the score-reward label
        // followed by "10 ", with a trailing space.
        assertEquals(screen.getString(R.string.task_get), ((TextView) row.findViewById(R.id.task_state)).getText().toString());
        assertEquals(screen.getString(R.string.task_reward_score) + "10 ", ((TextView) row.findViewById(R.id.task_hint)).getText().toString());
        // The all-done view stays gone while the list has rows.
        assertEquals(View.GONE, screen.findViewById(R.id.complete_view).getVisibility());

        // A second answer with no tasks replaces the list: the count drops to 0 and the all-done
        // view appears.
        FtsTaskModel.getInstance().onReceive(SvcApp.FtsTask.getAppid(), tasksAnswer());
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.complete_view).getVisibility());
    }

    /** The title's rules button opens the rules page; signed out, the daily sign-in entry opens the login screen and the day count is still being fetched. */
    @Test
    public void theRulesAndTheDailySignInOpenTheirScreens() {
        DateTaskActivity screen = open();
        // No sign-in happens in this test, and until a day count arrives the line shows the
        // "getting" text.
        assertEquals(screen.getString(R.string.task_login_continue_getting),
                ((TextView) screen.findViewById(R.id.task_login_continue)).getText().toString());
        // The rules button sits inside the title bar. The started intent is checked and then built
        // into TaskExplainActivity so its title can be read.
        screen.findViewById(R.id.title).findViewById(R.id.right_btn_area).performClick();
        Intent rules = shadowOf(screen).getNextStartedActivity();
        assertEquals(TaskExplainActivity.class.getName(), rules.getComponent().getClassName());
        TaskExplainActivity explain = Robolectric.buildActivity(TaskExplainActivity.class, rules).setup().get();
        assertEquals(explain.getString(R.string.task_explain),
                ((TextView) explain.findViewById(R.id.title).findViewById(R.id.tv_title)).getText().toString());

        // While signed out, the daily sign-in entry starts LoginNewActivity rather than a sign
        // page.
        screen.findViewById(R.id.task_daily_login).performClick();
        assertEquals(LoginNewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The code goes into the response header's respCode and the level into levelInfo, packed under
     * uri 3506.
     */
    private static byte[] rewardAnswer(int code, long level) {
        Yyftstask.TaskService msg = new Yyftstask.TaskService();
        msg.uri = 3506;
        msg.getTaskRewardResp = new Yyftstask.GetTaskRewardResp();
        msg.getTaskRewardResp.response = new Yyftstask.ResponseHeader();
        msg.getTaskRewardResp.response.respCode = code;
        msg.getTaskRewardResp.levelInfo = new Yyftstask.LevelInfo().setLevel(level);
        return new ProtoPacker().packData(3506, MessageNano.toByteArray(msg));
    }

    /** A claimed reward the task service grants tells the new level; a refused claim tells nothing. */
    @Test
    public void aGrantedRewardTellsTheNewLevel() {
        java.util.List<Long> levels = new java.util.ArrayList<>();
        // Subscribed before any answer arrives, so every published level is collected; it is
        // disposed afterwards so later tests are not fed.
        io.reactivex.disposables.Disposable sub = com.yy.mobile.RxBus.getDefault()
                .register(com.duowan.cydemex.protoEvent.GetTaskReward_OnGetTaskReward_EventArg.class).subscribe(e -> levels.add(e.getLevel()));
        // Code 7 with level 4, then code 0 with level 5: only the granted one is published, so the
        // list must be exactly [5].
        FtsTaskModel.getInstance().onReceive(SvcApp.FtsTask.getAppid(), rewardAnswer(7, 4));
        FtsTaskModel.getInstance().onReceive(SvcApp.FtsTask.getAppid(), rewardAnswer(0, 5));
        ShadowLooper.idleMainLooper();
        sub.dispose();
        assertEquals(java.util.Collections.singletonList(5L), levels);
    }
}
