/*
 * Writes a packet: a 12-byte little-endian header followed by the payload.
 */
package packet;

public class PacketBuilder {
    private byte[] data;
    private int offset = 0;

    private void writeBytes(byte[] values) {
        for (int i = 0; i < values.length; i++) {
            data[offset + i] = values[i];
        }
        offset += values.length;
    }

    /**
     * Writes the low `length` bytes of value, least significant first. For example, 0x0102 with
     * length 2 gives 02 01.
     */
    private void writeUnsigned(long value, int length) {
        for (int i = 0; i < length; i++) {
            data[offset++] = (byte) ((value >> (i * 8)) & 0xFFL);
        }
    }

    private void writeShort(int value) {
        writeUnsigned(value, 2);
    }

    private void writeInt(long value) {
        writeUnsigned(value, 4);
    }

    /**
     * Builds a new packet.
     *
     * @param uri - packet uri
     * @param payload - packet payload
     * @return bytes
     */
    public byte[] build(int uri, byte[] payload) {
        // The total includes the header. A 5-byte payload gives 17, stored as 11 00 00 00.
        int length = payload.length + 12;
        data = new byte[length];
        // offset is reset so that one builder can be reused for many packets.
        offset = 0;

        writeInt(length);
        int perform = 0x63;
        writeInt((uri << 8) | perform);
        writeShort(200);
        // Only the low 16 bits of the payload length are written.
        writeShort(payload.length);
        writeBytes(payload);
        return data;
    }
}
