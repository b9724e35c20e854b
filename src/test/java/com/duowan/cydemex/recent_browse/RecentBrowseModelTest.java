package com.duowan.cydemex.recent_browse;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.httputil.ServerAnswers;
import com.duowan.cydemex.recent_browse.db.RecentBrowseManager;
import com.duowan.cydemex.recent_browse.event.GetRecentBrowseDetail_EventArg;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** The recently browsed screen asks the server about the hosts the user visited and lists them by the user's own visit times, newest first. */
@RunWith(RobolectricTestRunner.class)
public class RecentBrowseModelTest {

    private ServerAnswers server;
    private ActivityController<RecentBrowseActivity> screen;
    private final List<GetRecentBrowseDetail_EventArg> answers = Collections.synchronizedList(new ArrayList<>());
    private Disposable listening;

    @Before
    public void visitThreeHosts() throws Exception {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        server = ServerAnswers.install();
        // earlier tests' room visits stay in the database of the manager they made: this test's own starts empty
        org.robolectric.util.ReflectionHelpers.setStaticField(RecentBrowseManager.class, "instance", null);
        RecentBrowseManager visits = RecentBrowseManager.getInstance();
        long me = LoginApi.INSTANCE.getUid();
        visits.saveOrUpdate(visits.genRecentBrowse(me, 5, 1000));
        visits.saveOrUpdate(visits.genRecentBrowse(me, 8, 3000));
        visits.saveOrUpdate(visits.genRecentBrowse(me, 9, 2000));
        listening = RxBus.getDefault().register(GetRecentBrowseDetail_EventArg.class).subscribe(answers::add);
    }

    @After
    public void closeTheScreen() throws Exception {
        listening.dispose();
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        server.uninstall();
        NotificationCenter.INSTANCE.removeAll();
    }

    private RecentBrowseActivity openAndAwaitTheAnswer() throws InterruptedException {
        screen = Robolectric.buildActivity(RecentBrowseActivity.class).setup();
        for (int i = 0; i < 3000 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        assertEquals(1, answers.size());
        return screen.get();
    }

    @Test
    public void theVisitedHostsShowNewestVisitFirst() throws Exception {
        // the server answers in its own order
        server.answer("/app_cydemex/compere_online_status", "{\"code\":0,\"data\":["
                + "{\"uid\":5,\"nick\":\"Five\"},{\"uid\":9,\"nick\":\"Nine\"},{\"uid\":8,\"nick\":\"Eight\"}]}");
        RecentBrowseActivity recent = openAndAwaitTheAnswer();

        assertEquals("8,9,5", server.asked.get(0).queryParameter("uids"));
        RecyclerView list = (RecyclerView) recent.findViewById(com.duowan.cydemex.biz.R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.nick)).getText().toString());
        }
        assertEquals("[Eight, Nine, Five]", names.toString());
        assertEquals(3000, answers.get(0).mHostInfos.get(0).browseTime);
    }

    @Test
    public void aFailedQueryShowsTheFailView() throws Exception {
        RecentBrowseActivity recent = openAndAwaitTheAnswer();

        assertEquals(false, answers.get(0).mIsSuceed);
        com.duowan.cydemex.main.widget.MyLoadingAnimator loading = recent.findViewById(R.id.recent_browse_loading_animator);
        assertEquals(loading.getFailView(), loading.getCurrentView());
    }
}
