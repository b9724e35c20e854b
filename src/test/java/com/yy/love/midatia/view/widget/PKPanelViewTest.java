/*
 * Robolectric test of PKPanelView built directly in a plain Activity, calling its event handlers
 * directly rather than posting on a bus. Setup builds the models and installs a ComponentHost
 * proxy that records each CharSequence passed to toast into toasts and returns defaults for
 * everything else. Teardown clears observers and releases the game SDK. The single test checks the
 * two team levels, the countdown text and the toasts raised by join answers, in that order.
 */
package com.yy.love.midatia.view.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.cydemex.gameapi.service.ComponentHost;
import com.duowan.cydemex.R;
import com.duowan.cydemex.playmodel.midatia.entity.FightTeam;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.mobile.plugin.fennero.ui.widget.PkProgress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import app.gameapi.GameApi;
import app.proto.ConfigMessage;
import app.proto.MidaTiaKeyInfo;
import eventargs.ActivityResumed;
import eventargs.ChannelFightInfo;
import eventargs.TeamFightInfoEvent;

/** The team-PK panel: both teams' levels from the key info, the countdown, and the answers to a join. */
@RunWith(RobolectricTestRunner.class)
public class PKPanelViewTest {

    /**
     * Collects toast texts in call order; the final assertion compares the whole list, so both
     * order and count matter.
     */
    private final List<String> toasts = new ArrayList<>();

    @Before
    public void createTheModelsAndTheRoomHost() {
        new MainSyncVLModelTask().run();
        GameApi.INSTANCE.setUiApi((ComponentHost) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ComponentHost.class}, (proxy, method, args) -> {
                    // Only toast calls whose first argument is a CharSequence are recorded; any
                    // other argument type is ignored.
                    if (method.getName().equals("toast") && args[0] instanceof CharSequence) {
                        toasts.add(args[0].toString());
                    }
                    // boolean returns get FALSE and int returns get 0, so unboxing never sees
                    // null; all other types get null.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE
                            : method.getReturnType() == int.class ? 0 : null;
                }));
    }

    @After
    public void dropTheProgramsObservers() {
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        // the next start loads the game SDK again, with the host's APIs in place of these
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void showsTeamLevelsCountdownAndJoinAnswers() {
        // The countdown is compared against fixed strings, so the default zone is pinned to UTC
        // before the panel is built.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PKPanelView panel = new PKPanelView(activity);
        // Children 0 and 2 of this progress view carry the left and right levels.
        PkProgress progress = panel.findViewById(R.id.ll_battle);
        TextView time = panel.findViewById(R.id.tv_battle_time);

        MidaTiaKeyInfo keyInfo = new MidaTiaKeyInfo();
        keyInfo.leftBattleGroupInfo = group(2, 300);
        // Left level 2 with score 300 against right level 1 with score 100; only the levels are
        // asserted.
        keyInfo.rightBattleGroupInfo = group(1, 100);
        keyInfo.grabLoveStatus = 1;
        panel.onMidaTiaInfo(new TeamFightInfoEvent(keyInfo));
        assertEquals("Lv.2", ((TextView) progress.getChildAt(0)).getText().toString());
        assertEquals("Lv.1", ((TextView) progress.getChildAt(2)).getText().toString());

        // 90 seconds is expected to read "01:30", i.e. minutes and seconds; 0 shows the
        // not-started string instead of "00:00".
        panel.onMidaTiaRemainChange(new ChannelFightInfo(90));
        assertEquals("01:30", time.getText().toString());
        panel.onMidaTiaRemainChange(new ChannelFightInfo(0));
        assertEquals(activity.getString(R.string.cydemex_pk_no_start), time.getText().toString());

        // Three join answers go in, but exactly two toasts are expected in the listed order, so
        // one of these three answers must raise no toast.
        panel.onTeamJoinEvent(new ActivityResumed(44, FightTeam.FIGHT_TEAM_LEFT));
        panel.onTeamJoinEvent(new ActivityResumed(0, FightTeam.FIGHT_TEAM_LEFT));
        panel.onTeamJoinEvent(new ActivityResumed(48, FightTeam.FIGHT_TEAM_RIGHT));
        assertEquals(List.of("你已经加入这个战队啦", "活动未开始不能加入战队"), toasts);
    }

    /**
     * index carries the team level and offset the score, which is how the panel reads a
     * ConfigMessage here.
     */
    private static ConfigMessage group(int level, int score) {
        ConfigMessage group = new ConfigMessage();
        group.index = level;
        group.offset = score;
        return group;
    }
}
