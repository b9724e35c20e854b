/*
 * Returns a copy of everything after the 12-byte header. The header fields are not read.
 */
package packet;

public class PacketParser {
    byte[] payload;
    int offset = 0;

    public byte[] extractPayload(byte[] bytes) {
        int length = bytes.length - 12;
        payload = new byte[length];
        System.arraycopy(bytes, 12, payload, 0, length);
        return payload;
    }
}
