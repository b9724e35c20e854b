/*
 * Feeds LovePluginNobleModel a template-service reply through onReceive and checks what it keeps
 * and whether it posts Channel_GetNobleInfo_EventArg. Each reply puts the same uri in the message
 * and in UriPbData, is packed by the model's own packData, and is delivered with an app id. A
 * reply for the template app is kept and announced once, while the test with the next app id
 * expects nothing kept and no notice.
 */
package com.duowan.yylove.noble.model;

import android.app.Application;

import com.duowan.cydemex.protocol.nano.FriendCommon;
import com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice;
import com.duowan.yylove.bizmodel.basemodel.svc.UriSvcModel;
import com.duowan.yylove.noble.eventarg.Channel_GetNobleInfo_EventArg;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import com.yy.mobile.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The noble model keeps the user's noble privilege from the template service's reply and tells the room. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LovePluginNobleModelTest {

    private final LovePluginNobleModel model = new LovePluginNobleModel();
    /**
     * Counts the events posted during one test; JUnit builds a new instance for each test, so the
     * count starts at 0.
     */
    private int notices;
    private Disposable subscription;

    @Before
    public void listen() {
        subscription = RxBus.getDefault().register(Channel_GetNobleInfo_EventArg.class).subscribe(new Consumer<Channel_GetNobleInfo_EventArg>() {
            @Override
            public void accept(Channel_GetNobleInfo_EventArg event) {
                notices++;
            }
        });
    }

    @After
    public void done() {
        // Disposing the subscription keeps this counter from receiving events posted by later
        // tests.
        subscription.dispose();
    }

    private void reply(int appId, FriendCommon.NobleInfo info) {
        Yyfriendstemplateservice.FriendsTemplateService resp = new Yyfriendstemplateservice.FriendsTemplateService();
        resp.uri = 3068;
        resp.getNoblePrivilegeResp = new Yyfriendstemplateservice.GetNoblePrivilegeResp();
        resp.getNoblePrivilegeResp.nobleInfo = info;
        // Packing with the model's own packData gives onReceive bytes in the form it unpacks.
        model.onReceive(appId, model.packData(new UriSvcModel.UriPbData(3068, resp)));
    }

    @Test
    public void privilegeReplyIsKeptAndAnnounced() {
        // Expiry is in epoch seconds: now plus 60 hours, that is 216000 seconds or 2.5 days. The
        // expected "仅剩2天" ("only 2 days left") shows the half day dropped, and a time that close
        // counts as about to expire.
        int inTwoAndAHalfDays = (int) (System.currentTimeMillis() / 1000) + 60 * 3600;
        reply(SvcApp.LoveTemplate.getAppid(), new FriendCommon.NobleInfo().setNobleGrade(103).setNobleName("duke").setExpiredTime(inTwoAndAHalfDays));

        assertEquals(1, notices);
        assertTrue(model.isNobleToBeExpired());
        assertEquals("duke", model.getNobleName());
        assertEquals("仅剩2天", model.getNobleLeftTime());
    }

    @Test
    public void repliesOfOtherAppsAreIgnored() {
        // The same reply shape is sent for the app id one past the template's, so no notice is
        // expected and no name is kept.
        reply(SvcApp.LoveTemplate.getAppid() + 1, new FriendCommon.NobleInfo().setNobleGrade(103).setExpiredTime(Integer.MAX_VALUE));

        assertEquals(0, notices);
        assertFalse(model.isNobleToBeExpired());
        assertNull(model.getNobleName());
    }
}
