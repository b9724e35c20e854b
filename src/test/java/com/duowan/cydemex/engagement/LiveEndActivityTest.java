/*
 * Drives the end-of-live page through the live model's receive path. The test builds a summary
 * answer as a nano protobuf, packs it under uri 2002 and hands it to the model as if the svc link
 * had delivered it. It then reads the page's text views. The main looper is idled between delivery
 * and reading, so any work the model posts to the main thread has run first.
 */
package com.duowan.cydemex.engagement;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.protocol.nano.CydemexLive;
import com.duowan.cydemex.util.proto.ProtoPacker;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.live.LiveModel;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import com.google.protobuf.nano.MessageNano;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The compere's end-of-live page shows the summary the live model (made by the host module's model factory) receives for its query; its button closes it. */
@RunWith(RobolectricTestRunner.class)
public class LiveEndActivityTest {

    @Before
    public void createTheModelsAsTheSplashDoes() {
        // Runs the start-up task before each test, so the model lookup at the delivery below finds
        // a LiveModel instance.
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        // Clears every observer registered with the notification centre, the page's included, so
        // none of them carries into another test in the same process.
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void theSummaryAnswerFillsThePage() {
        // setup() takes the page through create, start and resume, so the answer reaches a page
        // already on screen.
        LiveEndActivity page = Robolectric.buildActivity(LiveEndActivity.class).setup().get();
        CydemexLive.CydeMexLiveMsg msg = new CydemexLive.CydeMexLiveMsg();
        // The uri set on the message must match the uri passed to packData below; both are 2002.
        msg.uri = 2002;
        msg.getCompereLiveSummaryResp = new CydemexLive.GetCompereLiveSummaryResp()
                .setIncrViewCount(120).setIncrFans(8).setCitrineAmount(66).setLiveDuration(3725);
        // Attaches a response header whose fields keep their nano defaults.
        msg.getCompereLiveSummaryResp.response = new CydemexLive.ResponseHeader();

        LoveModelManager.getModelNullable(LiveModel.class)
                .onReceive(SvcApp.LoveLive.getAppid(), new ProtoPacker().packData(2002, MessageNano.toByteArray(msg)));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("120", ((TextView) page.findViewById(R.id.live_total_watcher)).getText().toString());
        assertEquals("8", ((TextView) page.findViewById(R.id.live_increased_fans)).getText().toString());
        assertEquals("66", ((TextView) page.findViewById(R.id.live_yellow_diamond)).getText().toString());
        // 3725 seconds is shown as minutes:seconds with no hour part: 3725 / 60 = 62 minutes, and
        // 3725 − 3720 = 5 seconds, which gives "62:05".
        assertEquals("62:05", ((TextView) page.findViewById(R.id.live_total_time)).getText().toString());

        // The back button finishes the activity rather than starting another page, so
        // isFinishing() turns true at once.
        page.findViewById(R.id.back_homepage).performClick();
        org.junit.Assert.assertTrue(page.isFinishing());
    }
}
