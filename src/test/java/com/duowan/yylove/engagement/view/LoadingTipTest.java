/*
 * Checks the prompts that the room's loading tip turns a failed join into, starting from a
 * signed-in user on the main screen. Each test shows the tip through LoadingTip.showLoadingTip and
 * then brings in a refusal. The refusal comes as a raw SDK event dispatched on ChannelApi's
 * handler manager, through EngagementModel.onJoinChannelFail with a failure code, or by letting
 * the join time limit pass with no answer. Prompts are found by tag in the main screen's fragment
 * manager, and toasts are read from LatestToast. Teardown leaves the channel, signs out and clears
 * the global observers, so no channel or account state reaches the next test.
 */
package com.duowan.yylove.engagement.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SessEvent;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.LatestToast;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.main.MainActivity;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.YYHandlerMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The room's loading tip turns the channel's refusals of a join into their prompts: another device in the channel, a full channel for a guest. */
@RunWith(RobolectricTestRunner.class)
public class LoadingTipTest {
    private ActivityController<MainActivity> main;

    @Before
    public void signIn() {
        // GlobalAppManager gets the test application before the launch task and the sign-in run.
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        SignIn.byPhone("13800000130");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    @After
    public void leave() {
        main.pause().stop().destroy();
        ChannelApi.INSTANCE.leaveChannel();
        LoginApi.INSTANCE.logout();
        NotificationCenter.INSTANCE.removeAll();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void beingInTheChannelOnAnotherDeviceAsksToGoOnAndItsOkJoinsByKickingTheOther() {
        // a join asked for the channel, which the channel SDK then refuses: the user is in it on another device
        ChannelApi.INSTANCE.joinChannel(7300, 7301, "");
        idle();
        // Leaving right after the join puts the user outside the channel when the refusal comes;
        // the prompt must not bring them back in until OK is pressed.
        ChannelApi.INSTANCE.leaveChannel();
        LoadingTip.showLoadingTip();
        idle();
        SessEvent.ETSessMultiKick kick = new SessEvent.ETSessMultiKick();
        kick.mKickContext = "other".getBytes();
        // The handler manager is private in ChannelApi, so it is read by reflection to dispatch
        // the SDK's own event carrying the kick context.
        YYHandlerMgr sdk = ReflectionHelpers.getField(ChannelApi.INSTANCE, "mHandlerMgr");
        sdk.dispatch(20017, kick);
        idle();

        View prompt = dialog("OkCancelCompatDialog").getView();
        assertEquals(main.get().getString(R.string.join_channel_multi_join),
                ((TextView) prompt.findViewById(com.duowan.yylove.R.id.dialog_common_compat_text_msg)).getText().toString());
        assertFalse(ChannelApi.INSTANCE.isInChannel());
        prompt.findViewById(com.duowan.yylove.R.id.dialog_common_compat_btn_ok).performClick();
        idle();
        // OK joins again, and the top channel is 7300 from the first join.
        assertTrue(ChannelApi.INSTANCE.isInChannel());
        assertEquals(7300, ChannelApi.INSTANCE.getTopSid());
    }

    @Test
    public void aFullChannelAsksAGuestToSignInAndTheConfirmOpensTheSignIn() {
        // Signing out makes the user a guest, which is the case where a full channel asks for a
        // sign-in.
        LoginApi.INSTANCE.logout();
        idle();
        LoadingTip.showLoadingTip();
        idle();
        // the channel SDK refuses the join: the channel is full (code 10)
        GlobalAppManager.getModel(EngagementModel.class).onJoinChannelFail(0, 7310, 7311, 10);
        idle();

        DialogFragment ask = dialog("CommonOneSureDialog");
        assertEquals(main.get().getString(R.string.channel_need_login),
                ((TextView) ask.getView().findViewById(R.id.control_msg)).getText().toString());
        ask.getView().findViewById(com.duowan.cydemex.activityui.R.id.btn_ok).performClick();
        idle();
        // The sign-in screen is started from the application, so its intent is read from the
        // application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anyOtherRefusalShowsItsTipAndEndsTheLoading() {
        LoadingTip.showLoadingTip();
        idle();
        LoadingTip loading = null;
        // The loading tip is found by its type among the screen's fragments rather than by tag.
        for (android.support.v4.app.Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof LoadingTip) loading = (LoadingTip) f;
        }
        assertTrue(loading.isShowing());
        // the channel SDK refuses the join: the channel does not exist (code 12)
        GlobalAppManager.getModel(EngagementModel.class).onJoinChannelFail(0, 7320, 7321, 12);
        idle();

        assertEquals(com.duowan.cydemex.common.constant.JoinChannelFailCodeEnum.CHANNEL_NOT_EXIST.getTip(), LatestToast.text());
        // Besides the toast, the refusal removes the loading tip fragment.
        assertFalse(loading.isAdded());
    }

    @Test
    public void noAnswerInThirtySecondsLeavesTheChannelAndTellsTheJoinFailed() {
        // This join goes through GameLogic with the default join type and leaves the user in
        // channel 7330.
        com.ixrozo.model.GameLogic.INSTANCE.joinChannel(7330, 7331, "", nativemap.java.Types.EJoinRoomType.EJoinRoomDefault);
        idle();
        assertTrue(ChannelApi.INSTANCE.isInChannel());
        // the tip of a further entering that the channel never answers
        LoadingTip.showLoadingTip();
        idle();
        // Advancing the clock by JOIN_TIME_LIMIT reaches the tip's time limit with no answer
        // having come.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(LoadingTip.JOIN_TIME_LIMIT));

        assertFalse(ChannelApi.INSTANCE.isInChannel());
        // At the limit the user is taken out of the channel and told that the join failed.
        assertEquals(main.get().getString(R.string.room_join_fail), LatestToast.text());
    }
}
