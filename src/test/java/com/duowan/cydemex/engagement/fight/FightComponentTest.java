package com.duowan.cydemex.engagement.fight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp;
import com.duowan.cydemex.engagement.ClassicRoomTestBase;
import com.duowan.cydemex.engagement.EngagementMainActivity;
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
        byte[] packet = LoveModelManager.getModel(FenreNiaFightModel.class).packData(new UriSvcModel.UriPbData(300, msg));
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

    @Test
    public void theKeyInfoSeatsTheFightAndItsPunishmentOpensTheTurntable() {
        EngagementMainActivity room = enterRoom(6700, 6701);
        GameCenterModel gameCenter = LoveModelManager.getModel(GameCenterModel.class);
        try {
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":6701},\"game_type\":7}", true);
            idle();
            Fragment fight = room.getSupportFragmentManager().findFragmentById(R.id.engagement_main_scene);
            assertTrue(String.valueOf(fight), fight instanceof FightComponent);

            FtsAllaDor.AllaDorKeyInfo keyInfo = new FtsAllaDor.AllaDorKeyInfo();
            keyInfo.status = 2;
            keyInfo.startTime = (int) (System.currentTimeMillis() / 1000);
            keyInfo.duration = 300;
            keyInfo.matchedInfo = new FtsAllaDor.AllaDorChannelInfo();
            keyInfo.leftGuestInfo = new FtsAllaDor.AllaDorGuestInfo[]{guest(LoginApi.INSTANCE.getUid(), 0)};
            keyInfo.rightGuestInfo = new FtsAllaDor.AllaDorGuestInfo[]{guest(4242L, 4)};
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

            Fragment turntable = room.getSupportFragmentManager().findFragmentByTag(TurnTableDialog.class.getSimpleName());
            assertTrue(String.valueOf(turntable), turntable instanceof TurnTableDialog);
            assertTrue(((DialogFragment) turntable).getDialog().isShowing());
            assertEquals("sing a song", ((TextView) turntable.getView().findViewById(R.id.desc)).getText().toString());
        } finally {
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":6701},\"game_type\":0}", true);
        }
    }
}
