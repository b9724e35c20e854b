/*
 * Checks that the favourite-room model hands an add-favourite answer only to the callback of the
 * request it answers. Each test sends one request, then feeds encoded answers straight into
 * onReceive. Each answer's header seqid is set from the callback's hashCode, so the tests expect
 * the model to key each pending request by that value and by the SmallRoomPlugin app id. Observers
 * are removed after each test so no callback carries over to the next one.
 */
package com.ixrozo.model;

import static org.junit.Assert.assertEquals;

import com.duowan.cydemex.protocol.nano.FtsCommon;
import com.duowan.cydemex.protocol.nano.FtsPlugin;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import com.google.protobuf.nano.MessageNano;
import com.yy.androidlib.util.notification.NotificationCenter;

import nativemap.java.Types;
import nativemap.java.callback.SmallRoomPluginModelCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The favourite-room model (made by the start's model factory): the service's answer reaches the caller of the request it answers. */
@RunWith(RobolectricTestRunner.class)
public class NewSmallRoomPluginModelTest {

    @Before
    public void models() {
        // Creates the models, this one among them, before each test, so getInstance has something
        // to return.
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheObservers() {
        NotificationCenter.INSTANCE.removeAll();
    }

    /**
     * Builds an encoded uri 6402 answer whose room ssid is always sid + 1; sid 5000 gives
     * 5000/5001, the room the request sent.
     */
    private static byte[] addAnswer(long seqid, int code, long sid) {
        FtsPlugin.FtsValneRel answer = new FtsPlugin.FtsValneRel();
        answer.uri = 6402;
        answer.header = new FtsCommon.PHeader().setSeqid(seqid);
        answer.header.result = new FtsCommon.Result();
        answer.header.result.code = code;
        answer.addFavoriteRoomRes = new FtsPlugin.PAddFavoriteRoomRes().setFavoriteType(1);
        answer.addFavoriteRoomRes.roomid = new FtsCommon.RoomId().setSid(sid).setSsid(sid + 1);
        return MessageNano.toByteArray(answer);
    }

    /** An add-favourite answer (uri 6402) reaches the callback whose request it answers (by the header's seqid), and no other. */
    @Test
    public void anAddFavouriteAnswerReachesItsRequestsCallback() {
        NewSmallRoomPluginModel model = NewSmallRoomPluginModel.getInstance();
        List<String> results = new ArrayList<>();
        SmallRoomPluginModelCallback.SendAddFavoriteRoomReqCallback caller =
                (code, room, type) -> results.add(code + " " + room.sid + "/" + room.ssid + " " + type);
        Types.SRoomId room = new Types.SRoomId();
        room.sid = 5000;
        room.ssid = 5001;
        model.sendAddFavoriteRoomReq(room, 42L, Types.TFavoriteType.EFavoriteTypeRoom, caller);

        int app = SvcApp.SmallRoomPlugin.getAppid();
        // A seqid one above the callback's hashCode matches no pending request, so nothing may be
        // delivered.
        model.onReceive(app, addAnswer(caller.hashCode() + 1L, 0, 5000));
        // The right seqid on another app id must also be ignored.
        model.onReceive(app + 1, addAnswer(caller.hashCode(), 0, 5000));
        // The only answer that matches on both app id and seqid.
        model.onReceive(app, addAnswer(caller.hashCode(), 0, 5000));

        assertEquals(1, results.size());
        // Result code 0 passes through TRoomResultType.valueOf, and the answer's favourite type 1
        // is expected back as EFavoriteTypeRoom.
        assertEquals(Types.TRoomResultType.valueOf(0) + " 5000/5001 " + Types.TFavoriteType.EFavoriteTypeRoom, results.get(0));
    }

    /** An answer that comes again is delivered only once: its request's callback is dropped after the first. */
    @Test
    public void aRepeatedAnswerReachesItsCallbackOnlyOnce() {
        NewSmallRoomPluginModel model = NewSmallRoomPluginModel.getInstance();
        List<String> results = new ArrayList<>();
        SmallRoomPluginModelCallback.SendAddFavoriteRoomReqCallback caller = (code, room, type) -> results.add(code + " " + room.sid);
        Types.SRoomId room = new Types.SRoomId();
        room.sid = 6000;
        room.ssid = 6001;
        model.sendAddFavoriteRoomReq(room, 42L, Types.TFavoriteType.EFavoriteTypeRoom, caller);

        int app = SvcApp.SmallRoomPlugin.getAppid();
        model.onReceive(app, addAnswer(caller.hashCode(), 0, 6000));
        // The second copy finds no callback, because the first delivery removed it.
        model.onReceive(app, addAnswer(caller.hashCode(), 0, 6000));
        assertEquals(1, results.size());
    }
}
