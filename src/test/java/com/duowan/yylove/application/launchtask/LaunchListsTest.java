package com.duowan.yylove.application.launchtask;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.http.HttpResponseCache;
import android.os.Looper;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.LiveTemplateManager;
import com.duowan.cydemex.gift.controller.GiftManager;
import com.duowan.cydemex.vl.VLModelManager;
import com.duowan.yylove.application.ChannelApplication;
import com.duowan.yylove.misc.MiscModel;
import com.duowan.yylove.theme.ThemeModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;
import tv.athena.util.RuntimeInfo;

import static org.robolectric.Shadows.shadowOf;

/**
 * The launch lists beside the main process's own: the :channel process's list (ChannelApplication)
 * and the splash lists that LaunchTaskModel runs, in two parts or whole.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchListsTest {

    /** The YY SDK's parts that an earlier start brought up; the lists' HeaderOtherTask starts them again. */
    private Object[] sdk;

    @org.junit.Before
    public void keepTheStartedSdk() throws Exception {
        sdk = com.bratevik.outlet.IProtoMgr.instance().getLogin() == null ? null : sdkState();
    }

    @After
    public void tearDown() throws Exception {
        if (sdk != null) {
            restoreSdkState(sdk);
        }
        LiveTemplateManager.INSTANCE.unInit();
        RxJavaPlugins.setErrorHandler(null);
        HttpResponseCache cache = HttpResponseCache.getInstalled();
        if (cache != null) {
            try {
                cache.close();
            } catch (Exception ignored) {
            }
        }
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    static void await(String what, Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 3000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(what, done.call());
    }

    private static boolean launched(String taskName) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LaunchLog")) {
            if (item.msg.contains("will launch : LaunchTask(taskName=" + taskName + ",")) {
                return true;
            }
        }
        return false;
    }

    private static boolean callbackSaid(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OnLaunchCallback")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Each task that the list names reported done to the program's launch callback, and none an error. */
    public static void assertEveryTaskRan(String assetFile) throws Exception {
        java.util.List<com.duowan.cydemex.applaunch.task.LaunchTask> tasks =
                com.duowan.cydemex.applaunch.parser.TaskPullParse.INSTANCE.parse(RuntimeEnvironment.getApplication(), assetFile);
        assertFalse(assetFile + " names tasks", tasks.isEmpty());
        for (com.duowan.cydemex.applaunch.task.LaunchTask task : tasks) {
            String name = task.getTaskName();
            await(name + " of " + assetFile + " ran", () -> callbackSaid("onTaskDone :TaskWrapper(task=LaunchTask(taskName=" + name + ","));
        }
        assertFalse("no task of " + assetFile + " failed", callbackSaid("onLaunchError"));
    }

    private static boolean routerReady() {
        try {
            return com.alibaba.android.arouter.launcher.ARouter.getInstance() != null;
        } catch (RuntimeException notYet) {
            return false;
        }
    }

    private static java.lang.reflect.Field field(String owner, String name) throws Exception {
        java.lang.reflect.Field f = Class.forName(owner).getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** The handler registries of the YY SDK's parts that were started before: LoginApi's, ChannelApi's, the IM's parts. */
    private static Object[] sdkState() throws Exception {
        return new Object[] {
                field("com.duowan.cydemex.yysdkpackage.login.LoginApi", "handlerMgr").get(null),
                field("com.duowan.yylove.yysdkpackage.channel.ChannelApi", "mHandlerMgr").get(null),
                field("com.duowan.yylove.yysdkpackage.im.YYIm", "mBuddy").get(com.duowan.yylove.yysdkpackage.im.YYIm.getInstance()),
                field("com.duowan.yylove.yysdkpackage.im.YYIm", "mChat").get(com.duowan.yylove.yysdkpackage.im.YYIm.getInstance()),
        };
    }

    /** A part started before gets its own registry back, and the second one stops watching the protocol SDK. */
    private static void restoreSdkState(Object[] state) throws Exception {
        com.bratevik.outlet.IProtoMgr proto = com.bratevik.outlet.IProtoMgr.instance();
        String[][] parts = {
                {"com.duowan.cydemex.yysdkpackage.login.LoginApi", "handlerMgr", "com.bratevik.outlet.IProtoMgr$LocalSignIn"},
                {"com.duowan.yylove.yysdkpackage.channel.ChannelApi", "mHandlerMgr", "com.bratevik.outlet.LocalSession"},
        };
        Object[] watched = {proto.getLogin(), proto.getSess()};
        for (int i = 0; i < parts.length; i++) {
            java.lang.reflect.Field registry = field(parts[i][0], parts[i][1]);
            Object second = registry.get(null);
            if (state[i] != null && second != state[i]) {
                ((java.util.List<?>) field(parts[i][2], "mWatchers").get(watched[i])).remove(second);
                registry.set(null, state[i]);
            }
        }
        Object im = com.duowan.yylove.yysdkpackage.im.YYIm.getInstance();
        if (state[2] != null) {
            field("com.duowan.yylove.yysdkpackage.im.YYIm", "mBuddy").set(im, state[2]);
            field("com.duowan.yylove.yysdkpackage.im.YYIm", "mChat").set(im, state[3]);
        }
    }

    /** The :channel process's delegate sets up its own models and runs channel_launch_task_list.xml. */
    @Test
    public void channelProcessRunsItsLaunchList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VLModelManager mainManager = GlobalAppManager.mModelManager;
        RuntimeInfo.sAppContext = null;

        new ChannelApplication().onCreate(app);

        // The header tasks run on the main thread inside the launch: the models are registered and created.
        assertNotSame(mainManager, GlobalAppManager.mModelManager);
        assertNotNull(GlobalAppManager.getModel(MiscModel.class));
        assertNotNull(GlobalAppManager.getModel(ThemeModel.class));
        // The body task (P1AsyncTask) runs after every header task: RxJava's error handler, then the runtime info.
        await("the channel list's body task ran", () -> RuntimeInfo.sAppContext != null);
        assertNotNull(RxJavaPlugins.getErrorHandler());
        assertSame(app, RuntimeInfo.sAppContext);
        assertTrue(RuntimeInfo.sIsMainProcess);
        assertEveryTaskRan("channel_launch_task_list.xml");
    }

    /** Without the protect model the splash runs part 1 first and the rest only once the policy is agreed; each part runs once. */
    @Test
    public void splashListRunsInTwoPartsOnce() throws Exception {
        GlobalAppManager.setProtectModel(0);
        LaunchTaskModel model = new LaunchTaskModel();

        model.launchDelayTask(true);
        assertNotNull("MainSyncVLModelTask created the models", GlobalAppManager.getModel(MiscModel.class));
        await("P3AsyncTask installed the http cache", () -> HttpResponseCache.getInstalled() != null);
        await("P4AsyncTask made the gift controller", () -> GiftManager.getController() != null);
        assertTrue(launched("P1AsyncTask"));
        assertFalse(launched("P2AsyncTask"));
        assertFalse(launched("TailPushInitTask"));
        assertEveryTaskRan("splash_launch_task_list_part1.xml");

        ShadowLog.clear();
        model.launchSupplementTask();
        assertEveryTaskRan("splash_launch_task_list_part2.xml");
        assertTrue(launched("P2AsyncTask"));
        assertTrue(launched("TailMainTask"));
        assertTrue(launched("TailPushInitTask"));
        assertFalse(launched("MainSyncVLModelTask"));

        ShadowLog.clear();
        model.launchDelayTask(true);
        model.launchSupplementTask();
        assertFalse("no list runs twice", launched("P1AsyncTask") || launched("P2AsyncTask"));
        await("P2AsyncTask started the router", LaunchListsTest::routerReady);
    }

    /** A screen that does not launch automatically (autoLaunched false) leaves the splash list to the splash. */
    @Test
    public void aScreenThatDoesNotAutoLaunchRunsNoList() {
        GlobalAppManager.setProtectModel(0);
        ShadowLog.clear();
        new LaunchTaskModel().launchDelayTask(false);
        assertFalse(launched("MainSyncVLModelTask"));
        assertFalse(launched("P1AsyncTask"));
    }

    /** With the protect model on, the whole splash list runs at once, and the split lists no more. */
    @Test
    public void protectModelRunsTheWholeListOnce() throws Exception {
        GlobalAppManager.setProtectModel(1);
        try {
            LaunchTaskModel model = new LaunchTaskModel();
            model.launchDelayTask(true);
            assertTrue(launched("P2AsyncTask"));
            assertTrue(launched("TailPushInitTask"));
            assertEveryTaskRan("splash_launch_task_list.xml");

            ShadowLog.clear();
            model.launchSupplementTask();
            assertFalse(launched("P2AsyncTask"));
            await("P3AsyncTask installed the http cache", () -> HttpResponseCache.getInstalled() != null);
            await("P2AsyncTask started the router", LaunchListsTest::routerReady);
        } finally {
            GlobalAppManager.setProtectModel(0);
        }
    }
}
