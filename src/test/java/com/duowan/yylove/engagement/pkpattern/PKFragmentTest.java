/*
 * Runs the team PK template inside a classic room that ClassicRoomTestBase opens. Each test enters
 * its own room and switches it to game type 2 through GameCenterModel's key info, so the main
 * scene becomes the PK page. It then pushes PK data the way the services would: a MidaTiaKeyInfo
 * through pushKeyInfo, or a dead-seat event or an activity key info on the "yylovemodel" plugin
 * bus. The checks read the PK panel and seats from the scene fragment. Each test switches the room
 * back to game type 0 in finally, because GameCenterModel is shared and would otherwise keep the
 * PK type for later tests.
 */
package com.duowan.yylove.engagement.pkpattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.ClassicRoomTestBase;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.engagement.LoveRoomStepsKt;
import com.duowan.cydemex.engagement.pkpattern.PKAvatar;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onGiftGuideShow_EventArgs;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.duowan.cydemex.playmodel.engagement.event.OnActivityKeyInfoUpdate_EventArgs;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onNewDeadSeatChange_EventArgs;
import com.duowan.cydemex.protocol.nano.Yyfriend;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.RxBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.proto.ConfigMessage;
import app.proto.KeyInfo3;
import app.proto.MidaTiaKeyInfo;
import io.reactivex.disposables.Disposable;

/** The team PK room page (PKFragment, the room's template for play type 2): the room's key info seats its guests in the PK seats. */
public class PKFragmentTest extends ClassicRoomTestBase {
    public PKFragmentTest() {
        super("13800000231");
    }

    /** The team fight's key info, as the engagement service pushes it, starts the fight on the PK panel: its time left, each team's count and charm. */
    @Test
    public void theTeamFightsKeyInfoFillsThePanelsTimeTeamsAndCharm() {
        // 6611 matches the ssid that the key info below names.
        EngagementMainActivity room = enterRoom(6610, 6611);
        GameCenterModel gameCenter = LoveModelManager.getModel(GameCenterModel.class);
        try {
            // Game type 2 puts the PK template into the room's main scene; the last test checks
            // that the scene fragment is then a PKFragment.
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":6611},\"game_type\":2}", true);
            idle();
            // The panel is read only after idle() has let the new scene's fragment create its
            // view.
            View panel = room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene).getView().findViewById(R.id.pk_panel_view);

            MidaTiaKeyInfo fight = new MidaTiaKeyInfo();
            fight.grabLoveStatus = 1;
            // Starting at the server's current time with a 300-second duration leaves almost the
            // whole fight to run.
            fight.startTime = LoveModelManager.getModel(LoveEngagementModel.class).getServerTime();
            fight.duration = 300;
            fight.leftBattleGroupInfo = new ConfigMessage();
            // The left group's offset, 120, becomes the yellow charm and its height, 3, the yellow
            // team count; the right group's height, 5, becomes the green count, and its unset
            // offset gives zero charm.
            fight.leftBattleGroupInfo.offset = 120;
            fight.leftBattleGroupInfo.height = 3;
            fight.rightBattleGroupInfo = new ConfigMessage();
            fight.rightBattleGroupInfo.height = 5;
            KeyInfo3 keyInfo = new KeyInfo3();
            keyInfo.midaTia = fight;
            LoveRoomStepsKt.pushKeyInfo(keyInfo);
            // each charm digit turns 500 ms after the update
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

