/*
 * Checks YService, a singleton that starts ProxyService and the IBizModel classes registered with
 * it, and passes login and logout on to those models. It also checks removal of delayed tasks on
 * its service thread. tearDown sends logout, stops the service, clears the models and empties the
 * call log, in that order, so the next test starts from nothing.
 */
package com.duowan.mobile.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.duowan.mobile.YYApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class YServiceTest {

    /**
     * Static because YService is handed only Model.class, so the test can read calls only through
     * state shared by whatever instances it creates.
     */
    static final List<String> calls = new ArrayList<>();

    public static class Model implements IBizModel {
        public void start() { calls.add("start"); }
        public void stop() { calls.add("stop"); }
        public void onLogin() { calls.add("login"); }
        public void onLogout() { calls.add("logout"); }
    }

    @After
    public void tearDown() {
        YService.getInstance().syncLogoutForModels();
        YService.getInstance().stop();
        YService.getInstance().clearBizModel();
        calls.clear();
    }

    @Test
    public void startsTheProxyServiceAndItsModelsOnceAndTellsThemOfLogin() {
        Application app = RuntimeEnvironment.getApplication();
        YYApp.gContext = app;
        YService service = YService.getInstance();
        assertTrue(service.addBizModel(Model.class));

        // start and syncLoginForModels are each called twice, yet the log holds one "start" and
        // one "login". Repeated calls therefore reach the model only once.
        service.start(false);
        service.start(false);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ProxyService.class.getName(), started.getComponent().getClassName());
        service.syncLoginForModels();
        service.syncLoginForModels();
        assertEquals(List.of("start", "login"), calls);
    }

    /** A delayed task that is removed before its time does not run. */
    @Test
    public void aRemovedDelayedTaskDoesNotRun() throws Exception {
        // Reads the private static thread field by reflection. The thread is replaced only if one
        // already exists.
        if (org.robolectric.util.ReflectionHelpers.getStaticField(YService.class, "sServiceThread") != null) {
            // a fresh service thread, in case an earlier test's looper was quit
            YService.stopServiceThread();
        }
        final List<String> ran = new java.util.concurrent.CopyOnWriteArrayList<>();
        Runnable late = () -> ran.add("late");
        YService.runInServiceThread(late, 1, java.util.concurrent.TimeUnit.SECONDS);
        YService.removeServiceTask(late);

        // Idles past the 1-second delay. The countDown is then queued on the service thread and
        // awaited, so the removed task would have had its turn before ran is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        YService.runInServiceThread(done::countDown);
        assertTrue(done.await(10, java.util.concurrent.TimeUnit.SECONDS));
        assertEquals(List.of(), ran);
    }
}
