package com.duowan.yylove.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.LiveTemplateManager;
import com.duowan.cydemex.applaunch.CydeMexLauncher;
import com.duowan.yylove.basemodel.services.YYUserInfoService;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tv.athena.util.RuntimeInfo;

/**
 * The main process's start as MainApplication runs it: the per-process base set-up, then the
 * launcher on app_launch_task_list.xml, whose AppMainSyncTask fills the runtime info and hands the
 * app's services to the play SDK. (MakeFriendsApplication2 and MainApplication themselves wait
 * for the screens they import.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainLaunchListTest {

    /** The play SDK goes down again as the exit path takes it down, so later tests start clean. */
    @After
    public void tearDown() {
        LiveTemplateManager.INSTANCE.unInit();
    }

    @Test
    public void theMainLaunchListRunsAppMainSyncTask() {
        Application app = RuntimeEnvironment.getApplication();
        new BaseApplication() {
        }.onCreate(app);
        assertSame(app, GlobalAppManager.application());

        CydeMexLauncher.getInstance()
                .setLog(new LLogCat())
                .from(app, "app_launch_task_list.xml")
                .setLaunchCallBack(new OnLaunchCallbackListener())
                .setTimeout(10 * 1000L)
                .launch();

        // AppMainSyncTask is a main-thread sync task, so it has run when launch() returns.
        assertSame(app, RuntimeInfo.sAppContext);
        assertEquals("com.duowan.yylove", RuntimeInfo.sPackageName);
        assertTrue(LoveModelManager.getInstance().getService("USER_INFO") instanceof YYUserInfoService);
        assertNotNull(LoveModelManager.getInstance().getService("CHANNEL"));
    }
}
