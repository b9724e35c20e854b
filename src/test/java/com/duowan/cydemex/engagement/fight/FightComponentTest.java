package com.duowan.cydemex.engagement.fight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratevik.outlet.IProtoMgr;
import com.duowan.cydemex.R;
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp;
import com.duowan.cydemex.engagement.ClassicRoomTestBase;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.engagement.LatestToast;
import com.duowan.cydemex.engagement.fight.view.FightSeat;
import com.duowan.cydemex.engagement.fight.view.TurnTableDialog;
import com.duowan.cydemex.playmodel.allador.FenreNiaFightModel;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.cydemex.protocol.nano.FtsAllaDor;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.bizmodel.basemodel.svc.UriSvcModel;
import com.duowan.yylove.engagement.fight.view.FightSeatZoneView;
import com.duowan.yylove.yysdkpackage.svc.eventargs.OnSvcDataReceive_EventArgs;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.RxBus;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The channel fight room page (FightComponent, the room's template for play type 7): the fight service's key info
 * seats its guests and counts its teams, and at the punishment stage the panel's punishment opens the turntable.
 */
public class FightComponentTest extends ClassicRoomTestBase {
    public FightComponentTest() {
        super("13800000232");
    }

    /** The fight service's key info broadcast (uri 300) as the svc channel hands it in. */
    private static void fromFightService(FtsAllaDor.AllaDorKeyInfo keyInfo) {
        FtsAllaDor.FtsAllaDorMsg msg = new FtsAllaDor.FtsAllaDorMsg();
        msg.uri = 300;
        msg.allaDorKeyInfoBroadcast = new FtsAllaDor.AllaDorKeyInfoMessage();
        msg.allaDorKeyInfoBroadcast.keyInfo = keyInfo;
        fromFightService(msg);
    }

    private static void fromFightService(FtsAllaDor.FtsAllaDorMsg msg) {
        byte[] packet = LoveModelManager.getModel(FenreNiaFightModel.class).packData(new UriSvcModel.UriPbData(msg.uri, msg));
        RxBus.getDefault().post(new OnSvcDataReceive_EventArgs(SvcApp.AllaDor.getAppid(), packet));
        idle();
    }

    private static FtsAllaDor.AllaDorGuestInfo guest(long uid, int position) {
        FtsAllaDor.AllaDorGuestInfo guest = new FtsAllaDor.AllaDorGuestInfo();
        guest.uid = uid;
        guest.position = position;
        return guest;
    }

    private static FtsAllaDor.PunishmentInfo punishment(String title, String desc) {
        FtsAllaDor.PunishmentInfo punishment = new FtsAllaDor.PunishmentInfo();
        punishment.title = title;
        punishment.desc = desc;
        return punishment;
    }

    /** The uris of what the room asked the fight service since the svc log was last cleared. */
    private static List<Integer> fightAsks() {
        List<Integer> uris = new ArrayList<>();
        for (com.bratevik.outlet.SvcRequest.SvcDataReq sent : IProtoMgr.svcDataSent()) {
            if (sent.appId == SvcApp.AllaDor.getAppid()) {
                try {
                    uris.add(FtsAllaDor.FtsAllaDorMsg.parseFrom(LoveModelManager.getModel(FenreNiaFightModel.class).unpackData(sent.data)).uri);
                } catch (java.io.IOException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return uris;
    }

    private static FtsAllaDor.ResponseHeader header(int code, String msg) {
        FtsAllaDor.ResponseHeader header = new FtsAllaDor.ResponseHeader();
        header.respCode = code;
        header.respMsg = msg;
        return header;
    }

    /** A fight running since now (status 2) with the given guests. */
    private static FtsAllaDor.AllaDorKeyInfo fighting(FtsAllaDor.AllaDorGuestInfo[] left, FtsAllaDor.AllaDorGuestInfo[] right) {
        FtsAllaDor.AllaDorKeyInfo keyInfo = new FtsAllaDor.AllaDorKeyInfo();
        keyInfo.status = 2;
        keyInfo.startTime = (int) (System.currentTimeMillis() / 1000);
        keyInfo.duration = 300;
        keyInfo.matchedInfo = new FtsAllaDor.AllaDorChannelInfo();
        keyInfo.leftGuestInfo = left;
        keyInfo.rightGuestInfo = right;
        return keyInfo;
    }

    private static FtsAllaDor.AllaDorDragonSkillInfo skill(int type) {
        FtsAllaDor.AllaDorDragonSkillInfo skill = new FtsAllaDor.AllaDorDragonSkillInfo();
        skill.dragonSkillType = type;
        return skill;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the room at the fight (play type 7) and returns the fight page; {@link #leaveFight} ends it. */
    private Fragment openFight(long sid, long ssid) {
        EngagementMainActivity room = enterRoom(sid, ssid);
        LoveModelManager.getModel(GameCenterModel.class).onReceiveKeyInfo("{\"room_info\":{\"ssid\":" + ssid + "},\"game_type\":7}", true);
        idle();
        return room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene);
    }

    private static void leaveFight(long ssid) {
        LoveModelManager.getModel(GameCenterModel.class).onReceiveKeyInfo("{\"room_info\":{\"ssid\":" + ssid + "},\"game_type\":0}", true);
    }

    @Test
    public void theKeyInfoSeatsTheFightAndItsPunishmentOpensTheTurntable() {
        Fragment fight = openFight(6700, 6701);
        try {
            assertTrue(String.valueOf(fight), fight instanceof FightComponent);

            FtsAllaDor.AllaDorKeyInfo keyInfo = fighting(new FtsAllaDor.AllaDorGuestInfo[]{guest(LoginApi.INSTANCE.getUid(), 0)},
                    new FtsAllaDor.AllaDorGuestInfo[]{guest(4242L, 4)});
            keyInfo.leftDragonCardUid = new FtsAllaDor.AllaDorDragonCardUid();
            keyInfo.leftDragonCardUid.numberOfTeams = 12;
            fromFightService(keyInfo);

            FightSeat[] seats = ((FightSeatZoneView) fight.getView().findViewById(R.id.seat_zone)).getSeats();
            assertEquals(LoginApi.INSTANCE.getUid(), seats[0].getUid());
            assertEquals("我", seats[0].getName());
            assertEquals(4242L, seats[4].getUid());
            assertTrue(seats[4].isEnabled());
            assertEquals("12", ((TextView) fight.getView().findViewById(R.id.yellow_team_count)).getText().toString());

            // the fight ends (status 3) with nothing drawn yet: the panel's punishment opens the turntable at the
            // current punishment
            keyInfo.status = 3;
            keyInfo.punishmentInfo = punishment("Sing", "sing a song");
            keyInfo.punishmentResult = new FtsAllaDor.PunishmentResult();
            keyInfo.punishmentResult.result = -1;
            keyInfo.punishmentResult.punishmentInfo = new FtsAllaDor.PunishmentInfo[]{
                    punishment("Dance", "dance a round"), punishment("Sing", "sing a song")};
            fromFightService(keyInfo);
            fight.getView().findViewById(R.id.chengfa_layout).performClick();
            idle();

            Fragment turntable = room.get().getSupportFragmentManager().findFragmentByTag(TurnTableDialog.class.getSimpleName());
            assertTrue(String.valueOf(turntable), turntable instanceof TurnTableDialog);
            assertTrue(((DialogFragment) turntable).getDialog().isShowing());
            assertEquals("sing a song", ((TextView) turntable.getView().findViewById(R.id.desc)).getText().toString());
        } finally {
            leaveFight(6701);
        }
    }

    /** A team's charm in the key info shows on the panel's counter as its seven digits. */
    @Test
    public void aCharmUpdateShowsItsSevenDigits() {
        View fight = openFight(6780, 6781).getView();
        try {
            FtsAllaDor.AllaDorKeyInfo keyInfo = fighting(new FtsAllaDor.AllaDorGuestInfo[0], new FtsAllaDor.AllaDorGuestInfo[0]);
            keyInfo.leftWeaponInfo = new FtsAllaDor.AllaDorWeaponInfo();
            keyInfo.leftWeaponInfo.charm = 120;
            fromFightService(keyInfo);
            // each digit turns 500 ms after the update
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals("0000120", charmDigits(fight.findViewById(R.id.tv_yellow_charm_count)));
        } finally {
            leaveFight(6781);
        }
    }

    /** A guest's join tap asks the fight service for a place; its yes and the candidates list naming the guest queue them (the join button turns into the waiting one). */
    @Test
    public void aJoinTapAsksForAPlaceAndTheAnswerQueuesTheGuest() {
        Fragment fight = openFight(6710, 6711);
        try {
            IProtoMgr.svcDataSent().clear();
            fight.getView().findViewById(R.id.engagement_main_join).performClick();
            idle();
            assertEquals(Arrays.asList(301), fightAsks());

            FtsAllaDor.FtsAllaDorMsg yes = new FtsAllaDor.FtsAllaDorMsg();
            yes.uri = 302;
            yes.joinAllaDorActivityResp = new FtsAllaDor.AllaDorResp();
            yes.joinAllaDorActivityResp.response = new FtsAllaDor.ResponseHeader();
            fromFightService(yes);
            FtsAllaDor.FtsAllaDorMsg candidates = new FtsAllaDor.FtsAllaDorMsg();
            candidates.uri = 306;
            candidates.getAllaDorCandidatesResp = new FtsAllaDor.AllaDorCandidates();
            candidates.getAllaDorCandidatesResp.male = new long[]{LoginApi.INSTANCE.getUid()};
            fromFightService(candidates);

            assertEquals(View.VISIBLE, fight.getView().findViewById(R.id.engagement_main_joined).getVisibility());
            assertEquals(View.GONE, fight.getView().findViewById(R.id.engagement_main_join).getVisibility());
        } finally {
            leaveFight(6711);
        }
    }

    /** The panel's join-team entry asks the fight service for a place in the team: its yes shows the guest's portrait there, the team query's no brings the entry back, and code 22 tells that the fight is too short to join. */
    @Test
    public void theTeamEntryAsksForAPlaceAndTheAnswersShowWhetherTheGuestIsInTheTeam() {
        View fight = openFight(6720, 6721).getView();
        try {
            IProtoMgr.svcDataSent().clear();
            fight.findViewById(R.id.enter_battle_yellow).performClick();
            idle();
            assertEquals(Arrays.asList(339), fightAsks());

            FtsAllaDor.FtsAllaDorMsg joined = new FtsAllaDor.FtsAllaDorMsg();
            joined.uri = 340;
            joined.joinAllaDorTeamResp = new FtsAllaDor.AllaDorResp();
            joined.joinAllaDorTeamResp.response = header(0, "");
            fromFightService(joined);
            assertEquals(View.VISIBLE, fight.findViewById(R.id.iv_enter_yellow_portrait).getVisibility());
            assertEquals(View.GONE, fight.findViewById(R.id.enter_battle_yellow).getVisibility());

            FtsAllaDor.FtsAllaDorMsg query = new FtsAllaDor.FtsAllaDorMsg();
            query.uri = 342;
            query.getAllaDorTeamResp = new FtsAllaDor.GetAllaDorTeamResp();
            query.getAllaDorTeamResp.response = header(0, "");
            fromFightService(query);
            assertEquals(View.GONE, fight.findViewById(R.id.iv_enter_yellow_portrait).getVisibility());
            assertEquals(View.VISIBLE, fight.findViewById(R.id.enter_battle_yellow).getVisibility());

            joined.joinAllaDorTeamResp.response = header(22, "");
            fromFightService(joined);
            assertEquals("活动时间小于10分钟，不能加入战队", LatestToast.text());
            assertFalse(LoveModelManager.getModel(FenreNiaFightModel.class).isInTeam());
        } finally {
            leaveFight(6721);
        }
    }

    /** The fight page asks for the dragon skill config when it starts; the answer names the skill a team's icon shows: the yellow team's own skill with its description, and for the green team with none yet the first skill still to unlock with its condition. */
    @Test
    public void theDragonSkillConfigNamesTheSkillATeamsIconShows() {
        IProtoMgr.svcDataSent().clear();
        View fight = openFight(6730, 6731).getView();
        try {
            assertTrue(String.valueOf(fightAsks()), fightAsks().contains(343));
            FtsAllaDor.FtsAllaDorMsg config = new FtsAllaDor.FtsAllaDorMsg();
            config.uri = 344;
            config.getAllaDorDragonSkillCfgResp = new FtsAllaDor.GetAllaDorDragonSkillCfgResp();
            config.getAllaDorDragonSkillCfgResp.response = header(0, "");
            config.getAllaDorDragonSkillCfgResp.dragonSkillCfg = new FtsAllaDor.AllaDorDragonSkillCfg[]{new FtsAllaDor.AllaDorDragonSkillCfg(), new FtsAllaDor.AllaDorDragonSkillCfg()};
            config.getAllaDorDragonSkillCfgResp.dragonSkillCfg[0].dragonSkillType = 1;
            config.getAllaDorDragonSkillCfgResp.dragonSkillCfg[0].name = "Gather";
            config.getAllaDorDragonSkillCfgResp.dragonSkillCfg[0].unlock = "seven in the team";
            config.getAllaDorDragonSkillCfgResp.dragonSkillCfg[1].dragonSkillType = 3;
            config.getAllaDorDragonSkillCfgResp.dragonSkillCfg[1].name = "Revive";
            config.getAllaDorDragonSkillCfgResp.dragonSkillCfg[1].desc = "a dead guest comes back";
            fromFightService(config);
            FtsAllaDor.AllaDorKeyInfo keyInfo = fighting(new FtsAllaDor.AllaDorGuestInfo[0], new FtsAllaDor.AllaDorGuestInfo[0]);
            keyInfo.leftSkillInfo = skill(3);
            keyInfo.rightSkillInfo = skill(0);
            fromFightService(keyInfo);

            fight.findViewById(R.id.iv_yellow_skill).performClick();
            fight.findViewById(R.id.iv_green_skill).performClick();
            idle();
            View yellow = fight.findViewById(R.id.cydemex_yellow_skill);
            assertEquals(View.VISIBLE, yellow.getVisibility());
            assertEquals("技能：Revive", text(yellow, R.id.tv_skill_name));
            assertEquals("a dead guest comes back", text(yellow, R.id.tv_skill_info));
            View green = fight.findViewById(R.id.cydemex_green_skill);
            assertEquals("待解锁技能：Gather", text(green, R.id.tv_skill_name));
            assertEquals("解锁条件：seven in the team", text(green, R.id.tv_skill_info));
        } finally {
            leaveFight(6731);
        }
    }

    /** A guest newly dead in the fight whose team holds the revive skill (type 3) brings up the room's gift guide for the guest's seat; a death in a team without it does not. */
    @Test
    public void aDeadGuestOfATeamThatCanReviveBringsUpTheGiftGuide() {
        openFight(6740, 6741);
        try {
            FtsAllaDor.AllaDorKeyInfo keyInfo = fighting(new FtsAllaDor.AllaDorGuestInfo[]{guest(501L, 0), guest(502L, 1)},
                    new FtsAllaDor.AllaDorGuestInfo[]{guest(601L, 4)});
            keyInfo.leftSkillInfo = skill(3);
            keyInfo.rightSkillInfo = skill(1);
            fromFightService(keyInfo);
            keyInfo.rightGuestInfo[0].deadStatus = 2;
            fromFightService(keyInfo);
            TextView guide = room.get().findViewById(R.id.tv_gift_guide);
            assertEquals(View.GONE, guide.getVisibility());

            keyInfo.leftGuestInfo[1].deadStatus = 2;
            fromFightService(keyInfo);
            assertEquals(View.VISIBLE, guide.getVisibility());
            assertEquals(room.get().getString(R.string.pk_gift_relive, 2), guide.getText().toString());
        } finally {
            leaveFight(6741);
        }
    }

    /** The key info's punishment shows on the panel, with its countdown at the punishment stage, and the fight's end (status 2 to 3) shows the result over the room until its animation ends; when the punishment stage closes (3 to 4) the room is told the punishment time is over and a later punishment is not drawn. */
    @Test
    public void thePunishmentShowsOnThePanelUntilThePunishmentTimeIsOver() throws InterruptedException {
        View fight = openFight(6750, 6751).getView();
        try {
            FtsAllaDor.AllaDorKeyInfo keyInfo = fighting(new FtsAllaDor.AllaDorGuestInfo[]{guest(501L, 0)}, new FtsAllaDor.AllaDorGuestInfo[0]);
            keyInfo.punishmentInfo = punishment("Sing", "sing a song");
            fromFightService(keyInfo);
            assertEquals(View.VISIBLE, fight.findViewById(R.id.chengfa_layout).getVisibility());
            assertEquals("本场惩罚: Sing", text(fight, R.id.chengfa_tip));
            assertEquals(View.GONE, fight.findViewById(R.id.countdown_num).getVisibility());

            keyInfo.status = 3;
            keyInfo.punishmentResult = new FtsAllaDor.PunishmentResult();
            keyInfo.punishmentResult.result = -1;
            keyInfo.punishmentResult.endTime = System.currentTimeMillis() / 1000 + 50;
            // the result's animation frames come as the clock advances (by default a whole animation runs at once)
            org.robolectric.shadows.ShadowChoreographer.setPaused(true);
            fromFightService(keyInfo);
            View result = room.get().findViewById(R.id.fight_anim_container);
            assertEquals(View.VISIBLE, result.getVisibility());
            View guests = result.findViewById(R.id.pk_result_person_view);
            assertTrue(guests instanceof com.duowan.cydemex.engagement.fight.view.FightResultView);
            // the result's animation (three seconds, parsed on the parser's thread) shows the guests' results from its 50th frame and takes the result away at its end
            boolean guestsShown = false;
            for (long end = System.currentTimeMillis() + 120000; result.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end; ) {
                Thread.sleep(5);
                org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
                guestsShown |= guests.getVisibility() == View.VISIBLE;
            }
            assertTrue(guestsShown);
            assertEquals(View.GONE, result.getVisibility());
            org.robolectric.shadows.ShadowChoreographer.setPaused(false);
            // the punishment countdown ticks each second, from a computation thread that a loaded machine may hold back for seconds
            for (int i = 0; i < 600 && fight.findViewById(R.id.countdown_num).getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(100);
                idle();
            }
            assertEquals(View.VISIBLE, fight.findViewById(R.id.countdown_num).getVisibility());

            keyInfo.status = 4;
            keyInfo.punishmentInfo = punishment("Dance", "dance a round");
            fromFightService(keyInfo);
            assertEquals("惩罚时间已结束", LatestToast.text());
            assertEquals("本场惩罚: Sing", text(fight, R.id.chengfa_tip));
        } finally {
            leaveFight(6751);
        }
    }

    /** At the punishment stage the MVP's tap on the turntable's centre asks the fight service to draw (once); the drawn punishment then shows on the panel. */
    @Test
    public void theMvpsSpinAsksForTheDrawAndTheDrawnPunishmentShowsOnThePanel() throws InterruptedException {
        View fight = openFight(6760, 6761).getView();
        try {
            FtsAllaDor.AllaDorKeyInfo keyInfo = fighting(new FtsAllaDor.AllaDorGuestInfo[]{guest(LoginApi.INSTANCE.getUid(), 0)}, new FtsAllaDor.AllaDorGuestInfo[0]);
            fromFightService(keyInfo);
            keyInfo.status = 3;
            keyInfo.punishmentInfo = punishment("Sing", "sing a song");
            keyInfo.punishmentResult = new FtsAllaDor.PunishmentResult();
            keyInfo.punishmentResult.result = -1;
            keyInfo.punishmentResult.uid = LoginApi.INSTANCE.getUid();
            keyInfo.punishmentResult.punishmentInfo = new FtsAllaDor.PunishmentInfo[]{
                    punishment("Dance", "dance a round"), punishment("Sing", "sing a song")};
            fromFightService(keyInfo);
            fight.findViewById(R.id.chengfa_layout).performClick();
            idle();
            Fragment turntable = room.get().getSupportFragmentManager().findFragmentByTag(TurnTableDialog.class.getSimpleName());
            ViewGroup cells = turntable.getView().findViewById(R.id.content);
            IProtoMgr.svcDataSent().clear();
            cells.getChildAt(4).performClick();
            cells.getChildAt(4).performClick();
            idle();
            assertEquals(Arrays.asList(358), fightAsks());

            keyInfo.punishmentResult.result = 0;
            fromFightService(keyInfo);
            // a drawn punishment is shown 2.5 s later, after the wheel has turned
            for (int i = 0; i < 600 && !text(fight, R.id.chengfa_tip).equals("本场惩罚: Dance"); i++) {
                Thread.sleep(100);
                idle();
            }
            assertEquals("本场惩罚: Dance", text(fight, R.id.chengfa_tip));
        } finally {
            leaveFight(6761);
        }
    }

    /** The answer to a guest's cancel: a yes tells it and asks for the candidates again; a queued guest's refusal with code 3 brings back the join button and tells the service's reason. */
    @Test
    public void theCancelAnswerIsToldAndARefusalBringsBackTheJoinButton() {
        View fight = openFight(6770, 6771).getView();
        try {
            FtsAllaDor.FtsAllaDorMsg left = new FtsAllaDor.FtsAllaDorMsg();
            left.uri = 304;
            left.leaveAllaDorActivityResp = new FtsAllaDor.AllaDorResp();
            left.leaveAllaDorActivityResp.response = header(0, "");
            IProtoMgr.svcDataSent().clear();
            fromFightService(left);
            assertEquals(" 取消成功", LatestToast.text());
            assertEquals(Arrays.asList(305), fightAsks());

            FtsAllaDor.FtsAllaDorMsg queued = new FtsAllaDor.FtsAllaDorMsg();
            queued.uri = 307;
            queued.allaDorCandidatesBroadcast = new FtsAllaDor.AllaDorCandidates();
            queued.allaDorCandidatesBroadcast.male = new long[]{LoginApi.INSTANCE.getUid()};
            fromFightService(queued);
            assertEquals(View.GONE, fight.findViewById(R.id.engagement_main_join).getVisibility());
            left.leaveAllaDorActivityResp.response = header(3, "busy");
            fromFightService(left);
            assertEquals(" 取消失败busy", LatestToast.text());
            assertEquals(View.VISIBLE, fight.findViewById(R.id.engagement_main_join).getVisibility());
        } finally {
            leaveFight(6771);
        }
    }
}
