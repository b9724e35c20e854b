/*
 * Round-trip tests for the packet layer: bytes are built with ProtoPacket's push methods or a
 * request's marshall, then read back with pop methods or an event's unmarshall. Because nothing on
 * the wire marks the fields, the read order must match the write order exactly. The cases cover a
 * collection and a map, non-ASCII strings, a unicast request wrapped and unwrapped by ProtoHelper,
 * a nested reader sharing one ByteBuffer, and a marshallable nested after header fields.
 */
package com.im.protocol;

import static org.junit.Assert.assertEquals;

import com.im.outlet.utils.ProtoHelper;
import com.im.protobase.ProtoPacket;
import com.im.protocol.base.ImAppChannelProtocol;
import com.im.protocol.base.ImChatProtocol;
import com.im.protocol.channel.ImChannelEvent;
import com.im.protocol.channel.chat.ImChatEvent;
import com.im.protocol.channel.uinfo.ImUserInfoRequest;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class ImPacketTest {

    @Test
    public void requestWritesItsCollectionAndMapForTheReaderToGetBack() {
        ImUserInfoRequest.ImReqGetBatchUserBaseInfo request = new ImUserInfoRequest.ImReqGetBatchUserBaseInfo(
                Arrays.asList(7, 8), Collections.singletonMap(1, "来自房间"));
        // The request reports module 100 and request type 0x0c (12).
        assertEquals(100, request.modType());
        assertEquals(0x0c, request.reqType());
        ProtoPacket read = new ProtoPacket();
        read.unmarshall(request.marshall());
        // Popped in push order: the uid collection first, then the context map.
        Collection<Integer> uids = read.popCollection(java.util.ArrayList.class, Integer.class);
        Map<Integer, String> context = read.popMap(Integer.class, String.class);
        assertEquals(Arrays.asList(7, 8), uids);
        assertEquals("来自房间", context.get(1));
    }

    @Test
    public void eventReadsItsFieldsInTheOrderTheyWereWritten() {
        ProtoPacket sent = new ProtoPacket();
        // Pushed in the order the event reads its fields: uid, text, sendBuddy, parm.
        sent.pushInt(-5);
        sent.pushString16("你好");
        sent.pushBool(true);
        sent.pushInt(9);
        ImChannelEvent.ImEvtChatText event = new ImChannelEvent.ImEvtChatText();
        event.unmarshall(sent.marshall());
        assertEquals(-5, event.uid);
        assertEquals("你好", event.text);
        assertEquals(true, event.sendBuddy);
        assertEquals(9, event.parm);
        assertEquals(ImChannelEvent.evtType.MSG_IM_CHANNEL_ONTEXT, event.eventType());
    }

    @Test
    public void unicastRequestComesBackOutOfItsShuck() {
        // 3000000000 is above the int range; as 32 bits it reads back as 3000000000 − 4294967296 =
        // −1294967296.
        byte[] wire = ProtoHelper.serializeUnicastReq(
                new ProtoHelper.ImReqGetUserChannelState(3000000000L, 77L, Arrays.asList(5L, 6L)));
        ProtoPacket back = ProtoHelper.deSerializeUnicastRes(wire);
        // reqSize 2 counts the two uids in the list.
        assertEquals("myUid: -1294967296 taskId: 77 reqSize: 2", back.toString());
    }

    @Test
    public void nestedPacketReadsFromTheSharedBufferAndLongStringsSurvive() {
        // The length is above 32767, the largest signed 16-bit value, so this checks that such a
        // string comes back whole.
        char[] longText = new char[40000];
        Arrays.fill(longText, 'u');
        ProtoPacket sent = new ProtoPacket();
        sent.pushCollection(Arrays.asList("http://a", new String(longText)), String.class);
        sent.pushInt(77);
        // One shared buffer lets the next read start where the nested unmarshall stopped.
        ByteBuffer buffer = ByteBuffer.wrap(sent.marshall());
        ImAppChannelProtocol.ImMphonePhotoUrls urls = new ImAppChannelProtocol.ImMphonePhotoUrls();
        urls.unmarshall(buffer);
        assertEquals("http://a", urls.mUrls.get(0));
        assertEquals(40000, urls.mUrls.get(1).length());
        // Reading 77 here shows the nested reader consumed exactly the collection's bytes and no
        // more.
        assertEquals(77, buffer.getInt());
    }

    @Test
    public void groupTextNestedInAnEventIsReadBack() {
        ImChatProtocol.ClientGChatTextFormat text = new ImChatProtocol.ClientGChatTextFormat();
        text.mMsgtext = "大家好";
        text.mNickname = "nick";
        text.mExtMsg = Collections.singletonMap(1, "ext");
        ProtoPacket sent = new ProtoPacket();
        // Four ints and then an int64 fill the fields the event reads before its nested text;
        // their values are not checked.
        for (int header = 0; header < 4; header++) {
            sent.pushInt(header);
        }
        sent.pushInt64(15L);
        sent.pushMarshallable(text);
        ImChatEvent.ImEvtGChatMutalLoginSyncMsg event = new ImChatEvent.ImEvtGChatMutalLoginSyncMsg();
        event.unmarshall(sent.marshall());
        assertEquals("大家好", event.mClientMsg.mMsgtext);
        assertEquals("nick", event.mClientMsg.mNickname);
        assertEquals("ext", event.mClientMsg.mExtMsg.get(1));
    }
}
