/*
 * Checks PacketBuilder's exact byte layout for a five-byte payload, and checks that PacketParser
 * strips it back off.
 */
package packet;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class PacketTest {

    @Test
    public void builtPacketCarriesHeaderAndGivesBackItsPayload() {
        byte[] payload = {7, 8, 9, 10, 11};
        // 17 = a 12-byte header + the 5-byte payload. Multi-byte fields are little-endian, so
        // length 17 is 17,0,0,0 and payload length 5 is 5,0.
        byte[] packet = new PacketBuilder().build(0x010203, payload);
        // length 17, uri shifted over the 0x63 marker, 200, payload length, payload
        assertArrayEquals(new byte[] {17, 0, 0, 0, 0x63, 3, 2, 1, (byte) 200, 0, 5, 0, 7, 8, 9, 10, 11}, packet);
        assertArrayEquals(payload, new PacketParser().extractPayload(packet));
    }
}
