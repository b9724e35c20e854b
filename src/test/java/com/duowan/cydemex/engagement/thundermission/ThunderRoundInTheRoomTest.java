package com.duowan.cydemex.engagement.thundermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.ClassicRoomTestBase;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.gift.ClassicRoomGiftTest;
import com.duowan.cydemex.protocol.nano.Yyfriend;
import com.duowan.cydemex.svgaplay.SVGACallbacks;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The thunder round in the classic room, the user its compere or a guest seated in the round's group: the engagement service's key info (857) carries the round, the
 * native core's notice 104 picks the question; the pick animation plays and ends, then the question shows.
 */
public class ThunderRoundInTheRoomTest extends ClassicRoomTestBase {
    private final List<Integer> finished = new ArrayList<>();
    private final SVGACallbacks.OnSvgaFinishListener finishes = player -> finished.add(player == null ? 0 : player.getId());

    public ThunderRoundInTheRoomTest() {
        super("13800000420");
    }

    @Before
    public void noRoundYet() {
        GlobalAppManager.getModel(ThunderQuestionModel.class).clearAllCache();
    }

    @After
    public void endTheRound() throws Exception {
        keyInfo(null);
        ClassicRoomGiftTest.gameCenterState(null);
        GlobalAppManager.getModel(ThunderQuestionModel.class).clearAllCache();
    }

    /** The compere's room, its first-entry question check past (it runs 1.5 s after the room shows). */
    private EngagementMainActivity comperesRoom(long sid) throws Exception {
        return room(sid, LoginApi.INSTANCE.getUid());
    }

    private EngagementMainActivity room(long sid, long compere) throws Exception {
        EngagementMainActivity room = enterRoom(sid, sid + 1);
        ClassicRoomGiftTest.gameCenterState(new com.duowan.mobile.dispatcher.model.RoomInfoUpdateCast(0,
                new com.duowan.mobile.dispatcher.model.RoomInfo(sid, sid + 1), 1, 0,
                new com.duowan.mobile.dispatcher.model.CompereUid(compere), null, 0));
        advance(2000);
        NotificationCenter.INSTANCE.addObserver(finishes);
        return room;
    }

    /** The engagement service's key info push (857) with the user as compere: the activity started in a thunder round of group 1 with the question (null: no activity, no round). */
    private static void keyInfo(Yyfriend.ThunderQuestionInfo question) throws Exception {
        keyInfo(LoginApi.INSTANCE.getUid(), question);
    }

    /** The same push with another compere and the user seated on seat 1 in group 1 (the seat as the service writes it, Yyfriend's seat message). */
    private static void keyInfo(long compere, Yyfriend.ThunderQuestionInfo question) throws Exception {
        app.proto.KeyInfo3 keyInfo = new app.proto.KeyInfo3();
        keyInfo.compere = new app.proto.Int64UInt32Message();
        keyInfo.compere.first = compere;
        if (compere != LoginApi.INSTANCE.getUid()) {
            keyInfo.guestSeats = new app.proto.SessionReport[] {new app.proto.SessionReport(), com.google.protobuf.nano.MessageNano.mergeFrom(new app.proto.SessionReport(),
                    com.google.protobuf.nano.MessageNano.toByteArray(new Yyfriend.GuestSeatInfo().setUid(LoginApi.INSTANCE.getUid()).setPosition(1).setGroupId(1)))};
        }
        keyInfo.activityStatus = question == null ? 0 : 1;
        if (question != null) {
            Yyfriend.GrabLoveNewThunder thunder = new Yyfriend.GrabLoveNewThunder().setThunderId(7).setGroupId(1);
            thunder.thunderQuestionInfo = question;
            keyInfo.grabLoveActivityInfo = new Yyfriend.GrabLoveActivityInfo().setGrabLoveType(3).setGrabLoveStatus(1);
            keyInfo.grabLoveActivityInfo.grabLoveNewThunder = thunder;
        }
        app.proto.MakeFriendsPacket packet = new app.proto.MakeFriendsPacket();
        packet.setUri(857);
        packet.wrapper = new proto.KeyInfoHolder();
        packet.wrapper.keyInfo = keyInfo;
        datachannel.DataResponse response = new datachannel.DataResponse();
        response.setPayload(new app.svc.SvcDataResponse(com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp.MakeFriends.getAppid(),
                new packet.PacketBuilder().build(857, com.google.protobuf.nano.MessageNano.toByteArray(packet))));
        com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getModelNullable(com.duowan.cydemex.playmodel.engagement.LoveEngagementModel.class).onDataRecv(response);
        idle();
    }

