/*
 * Checks that CydeMexTypesWrapperKt.wrap turns a wire ActivityKeyInfo into the native-map Types.
 * The message is first encoded and parsed, so the wrapper sees parsed values. The test covers enum
 * mapping, unsigned widening and the server time that the caller passes in.
 */
package com.ixrozo.model;

import static org.junit.Assert.assertEquals;

import com.duowan.cydemex.protocol.nano.Yyfriend;
import com.google.protobuf.nano.MessageNano;

import nativemap.java.Types;

import org.junit.Test;

public class TypesWrapperTest {

    @Test
    public void keyInfoFromTheWireBecomesTheNativeMapTypes() throws Exception {
        // The uid 3000000000 does not fit in a signed int. Charm -1 comes back as 4294967295, so
        // the wrapper is expected to read charm as unsigned 32-bit.
        Yyfriend.GuestSeatInfo seat = new Yyfriend.GuestSeatInfo().setUid(3000000000L).setCharm(-1).setSex(1)
                .setSeatStatus(1).setPublished(1);
        Yyfriend.GrabLoveActivityInfo grabLove = new Yyfriend.GrabLoveActivityInfo().setGrabLoveType(2)
                .setGrabLoveStatus(1).setRemainDuration(30);
        Yyfriend.ActivityKeyInfo keyInfo = new Yyfriend.ActivityKeyInfo().setActivityStatus(1).setSerialNo(7);
        keyInfo.guestSeatInfo = new Yyfriend.GuestSeatInfo[] {seat};
        keyInfo.grabLoveActivityInfo = grabLove;
        Yyfriend.FriendsTemplate sent = new Yyfriend.FriendsTemplate();
        sent.uri = 857;
        sent.keyInfoBroadcast = new Yyfriend.KeyInfoBroadcast();
        sent.keyInfoBroadcast.activityKeyInfo = keyInfo;

        // Encoding and then parsing gives the wrapper the decoded form, not the object that was
        // built.
        Yyfriend.FriendsTemplate got = Yyfriend.FriendsTemplate.parseFrom(MessageNano.toByteArray(sent));
        // The second argument, 99, is expected to end up as grabLoveActivityInfo.serverTime.
        Types.SActivityKeyInfo info = CydeMexTypesWrapperKt.wrap(got.keyInfoBroadcast.activityKeyInfo, 99L);

        assertEquals(Types.TActivityStatus.EActivityStarted, info.activityStatus);
        assertEquals(7L, info.serialNo);
        Types.SGuestSeatInfo guest = info.guestSeatInfo.get(0);
        assertEquals(3000000000L, guest.uid);
        assertEquals(4294967295L, guest.charm);
        assertEquals(Types.TSex.EMale, guest.sex);
        assertEquals(Types.TSeatStatus.ESeatOccupied, guest.seatStatus);
        assertEquals(true, guest.published);
        // The template type is expected to come from grabLoveType 2.
        assertEquals(Types.TTemplateType.ETemplateTypeMidaTia, info.templateType);
        assertEquals(Types.TGrabLoveStatus.EGrabLoveStatusStart, info.grabLoveStatus);
        assertEquals(30L, info.grabLoveRemainTime);
        assertEquals(99L, info.grabLoveActivityInfo.serverTime);
    }
}
