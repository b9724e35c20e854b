package com.duowan.yylove.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.LiveTemplateManager;
import com.yy.android.yyloveplaysdk.modelbase.services.UserInfoService;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.athena.util.RuntimeInfo;

/**
 * The main process's start as the manifest's Application runs it: MakeFriendsApplication2 finds
 * the main process and hands onCreate to MainApplication, which sets up the base and runs the
 * launcher on app_launch_task_list.xml, whose AppMainSyncTask fills the runtime info and hands the
 * app's services to the play SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class MainLaunchListTest {

    /** The play SDK goes down again as the exit path takes it down, so later tests start clean. */
    @After
    public void tearDown() {
        LiveTemplateManager.INSTANCE.unInit();
    }

    @Test
    public void theManifestsApplicationRunsTheMainLaunchList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MakeFriendsApplication2);
        assertSame(app, GlobalAppManager.application());

        // AppMainSyncTask is a main-thread sync task, so it has run when onCreate returns.
        assertSame(app, RuntimeInfo.sAppContext);
        assertEquals("com.duowan.yylove", RuntimeInfo.sPackageName);
        assertTrue(LoveModelManager.getInstance().getService("USER_INFO") instanceof UserInfoService);
        assertNotNull(LoveModelManager.getInstance().getService("CHANNEL"));
        com.duowan.yylove.application.launchtask.LaunchListsTest.assertEveryTaskRan("app_launch_task_list.xml");
    }

    /** The start (AppLogManager, from AppMainSyncTask) points the app's log at the logs folder, where each line is written. */
    @Test
    public void theStartWritesTheAppLogIntoItsLogFolder() throws Exception {
        java.io.File dir = com.duowan.cydemex.AppLogManager.getInstance().getLogDir();
        assertEquals("logs", dir.getName());
        assertEquals(dir.getAbsolutePath(), com.duowan.cydemex.common.log.MLog.getLogPath());

        com.duowan.cydemex.common.log.MLog.info("MainLaunchListTest", "written %d", 42);
        String text = new String(java.nio.file.Files.readAllBytes(new java.io.File(dir, "logs.txt").toPath()), "UTF-8");
        assertTrue(text, text.contains("I/MainLaunchListTest: written 42"));
    }
}