    private static void pickQuestionNotice() {
        nativemap.java.Core.onNativeEvent(104, new byte[0]);
    }

    /** Advances the clock by steps (a looping animation never lets the looper idle), giving the parser's thread time. */
    private static void advance(long ms) throws InterruptedException {
        for (long done = 0; done < ms; done += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
        }
    }

    /** The question panel showing in the room's mission layer, or null. */
    private static View shownQuestion(EngagementMainActivity room) {
        View content = room.mMissionContainer.findViewById(R.id.tv_content);
        return content != null && content.isShown() ? content : null;
    }

    @Test
    public void aPickedQuestionShowsAfterThePickAnimation() throws Exception {
        EngagementMainActivity room = comperesRoom(6700);
        keyInfo(new Yyfriend.ThunderQuestionInfo().setQuestionId(501).setQuestionType(0).setTypeName("长句")
                .setTitleName("read it").setQuestion("the quick brown fox").setAnswerTime(30));
        pickQuestionNotice();
        // animation frames come as the clock advances (by default a whole animation runs at once)
        ShadowChoreographer.setPaused(true);

        // the compere sees the pick animation after the others' wait (3.5 s), then the question
        ViewGroup content = room.findViewById(android.R.id.content);
        advanceUntil(() -> findPlayer(content) != null);
        com.opensource.svgaplayer.SVGAPlayer playing = findPlayer(content);
        assertTrue("the pick animation plays", playing != null && playing.getId() == R.raw.fanpai && playing.isAnimating());
        assertNull(shownQuestion(room));
        advanceUntil(() -> shownQuestion(room) != null);
        assertTrue(finished.toString(), finished.contains(R.raw.fanpai));
        assertEquals("the quick brown fox", ((TextView) shownQuestion(room)).getText().toString());
    }

    @Test
    public void aGuestSeatedInTheRoundsGroupGetsTheThunderGroupsPath() throws Exception {
        room(6720, 777L);
        keyInfo(777L, new Yyfriend.ThunderQuestionInfo().setQuestionId(601).setQuestionType(0).setTypeName("长句")
                .setTitleName("read it").setQuestion("the quick brown fox").setAnswerTime(30));
        pickQuestionNotice();
        ShadowChoreographer.setPaused(true);

        // the shuffle and the pick (each plays as its parse ends); others see the pick alone
        advanceUntil(() -> finished.size() == 2);
        assertTrue(finished.toString(), finished.contains(R.raw.xipai) && finished.contains(R.raw.fanpai));
        assertEquals(LoginApi.INSTANCE.getUid(), ThunderMissionModel.getThunderGuests().get(0).uid);
    }

    @Test
    public void aRoundWhoseQuestionIdIsZeroShowsNoQuestion() throws Exception {
        EngagementMainActivity room = comperesRoom(6710);
        keyInfo(new Yyfriend.ThunderQuestionInfo().setQuestionId(0).setQuestionType(0).setQuestion("not yet"));
        pickQuestionNotice();
        advance(6000);
        assertEquals(new ArrayList<Integer>(), finished);
        assertNull(findPlayer(room.findViewById(android.R.id.content)));
        assertNull(shownQuestion(room));
    }

    private static com.opensource.svgaplayer.SVGAPlayer findPlayer(View view) {
        if (view instanceof com.opensource.svgaplayer.SVGAPlayer) return (com.opensource.svgaplayer.SVGAPlayer) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                com.opensource.svgaplayer.SVGAPlayer found = findPlayer(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
