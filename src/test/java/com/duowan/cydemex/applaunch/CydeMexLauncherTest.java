/*
 * Tests CydeMexLauncher's ordering and validation with Step, a LaunchTask whose run records its
 * name in the shared ran list and throws when the name starts with Failing. A test builds a list
 * of steps, passes it with the application to from(), may set a LaunchCallbackAdapter, and then
 * calls launch(). Main-sync steps run inside launch(), the rest on the launcher's cached threads,
 * so a test waits on a latch that onLaunchFinish counts down. A cycle, or a dependency on a task
 * missing from the list, makes launch() throw IllegalStateException before any step runs.
 */
package com.duowan.cydemex.applaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Looper;

import com.duowan.cydemex.applaunch.task.LaunchCallbackAdapter;
import com.duowan.cydemex.applaunch.task.LaunchTask;
import com.duowan.cydemex.applaunch.util.LaunchExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The launcher runs its tasks after the tasks they depend on, and refuses a dependency cycle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CydeMexLauncherTest {

    /**
     * Synchronized because steps append from launcher threads and the main thread at once. It is
     * an instance field, so each test starts with an empty list.
     */
    private final List<String> ran = Collections.synchronizedList(new ArrayList<String>());

    private class Step extends LaunchTask {
        private final boolean mainSync;

        Step(String name, boolean mainSync, String... dependOn) {
            this.mainSync = mainSync;
            setTaskName(name);
            setDependOn(new ArrayList<>(Arrays.asList(dependOn)));
            // Called after setTaskName and setDependOn, so it sees both values.
            updateDependency();
        }

        @Override
        public boolean isSync() {
            return mainSync;
        }

        @Override
        public Executor executor() {
            // Sync steps use the main-thread executor and the rest use the cached pool, in line
            // with isSync.
            return mainSync ? LaunchExecutor.mainThread() : LaunchExecutor.cacheThread();
        }

        @Override
        public void run() {
            ran.add(getTaskName());
            // A name prefix marks a step as failing without another subclass. The name is recorded
            // before the throw, so a failing step still shows in ran.
            if (getTaskName().startsWith("Failing")) {
                throw new IllegalArgumentException("no network");
            }
        }
    }

    @Test
    public void tasksRunAfterWhatTheyDependOnAndTheLaunchFinishes() throws Exception {
        final CountDownLatch finished = new CountDownLatch(1);
        List<LaunchTask> tasks = new ArrayList<>();
        // Models has no dependencies and is sync. Images and Router wait for Models, and Push
        // waits for both. Valid orders are therefore Models, then Images and Router in either
        // order, then Push.
        tasks.add(new Step("Images", false, "Models"));
        tasks.add(new Step("Push", false, "Images", "Router"));
        tasks.add(new Step("Models", true));
        tasks.add(new Step("Router", false, "Models"));

        CydeMexLauncher.getInstance()
                .from(RuntimeEnvironment.getApplication(), tasks)
                .setLaunchCallBack(new LaunchCallbackAdapter() {
                    @Override
                    public void onLaunchFinish() {
                        finished.countDown();
                    }
                })
                .launch();
        // The main-thread task runs inside launch(); the others on the launcher's threads.
        assertEquals("Models", ran.get(0));
        // Each round waits 10 ms on the latch and then runs queued main-looper work, for up to
        // 3000 rounds (about 30 s). Work posted to the main thread only runs when the looper is
        // idled.
        for (int i = 0; i < 3000 && !finished.await(10, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue("launch finished", finished.getCount() == 0);
        // Four entries for four tasks. Only Push's position is checked, because Images and Router
        // may run in either order.
        assertEquals(4, ran.size());
        assertTrue(ran.indexOf("Push") > ran.indexOf("Images"));
        assertTrue(ran.indexOf("Push") > ran.indexOf("Router"));
    }

    @Test
    public void aDependencyCycleIsRefused() {
        List<LaunchTask> tasks = new ArrayList<>();
        // A depends on B and B depends on A, so neither could ever start.
        tasks.add(new Step("A", false, "B"));
        tasks.add(new Step("B", false, "A"));
        try {
            CydeMexLauncher.getInstance().from(RuntimeEnvironment.getApplication(), tasks).launch();
            fail("a cycle must not launch");
        } catch (IllegalStateException expected) {
            // Nothing ran, so the cycle is found before any task starts, the main-thread ones
            // included.
            assertTrue(ran.isEmpty());
        }
    }

    @Test
    public void aDependencyOnATaskNotInTheListIsRefused() {
        List<LaunchTask> tasks = new ArrayList<>();
        tasks.add(new Step("Models", true));
        tasks.add(new Step("Images", false, "Models", "Router"));
        try {
            CydeMexLauncher.getInstance().from(RuntimeEnvironment.getApplication(), tasks).launch();
            fail("a list that lacks a dependency must not launch");
        } catch (IllegalStateException expected) {
            // The message must name the missing task, Router. The message is passed as the
            // assertion text, so a failure prints it.
            assertTrue(expected.getMessage(), expected.getMessage().contains("Router"));
            assertTrue("not even the main-thread task ran", ran.isEmpty());
        }
    }

    /** A task that throws is reported to the callback, counts as done, and what depends on it still runs. */
    @Test
    public void aFailingTaskIsReportedAndItsDependentsStillRun() throws Exception {
        final CountDownLatch finished = new CountDownLatch(1);
        final List<String> failed = Collections.synchronizedList(new ArrayList<String>());
        List<LaunchTask> tasks = new ArrayList<>();
        // FailingPush has no dependencies and throws in run; Images depends on it.
        tasks.add(new Step("FailingPush", false));
        tasks.add(new Step("Images", false, "FailingPush"));

        CydeMexLauncher.getInstance()
                .from(RuntimeEnvironment.getApplication(), tasks)
                .setLaunchCallBack(new LaunchCallbackAdapter() {
                    @Override
                    public void onLaunchError(LaunchTask task, Throwable e) {
                        failed.add(task.getTaskName() + ": " + e.getMessage());
                    }

                    @Override
                    public void onLaunchFinish() {
                        finished.countDown();
                    }
                })
                .launch();
        // Neither step is main-sync, so the latch is awaited directly for up to 10 seconds without
        // pumping the looper.
        assertTrue("launch finished", finished.await(10, TimeUnit.SECONDS));

        assertEquals(Arrays.asList("FailingPush: no network"), failed);
        // The exact order shows that the failing step ran first and its dependent still ran after
        // it.
        assertEquals(Arrays.asList("FailingPush", "Images"), ran);
    }
}
