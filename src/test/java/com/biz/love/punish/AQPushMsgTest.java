/*
 * Builds a little-endian push packet by hand and checks that AQPushMsg.unString reads back its
 * four strings. The packet is a 10-byte header (total length int, an int, a short) and then the
 * body. The body starts with 9 bytes (two zero ints and a zero byte), followed by the four
 * length-prefixed UTF-8 strings.
 */
package com.biz.love.punish;

import static org.junit.Assert.assertEquals;

import com.yy.mobile.yyprotocol.core.ProtocolReader;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The punishment service's push as PunishChannelModel reads it: header, system header, four strings. */
public class AQPushMsgTest {
    /**
     * Writes a 2-byte little-endian byte count and then the UTF-8 bytes. For example, "json" takes
     * 2 + 4 = 6 bytes. The count is of bytes, not characters.
     */
    private static byte[] str(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(2 + b.length).order(ByteOrder.LITTLE_ENDIAN).putShort((short) b.length).put(b).array();
    }

    @Test
    public void pushPacketDecodesIntoItsFourFields() throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN).putInt(0).putInt(0).put((byte) 0).array());
        body.write(str("aqService"));
        body.write(str("GPFlowMsg"));
        body.write(str("json"));
        body.write(str("{\"notifymsg\":\"stop\"}"));
        // The first int counts the whole packet, header included. The body is 9 + 11 + 11 + 6 + 22
        // = 59 bytes, so the length written is 69.
        byte[] packet = ByteBuffer.allocate(10 + body.size()).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(10 + body.size()).putInt(25600231).putShort((short) 200).put(body.toByteArray()).array();

        AQPushMsg msg = new AQPushMsg();
        msg.unString(new ProtocolReader(packet));
        assertEquals("aqService", msg.getServName());
        assertEquals("GPFlowMsg", msg.getFuncName());
        assertEquals("json", msg.getPrototype());
        assertEquals("{\"notifymsg\":\"stop\"}", msg.getPayload());
    }
}
