/*
 * Hosts VideoComponent in a bare FragmentActivity, posts a channel join on the default RxBus, then
 * reads the two compere mic cards it lays out. The first test puts a compere in GameCenterModel's
 * key info and the compere's person infos in UserInfoModel's cache beforehand, so the left card
 * can show them without a server answer. The second joins with nothing set up and expects the
 * no-compere state on both cards. Teardown destroys the screen and posts a channel leave, so the
 * channel models the join created are released before the next test.
 */
package com.duowan.yylove.engagement.video.miccard.imp.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.video.VideoComponent;
import com.duowan.yylove.yysdkpackage.channel.eventargs.OnJoinChannelSuccess_EventArgs;
import com.duowan.yylove.yysdkpackage.channel.eventargs.OnLeaveCurrentChannel_EventArgs;
import com.yy.mobile.RxBus;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.user.IUserInfoCache;
import com.duowan.yylove.user.UserInfoModel;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import nativemap.java.Types;
import org.robolectric.util.ReflectionHelpers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The classic room's video area lays its two compere mic cards over the streams; a channel join refreshes them. */
@RunWith(RobolectricTestRunner.class)
public class VideoCompereMicCardViewTest {
    /**
     * Set by each test; the teardown reads it, so every test must build it.
     */
    private ActivityController<FragmentActivity> screen;

    @After
    public void leave() {
        // The screen goes first; the leave event is then drained on the main looper so the models'
        // teardown has run before the test ends.
        screen.pause().stop().destroy();
        // the join created the room's channel models (bound to the buses): the leave destroys them, as the host's leave does
        RxBus.getDefault().post(new OnLeaveCurrentChannel_EventArgs());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The compere on the main seat: the left card shows the compere's nick (cut to ten characters) and portrait. */
    @Test
    public void aJoinWithACompereShowsTheComperesShortenedNickOnTheLeftCard() {
        new MainSyncVLModelTask().run();
        GameCenterModel gameCenter = LoveModelManager.getModel(GameCenterModel.class);
        // the compere's infos as the user info model has them from an earlier answer
        IUserInfoCache cache = ReflectionHelpers.getField(LoveModelManager.getModelNullable(UserInfoModel.class), "mUserInfoCache");
        Types.SPersonInfo info = new Types.SPersonInfo();
        info.uid = 4711L;
        cache.saveCache(4711L, info);
        Types.SPersonBaseInfo base = new Types.SPersonBaseInfo();
        base.uid = 4711L;
        // Thirteen characters, three more than the card keeps.
        base.nickname = "ABCDEFGHIJKLM";
        base.portrait = "http://img.test/4711.png";
        cache.saveCache(4711L, base);
        // The key info names uid 4711 as the compere of ssid 55.
        gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":0,\"compere_info\":{\"uid\":4711}}", true);
        try {
            screen = Robolectric.buildActivity(FragmentActivity.class).setup();
            screen.get().getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, VideoComponent.instance()).commitNow();
            shadowOf(Looper.getMainLooper()).idle();

            // The last value, 55, matches the ssid of the key info above.
            RxBus.getDefault().post(new OnJoinChannelSuccess_EventArgs(1L, 10L, 55L));
            shadowOf(Looper.getMainLooper()).idle();

            View left = screen.get().findViewById(R.id.mic_card_1);
            // The first ten characters are kept and "..." is added, so ABCDEFGHIJKLM shows as
            // ABCDEFGHIJ...
            assertEquals("ABCDEFGHIJ...", ((TextView) left.findViewById(R.id.compere_name_mic_card)).getText().toString());
            assertEquals(View.VISIBLE, left.findViewById(R.id.compere_portrait_mic_card).getVisibility());
            assertEquals(View.GONE, left.findViewById(R.id.tv_tips_mic_card).getVisibility());
            // the classic play has no right compere: its card keeps the tip
            assertEquals("主持暂未上麦", ((TextView) screen.get().findViewById(R.id.mic_card_2).findViewById(R.id.tv_tips_mic_card)).getText().toString());
        } finally {
            // Resets the key info to a room with no compere and empties the cache, as both are
            // shared with other tests.
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":0}", true);
            cache.clear();
        }
    }

    @Test
    public void aJoinWithNoCompereOnTheMicShowsTheNoCompereTipOnBothCards() {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, VideoComponent.instance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // Nothing names a compere for this join, since no key info or cached person was set up.
        RxBus.getDefault().post(new OnJoinChannelSuccess_EventArgs(1L, 10L, 20L));
        shadowOf(Looper.getMainLooper()).idle();

        // Each card shows the tip and the no-video background, and hides the portrait and the
        // follow area.
        for (int card : new int[] {R.id.mic_card_1, R.id.mic_card_2}) {
            View view = screen.get().findViewById(card);
            TextView tips = view.findViewById(R.id.tv_tips_mic_card);
            assertEquals("主持暂未上麦", tips.getText().toString());
            assertEquals(View.VISIBLE, tips.getVisibility());
            assertEquals(View.VISIBLE, view.findViewById(R.id.iv_no_video_bg_mic_card).getVisibility());
            assertEquals(View.GONE, view.findViewById(R.id.compere_portrait_mic_card).getVisibility());
            assertEquals(View.GONE, view.findViewById(R.id.ll_follow_mic_card).getVisibility());
        }
    }
}
