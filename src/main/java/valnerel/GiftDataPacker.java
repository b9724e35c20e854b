/*
 * Builds a little-endian binary packet carrying a gift's prop id and description. packGiftData
 * sizes the buffer exactly, resets position, then writes the fields in order through the add
 * helpers. Each helper writes at position and advances it, after logging its name and arguments
 * through LogInjectManager. Buffer and position are instance state, so one packer cannot build two
 * packets at once.
 */
package valnerel;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public class GiftDataPacker {
    byte[] buffer; int position = 0;

    private void addBytes(byte[] arr) {
        LogInjectManager.info("Inject_ValneRelPacker", new Object[]{"addBytes", arr});

        // Copies arr into the buffer at position, byte by byte; an arr longer than the space left
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < arr.length; i++) {
            buffer[position + i] = arr[i];
        }
        position += arr.length;
    }

    private void addInt16(int value) {
        LogInjectManager.info("Inject_ValneRelPacker", new Object[]{"addInt16", value});

        // Keeps only the low two bytes of value; for example, 0x12345 is written as 0x45 then
        // 0x23.
        addUint(value, 2);
    }

    private void addInt32(long value) {
        LogInjectManager.info("Inject_ValneRelPacker", new Object[]{"addInt32", value});


        addUint(value, 4);
    }

    // writes the lowest len bytes of value, little-endian
    private void addUint(long value, int len) {
        LogInjectManager.info("Inject_ValneRelPacker", new Object[]{"addUint", value, len});

        for(int i = 0; i < len; i++) {
            buffer[position++] = (byte)((value >> (i * 8)) & 0xFF);
        }
    }

    private void addUint8(long value) {
        LogInjectManager.info("Inject_ValneRelPacker", new Object[]{"addUint8", value});

        addUint(value, 1);
    }

    public byte[] packGiftData(final int propId, final String discription) {
        LogInjectManager.info("Inject_ValneRelPacker", new Object[]{"packGiftData", propId, discription});


        // getBytes() uses the platform default charset, so the length counted is the encoded byte
        // count, not the character count.
        byte[] tmpBuff = discription.getBytes();
        // 4 + 4 + 2 + 1 + 2 + 2 header bytes, a 4-byte payload length, then the payload
        int packLen = 4 + 4 + 2 + 1 + 2 + 2 + 4 + tmpBuff.length;
        buffer = new byte[packLen];
        position = 0;
        // The total length, which counts these 4 bytes too; for example, a 3-byte description
        // gives 4+4+2+1+2+2+4+3 = 22.
        addInt32(packLen);
        addInt32(0xF0E0F163L);
        addInt16(200);
        addUint8(1);
        addInt16(115);
        // propId is written as 2 bytes, so only its low 16 bits survive.
        addInt16(propId);
        // The length prefix is what lets a reader find where the description ends.
        addInt32(tmpBuff.length);
        addBytes(tmpBuff);

        return buffer;

    }
}