            // 300 s minus the 0.6 s idled leaves 299 whole seconds, shown as 04:59.
            assertEquals("04:59", ((TextView) panel.findViewById(R.id.tv_battle_time)).getText().toString());
            assertEquals("3", ((TextView) panel.findViewById(R.id.yellow_team_count)).getText().toString());
            assertEquals("5", ((TextView) panel.findViewById(R.id.green_team_count)).getText().toString());
            // The charm shows as seven zero-padded digits, so 120 reads 0000120 and the green
            // team's zero reads 0000000.
            assertEquals("0000120", charmDigits(panel.findViewById(R.id.tv_yellow_charm_count)));
            assertEquals("0000000", charmDigits(panel.findViewById(R.id.tv_green_charm_count)));
        } finally {
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":6611},\"game_type\":0}", true);
        }
    }

    /** Seat 4 (index 3) is on the yellow (left) team: its death shows the relive guide when the left team holds the relive skill. */
    @Test
    public void aDeadFourthSeatShowsTheReliveGuideOfTheLeftTeam() {
        EngagementMainActivity room = enterRoom(6620, 6621);
        GameCenterModel gameCenter = LoveModelManager.getModel(GameCenterModel.class);
        List<String> guides = new ArrayList<>();
        // Gift guide messages are caught off the default RxBus from before the key info is pushed,
        // so a guide sent at any later step lands in the list; the subscription is disposed in
        // finally.
        Disposable listening = RxBus.getDefault().register(PkCallBack_onGiftGuideShow_EventArgs.class).subscribe(e -> guides.add(e.msg));
        try {
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":6621},\"game_type\":2}", true);
            idle();

            MidaTiaKeyInfo fight = new MidaTiaKeyInfo();
            fight.grabLoveStatus = 1;
            fight.startTime = LoveModelManager.getModel(LoveEngagementModel.class).getServerTime();
            fight.duration = 300;
            fight.leftBattleGroupInfo = new ConfigMessage();
            fight.leftBattleGroupInfo.mode = 3;
            fight.rightBattleGroupInfo = new ConfigMessage();
            KeyInfo3 keyInfo = new KeyInfo3();
            keyInfo.midaTia = fight;
            LoveRoomStepsKt.pushKeyInfo(keyInfo);
            idle();

            ((RxBus) EventApi.getPluginBus("yylovemodel")).post(new IYYLoveCallback_onNewDeadSeatChange_EventArgs(3));
            idle();

            // Exactly one guide message is expected: the pk_gift_relive text formatted with seat
            // number 4.
            assertEquals(Collections.singletonList(room.getString(R.string.pk_gift_relive, 4)), guides);
        } finally {
            listening.dispose();
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":6621},\"game_type\":0}", true);
        }
    }

    @Test
    public void theKeyInfosGuestsTakeTheirPkSeats() {
        EngagementMainActivity room = enterRoom(6600, 6601);
        GameCenterModel gameCenter = LoveModelManager.getModel(GameCenterModel.class);
        try {
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":6601},\"game_type\":2}", true);
            idle();
            Fragment pk = room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene);
            assertTrue(String.valueOf(pk), pk instanceof PKFragment);

            // Activity status 1 with two guests: the signed-in user at position 0 and uid 4242 at
            // position 5.
            Yyfriend.ActivityKeyInfo keyInfo = new Yyfriend.ActivityKeyInfo().setActivityStatus(1);
            keyInfo.guestSeatInfo = new Yyfriend.GuestSeatInfo[]{
                    new Yyfriend.GuestSeatInfo().setUid(LoginApi.INSTANCE.getUid()).setPosition(0),
                    new Yyfriend.GuestSeatInfo().setUid(4242L).setPosition(5)};
            ((RxBus) EventApi.getPluginBus("yylovemodel")).post(new OnActivityKeyInfoUpdate_EventArgs(keyInfo));
            idle();

            // Positions count from 0 and seat ids from 1, so position 0 is pk_seat1 and position 5
            // is pk_seat6.
            PKAvatar mine = pk.getView().findViewById(R.id.pk_seat1);
            PKAvatar theirs = pk.getView().findViewById(R.id.pk_seat6);
            assertEquals(LoginApi.INSTANCE.getUid(), mine.getUid());
            // The user's own seat shows the engagement_me string in place of a nick.
            assertEquals(room.getString(R.string.engagement_me), mine.getName());
            assertEquals(4242L, theirs.getUid());
            assertTrue(theirs.isEnabled());
        } finally {
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":6601},\"game_type\":0}", true);
        }
    }
}
