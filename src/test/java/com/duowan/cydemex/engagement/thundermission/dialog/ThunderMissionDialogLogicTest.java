/*
 * The test enters a classic room through ClassicRoomTestBase and posts a started thunder round
 * with a long-sentence question on the "yylovemodel" plugin bus. Nothing calls the dialog
 * directly; the room's own delayed question check has to show it. The assertions therefore find
 * the dialog's views through the activity's mission container. The finally block posts an empty
 * key info and idles, so the round ends even when an assertion fails.
 */
package com.duowan.cydemex.engagement.thundermission.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.ClassicRoomTestBase;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import android.view.View;
import java.time.Duration;
import com.duowan.cydemex.playmodel.engagement.event.OnActivityKeyInfoUpdate_EventArgs;
import com.duowan.cydemex.protocol.nano.Yyfriend;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.RxBus;

import org.junit.Test;

/** The thunder mission's question in the love room (ThunderMissionDialogLogic through the room's ThunderMissionUIDelegate): a started thunder round's question shows by itself shortly after the room opens. */
public class ThunderMissionDialogLogicTest extends ClassicRoomTestBase {
    public ThunderMissionDialogLogicTest() {
        super("13800000232");
    }

    @Test
    public void aStartedThunderRoundsQuestionShowsInTheMissionContainer() {
        EngagementMainActivity screen = enterRoom(6610, 6611);
        Yyfriend.ThunderQuestionInfo question = new Yyfriend.ThunderQuestionInfo().setQuestionId(11)
                .setQuestionType(0).setTypeName("长句").setQuestion("the question").setAnswerTime(30);
        Yyfriend.GrabLoveNewThunder thunder = new Yyfriend.GrabLoveNewThunder().setThunderId(3).setGroupId(1);
        thunder.thunderQuestionInfo = question;
        Yyfriend.GrabLoveActivityInfo grabLove = new Yyfriend.GrabLoveActivityInfo().setGrabLoveStatus(1).setGrabLoveType(3);
        grabLove.grabLoveNewThunder = thunder;
        Yyfriend.ActivityKeyInfo keyInfo = new Yyfriend.ActivityKeyInfo().setActivityStatus(1);
        keyInfo.grabLoveActivityInfo = grabLove;
        ((RxBus) EventApi.getPluginBus("yylovemodel")).post(new OnActivityKeyInfoUpdate_EventArgs(keyInfo));
        try {
            // Runs the main-looper tasks scheduled up to two seconds ahead, which covers the
            // room's delayed question check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            View type = screen.mMissionContainer.findViewById(R.id.tv_mission_type);
            // isShown is also false when any ancestor is hidden, so this checks that the mission
            // container itself is visible.
            assertTrue(type != null && type.isShown());
            assertEquals("长句", ((TextView) type).getText().toString());
            assertEquals("the question", ((TextView) screen.mMissionContainer.findViewById(R.id.tv_content)).getText().toString());
        } finally {
            ((RxBus) EventApi.getPluginBus("yylovemodel")).post(new OnActivityKeyInfoUpdate_EventArgs(new Yyfriend.ActivityKeyInfo()));
            // Delivers the empty key info posted above before the test returns, so the round does
            // not reach later tests that share these models.
            idle();
        }
    }
}
