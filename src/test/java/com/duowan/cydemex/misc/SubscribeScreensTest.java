/*
 * Exercises the two subscribe screens and FriendTemplateServiceModel under Robolectric. Requests
 * are read back from IProtoMgr's record of sent service data and decoded with the model's own
 * unpackData. Answers are built as FriendsTemplateService messages, packed with packData, pushed
 * through onReceive under the make-friends app id, and then the main looper is idled so callbacks
 * run. SubscribeAllActivity keeps its recommended comperes, subscriptions, selections and
 * selection map in static fields, so each test that opens it clears them and the sent record in a
 * finally block; otherwise a later visit would start with an earlier one's comperes.
 */
package com.duowan.cydemex.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The subscribe screens look their views up by the numbers aapt gives them (res/values/public.xml). */
@RunWith(RobolectricTestRunner.class)
public class SubscribeScreensTest {

    @Before
    public void registerTheModels() {
        // Creates the program's models before any screen is built, as the launch does.
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        // NotificationCenter is process-wide; dropping every observer keeps screens from this test
        // from receiving the next test's events.
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    /** The recommendation screen with no comperes handed over shows only the subscribe button row. */
    @Test
    public void recommendScreenFindsItsViews() {
        SubscribeRecommendActivity screen = Robolectric.buildActivity(SubscribeRecommendActivity.class).setup().get();
        assertTrue(screen.findViewById(2131558987) instanceof TextView);
        ListView list = screen.findViewById(2131559618);
        assertEquals(1, list.getAdapter().getCount());
    }

    /** The all-comperes screen finds its views by number and asks the template service, which the start created, for its first page. */
    @Test
    public void subscribeAllScreenOpens() {
        SubscribeAllActivity screen = Robolectric.buildActivity(SubscribeAllActivity.class).setup().get();
        assertTrue(screen.findViewById(2131559645) instanceof TextView);
    }

    /**
     * Takes only the newest recorded request, checks it went to the make-friends app id, and
     * decodes it after unpackData strips its wrapping. Callers must send the request they want
     * last or clear the record first, and an empty record makes sent.get(-1) throw
     * IndexOutOfBoundsException.
     */
    private static com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.FriendsTemplateService lastSentToTheTemplateService(
            com.ixrozo.model.FriendTemplateServiceModel model) throws Exception {
        java.util.List<com.bratevik.outlet.SvcRequest.SvcDataReq> sent = com.bratevik.outlet.IProtoMgr.svcDataSent();
        com.bratevik.outlet.SvcRequest.SvcDataReq last = sent.get(sent.size() - 1);
        assertEquals(com.duowan.yylove.yysdkpackage.svc.SvcApp.MakeFriendsInfo.getAppid(), last.appId);
        return com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.FriendsTemplateService.parseFrom(model.unpackData(last.data));
    }

    /**
     * Builds a recommended compere with the given uid and nick. Sex, level and description are the
     * same for every compere, so rows differ only by uid and nick.
     */
    private static com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.CompereInfo compere(int uid, String nick) {
        com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.CompereInfo info = new com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.CompereInfo();
        info.datingInfo = new com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.DatingInfo().setUid(uid).setNick(nick).setSex(1);
        info.compereInfo = new com.duowan.cydemex.protocol.nano.FriendCommon.CompereLevelInfo().setLevel(3).setCompereDescription("sings");
        return info;
    }

    /**
     * The all-comperes screen asks the template service for page 0 and lists the comperes it answers, all chosen;
     * a tap on a row leaves that compere out, and the batch button subscribes the ones still chosen.
     */
    @Test
    public void subscribeAllListsTheRecommendedComperesAndSubscribesTheChosenOnes() throws Exception {
        // Starts the SDK, then empties the sent record so the last entry read below is the
        // screen's own first-page request.
        com.duowan.yylove.ProgramStart.sdk();
        com.bratevik.outlet.IProtoMgr.svcDataSent().clear();
        com.ixrozo.model.FriendTemplateServiceModel model = com.ixrozo.model.FriendTemplateServiceModel.getInstance();
        org.robolectric.android.controller.ActivityController<SubscribeAllActivity> controller =
                Robolectric.buildActivity(SubscribeAllActivity.class).setup();
        try {
            com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.FriendsTemplateService asked = lastSentToTheTemplateService(model);
            // The screen's request carries uri 3726 and page 0; the answer below is sent back with
            // 3727.
            assertEquals(3726, asked.uri);
            assertEquals(0, asked.getRecommendCompereListReq.getPageNo());
            System.gc(); // the model holds the screen's callback weakly, and a server's answer may come after a collection

            com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.FriendsTemplateService answer =
                    new com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.FriendsTemplateService();
            answer.uri = 3727;
            answer.getRecommendCompereListResp = new com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.GetRecommendCompereListResp();
            answer.getRecommendCompereListResp.response = new com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.ResponseHeader();
            answer.getRecommendCompereListResp.compereInfoList = new com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.CompereInfo[]{
                    compere(501, "Rose"), compere(502, "Lily")};
            // packData and onReceive are the model's own pair, so the bytes are in the form
            // onReceive expects for uri 3727.
            model.onReceive(com.duowan.yylove.yysdkpackage.svc.SvcApp.MakeFriendsInfo.getAppid(),
                    model.packData(new com.duowan.yylove.bizmodel.basemodel.svc.UriSvcModel.UriPbData(3727, answer)));
            // Runs the posted callback that fills the screen's list.
            org.robolectric.shadows.ShadowLooper.idleMainLooper();

            SubscribeAllActivity screen = controller.get();
            // The screen's list field is a VLListView wrapper; listView() gives the platform
            // ListView whose rows are checked.
            ListView list = ((com.duowan.cydemex.vl.VLListView) ReflectionHelpers.getField(screen, "mListRssCompere")).listView();
            assertTrue("the list is on the screen", list.isShown());
            // Measuring at 720 by 1280 and laying out creates the rows, so getChildAt(0) and
            // getChildAt(1) are the comperes in answer order, Rose then Lily.
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            assertEquals("Rose", ((TextView) list.getChildAt(0).findViewById(com.duowan.cydemex.R.id.subscribe_nick)).getText().toString());
            assertEquals("Lily", ((TextView) list.getChildAt(1).findViewById(com.duowan.cydemex.R.id.subscribe_nick)).getText().toString());

            // Every compere starts chosen, so tapping row 0 unchooses Rose (uid 501); the batch
            // button then sends only Lily.
            list.getChildAt(0).performClick();
            // The batch subscribe button, found by its fixed id number.
            screen.findViewById(2131559645).performClick();
            com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.FriendsTemplateService subscribe = lastSentToTheTemplateService(model);
            assertEquals(3720, subscribe.uri);
            assertEquals(1, subscribe.batchSubscribeCompereReq.compereSubscriptionList.length);
            // Expected: one entry, uid 502, with the subscribe flag true.
            assertEquals(502, subscribe.batchSubscribeCompereReq.compereSubscriptionList[0].getCompereUid());
            assertTrue(subscribe.batchSubscribeCompereReq.compereSubscriptionList[0].getIfSubscribe());
        } finally {
            // The screen is destroyed first, then the four static collections are cleared.
            // mSelectedCompereSubscriptions is reached directly; the other three are reached
            // reflectively.
            controller.pause().stop().destroy();
            ((java.util.List<?>) ReflectionHelpers.getStaticField(SubscribeAllActivity.class, "mRecomendCompereDetailInfo")).clear();
            ((java.util.List<?>) ReflectionHelpers.getStaticField(SubscribeAllActivity.class, "mAllRecomendCompereSubscriptions")).clear();
            SubscribeAllActivity.mSelectedCompereSubscriptions.clear();
            ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(SubscribeAllActivity.class, "mIsSelectedMap")).clear();
            com.bratevik.outlet.IProtoMgr.svcDataSent().clear();
        }
    }

