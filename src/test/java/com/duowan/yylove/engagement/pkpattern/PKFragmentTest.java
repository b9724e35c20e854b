package com.duowan.yylove.engagement.pkpattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.ClassicRoomTestBase;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.engagement.pkpattern.PKAvatar;
import com.duowan.cydemex.playmodel.engagement.event.OnActivityKeyInfoUpdate_EventArgs;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.cydemex.protocol.nano.Yyfriend;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.RxBus;

import org.junit.Test;

/** The team PK room page (PKFragment, the room's template for play type 2): the room's key info seats its guests in the PK seats. */
public class PKFragmentTest extends ClassicRoomTestBase {
    public PKFragmentTest() {
        super("13800000231");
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

            Yyfriend.ActivityKeyInfo keyInfo = new Yyfriend.ActivityKeyInfo().setActivityStatus(1);
            keyInfo.guestSeatInfo = new Yyfriend.GuestSeatInfo[]{
                    new Yyfriend.GuestSeatInfo().setUid(LoginApi.INSTANCE.getUid()).setPosition(0),
                    new Yyfriend.GuestSeatInfo().setUid(4242L).setPosition(5)};
            ((RxBus) EventApi.getPluginBus("yylovemodel")).post(new OnActivityKeyInfoUpdate_EventArgs(keyInfo));
            idle();

            PKAvatar mine = pk.getView().findViewById(R.id.pk_seat1);
            PKAvatar theirs = pk.getView().findViewById(R.id.pk_seat6);
            assertEquals(LoginApi.INSTANCE.getUid(), mine.getUid());
            assertEquals(room.getString(R.string.engagement_me), mine.getName());
            assertEquals(4242L, theirs.getUid());
            assertTrue(theirs.isEnabled());
        } finally {
            gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":6601},\"game_type\":0}", true);
        }
    }
}
