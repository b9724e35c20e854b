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
import com.yy.mobile.RxBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The classic room's video area lays its two compere mic cards over the streams; a channel join refreshes them. */
@RunWith(RobolectricTestRunner.class)
public class VideoCompereMicCardViewTest {
    private ActivityController<FragmentActivity> screen;

    @After
    public void leave() {
        screen.pause().stop().destroy();
    }

    @Test
    public void aJoinWithNoCompereOnTheMicShowsTheNoCompereTipOnBothCards() {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, VideoComponent.instance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RxBus.getDefault().post(new OnJoinChannelSuccess_EventArgs(1L, 10L, 20L));
        shadowOf(Looper.getMainLooper()).idle();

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
