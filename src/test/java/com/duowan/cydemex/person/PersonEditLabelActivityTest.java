/*
 * Seeds PersonModel with a profile holding two tags, opens the profile editor and follows its
 * label row to the tag editor. The test takes the first tag out and saves, then posts an OK reply
 * on RxBus. It expects the editor to finish and the model to keep the one remaining tag. The
 * launch task runs inside the test, before the model is fetched. Teardown clears the process-wide
 * notification observers.
 */
package com.duowan.cydemex.person;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.cydemex.person.event.OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs;
import com.duowan.yylove.person.PersonEditActivity;
import com.yy.mobile.RxBus;

import nativemap.java.Types;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonEditLabelActivityTest {

    @After
    public void dropTheProgramsObservers() {
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    /** The profile editor's label row opens the tag editor; a tag taken out and saved is the profile's when the server says OK. */
    @Test
    public void labelRowOpensTheTagEditorWhichSavesTheChosenTags() {
        // The launch task of the splash screen's first part registers and creates the models (the
        // launcher runs each list once a process, so the test runs the task itself).
        new MainSyncVLModelTask().run();
        // Fetched only after the launch task has run, since the task registers the models.
        PersonModel model = GlobalAppManager.getModel(PersonModel.class);
        // Every part and list the profile carries is set, empty where the test has nothing to put.
        Types.SPersonInfo info = new Types.SPersonInfo();
        info.baseInfo = new Types.SPersonBaseInfo();
        info.datingInfo = new Types.SDatingInfo();
        info.datingInfo.interest = new ArrayList<>();
        info.datingInfo.goodat = new ArrayList<>();
        // Wrapped in an ArrayList so the list can shrink and grow, which a list from Arrays.asList
        // alone cannot.
        info.datingInfo.tags = new ArrayList<>(Arrays.asList("sunny", "calm"));
        model.setMyPersonInfo(info);

        // The profile editor reads the seeded info, so setMyPersonInfo has to run before it is
        // built.
        PersonEditActivity edit = Robolectric.buildActivity(PersonEditActivity.class).setup().get();
        edit.findViewById(R.id.rl_label).performClick();
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(PersonEditLabelActivity.class.getName(), next.getComponent().getClassName());

        PersonEditLabelActivity labels = Robolectric.buildActivity(PersonEditLabelActivity.class, next).setup().get();
        GridView selected = (GridView) labels.findViewById(R.id.gv_selected_label);
        assertEquals(2, selected.getAdapter().getCount());
        // Position 0 is "sunny", the first seeded tag; taking it out drops the count from 2 to 1.
        selected.performItemClick(null, 0, 0);
        assertEquals(1, selected.getAdapter().getCount());
        // The count text is the formatted string with 1 filled in.
        assertEquals(labels.getString(R.string.person_label_selected_count_des, 1),
                ((TextView) labels.findViewById(R.id.tv_label_count_des)).getText().toString());

        // The title's right button saves the chosen tags.
        labels.findViewById(R.id.right_btn_area).performClick();
        // Posts the update reply the save waits for, with kRespOK.
        RxBus.getDefault().post(new OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs(Types.TResponseCode.kRespOK, ""));
        // Lets the reply's handling on the main looper run before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(labels.isFinishing());
        // Only "calm" is left after "sunny" was taken out.
        assertEquals(Arrays.asList("calm"), model.getMyPersonInfo().datingInfo.tags);
    }
}
