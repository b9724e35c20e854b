/*
 * Parses the part-1 launch task list with TaskPullParse, given the application as context, and
 * checks each task's name with its dependencies, plus the fourth task's description.
 */
package com.duowan.cydemex.applaunch.parser;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.cydemex.applaunch.task.LaunchTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The launch task lists as LaunchTaskModel reads them: each task is made from its class, and the body waits for the whole header. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskPullParseTest {

    @Test
    public void bodyTasksDependOnEveryHeaderTask() {
        List<LaunchTask> tasks = TaskPullParse.INSTANCE.parse(RuntimeEnvironment.getApplication(), "splash_launch_task_list_part1.xml");
        List<String> names = new ArrayList<>();
        for (LaunchTask task : tasks) {
            // Joining each name with the string form of getDependOn yields, for example,
            // P1AsyncTask[MainSyncVLModelTask], so the order and every dependency are compared as
            // one string.
            names.add(task.getTaskName() + task.getDependOn());
        }
        assertEquals("[MainSyncVLModelTask[], P1AsyncTask[MainSyncVLModelTask], P3AsyncTask[MainSyncVLModelTask], P4AsyncTask[MainSyncVLModelTask]]",
                names.toString());
        // Index 3 is P4AsyncTask in the order checked above.
        assertEquals("gift manager", tasks.get(3).getDescription());
    }
}