    /** A failed answer to the recommended-comperes request still reaches the asker, with its code and no comperes. */
    @Test
    public void aFailedRecommendAnswerReachesTheAskerWithItsCode() throws Exception {
        com.duowan.yylove.ProgramStart.sdk();
        com.ixrozo.model.FriendTemplateServiceModel model = com.ixrozo.model.FriendTemplateServiceModel.getInstance();
        java.util.List<Object> answers = new java.util.ArrayList<>();
        // Records the code and then the size of the list it was given; list.size() would throw if
        // the model passed null.
        nativemap.java.callback.NativeMapModelCallback.GetRecommendCompereListCallback asker = (code, pos, list) -> {
            answers.add(code);
            answers.add(list.size());
        };
        try {
            // Registers the asker; the request this sends is not inspected, only the answer routed
            // back to it.
            model.getRecommendCompereList(0L, true, 1234L, asker);
            com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.FriendsTemplateService answer =
                    new com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.FriendsTemplateService();
            answer.uri = 3727;
            answer.getRecommendCompereListResp = new com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.GetRecommendCompereListResp();
            answer.getRecommendCompereListResp.response = new com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.ResponseHeader();
            // A non-zero respCode in the header. The test expects it to reach the asker as
            // kRespSystemError rather than as the raw value.
            answer.getRecommendCompereListResp.response.respCode = 7;
            model.onReceive(com.duowan.yylove.yysdkpackage.svc.SvcApp.MakeFriendsInfo.getAppid(),
                    model.packData(new com.duowan.yylove.bizmodel.basemodel.svc.UriSvcModel.UriPbData(3727, answer)));
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            // Exactly one call is expected: the error code and 0. Since the answer sets no
            // comperes, the list must be empty, not null.
            assertEquals(java.util.Arrays.asList(nativemap.java.Types.TResponseCode.kRespSystemError, 0), answers);
        } finally {
            java.lang.ref.Reference.reachabilityFence(asker); // the model holds the callback weakly
            com.bratevik.outlet.IProtoMgr.svcDataSent().clear();
        }
    }

