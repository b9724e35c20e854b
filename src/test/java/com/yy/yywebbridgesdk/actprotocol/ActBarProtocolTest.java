/*
 * Round-trips the act bar query packer through the info reply parser, and checks that a short
 * reply throws. The reply is built by hand: a channel string, an open flag of 1, the query's own
 * bytes, and a trailing 0. The test expects the query's bytes to parse as the reply's int and URL
 * maps. These include a terminal of 2 that the packer adds, and 3000000000, above
 * Integer.MAX_VALUE, coming back whole.
 */
package com.yy.yywebbridgesdk.actprotocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.duowan.cydemex.publess.yyprotocol.core.Pack;
import com.duowan.cydemex.publess.yyprotocol.core.Uint32;
import com.duowan.cydemex.publess.yyprotocol.core.UnpackException;
import com.yy.yywebbridgesdk.actprotocol.protocol.ActBarProtocol;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import org.junit.Test;

public class ActBarProtocolTest {

    @Test
    public void queryMapsReadBackInTheInfoReply() throws Exception {
        byte[] query = ActBarProtoParser.instance().packgeQueryActBarInfoData(10L, 3000000000L, null,
                Collections.singletonMap("notice", "http://notice"));
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        reply.write(new Pack().push("频道").push(new Uint32(1)).toBytes());
        reply.write(query);
        // Read as the reply's last field, this zero is expected to leave mData empty.
        reply.write(new Pack().push(new Uint32(0)).toBytes());

        ActBarProtocol.PBaseInfoResp info = ActBarProtoParser.instance().parseActBarInfoRespData(reply.toByteArray());
        assertEquals("频道", info.sChannelInfoStr);
        assertEquals(1L, info.isActOpen.longValue());
        assertEquals(3000000000L, info.mIntInfo.get("subSid").longValue());
        assertEquals(2L, info.mIntInfo.get("terminal").longValue());
        assertEquals("http://notice", info.mUrlMap.get("notice"));
        assertTrue(info.mData.isEmpty());
    }

    @Test(expected = UnpackException.class)
    public void truncatedReplyIsRefused() {
        // Only the channel string is present, so reading the next field is expected to throw.
        ActBarProtoParser.instance().parseActBarInfoRespData(new Pack().push("频道").toBytes());
    }
}