    /** A second visit to the all-comperes screen lists page 0 anew instead of on top of the first visit's comperes, so each compere is subscribed once. */
    @Test
    public void aSecondVisitSubscribesEachRecommendedCompereOnce() throws Exception {
        // The sent record is not cleared here; lastSentToTheTemplateService reads only the newest
        // entry, which is the batch subscribe.
        com.duowan.yylove.ProgramStart.sdk();
        com.ixrozo.model.FriendTemplateServiceModel model = com.ixrozo.model.FriendTemplateServiceModel.getInstance();
        com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.FriendsTemplateService answer =
                new com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.FriendsTemplateService();
        answer.uri = 3727;
        answer.getRecommendCompereListResp = new com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.GetRecommendCompereListResp();
        answer.getRecommendCompereListResp.response = new com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.ResponseHeader();
        // One answer object is reused for both visits, so each delivers the same two comperes, 501
        // and 502.
        answer.getRecommendCompereListResp.compereInfoList = new com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice.CompereInfo[]{
                compere(501, "Rose"), compere(502, "Lily")};
        org.robolectric.android.controller.ActivityController<SubscribeAllActivity> controller = null;
        try {
            // Visit 0 opens the screen and delivers the answer. Visit 1 destroys it, opens a new
            // one and delivers the same answer again. If the static lists kept the first visit's
            // comperes, the batch would hold 4 entries instead of 2.
            for (int visit = 0; visit < 2; visit++) {
                if (controller != null) {
                    controller.pause().stop().destroy();
                }
                controller = Robolectric.buildActivity(SubscribeAllActivity.class).setup();
                model.onReceive(com.duowan.yylove.yysdkpackage.svc.SvcApp.MakeFriendsInfo.getAppid(),
                        model.packData(new com.duowan.yylove.bizmodel.basemodel.svc.UriSvcModel.UriPbData(3727, answer)));
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            }
            // Every compere is still chosen, so the batch covers everything the screen lists.
            controller.get().findViewById(2131559645).performClick();
            assertEquals(2, lastSentToTheTemplateService(model).batchSubscribeCompereReq.compereSubscriptionList.length);
        } finally {
            // controller is null only if the first build threw.
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            ((java.util.List<?>) ReflectionHelpers.getStaticField(SubscribeAllActivity.class, "mRecomendCompereDetailInfo")).clear();
            ((java.util.List<?>) ReflectionHelpers.getStaticField(SubscribeAllActivity.class, "mAllRecomendCompereSubscriptions")).clear();
            SubscribeAllActivity.mSelectedCompereSubscriptions.clear();
            ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(SubscribeAllActivity.class, "mIsSelectedMap")).clear();
            com.bratevik.outlet.IProtoMgr.svcDataSent().clear();
        }
    }
}
