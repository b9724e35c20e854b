/*
 * Reads fields back from a little-endian byte packet by advancing a shared position through
 * buffer. unpackGiftData must be called first: it installs the array, resets position and reads
 * the leading header fields, and later pops continue from where it stopped. Reads guarded by
 * checkRemaining throw IndexOutOfBoundsException instead of running past the end.
 */
package valnerel;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.repository.JsonHelper;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class GiftDataUnpacker {
    byte[] buffer; int position = 0;

    @SuppressWarnings("unchecked")
    public <T> T popJsonObject(Class<T> cla) {

        LogInjectManager.info("Inject_ValneRelUnpacker", new Object[]{"popJsonObject", cla});

        // A 4-byte length prefix is followed by that many bytes, which are parsed as UTF-8 JSON
        // into cla.
        long rawLen = popUint(4);
        // Checked as a long before the int cast, so a prefix above Integer.MAX_VALUE is rejected
        // instead of wrapping to a negative length.
        checkRemaining(rawLen);
        int len = (int)rawLen;
        InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(buffer, position, len), Charset.forName("UTF-8"));
        position += len;
        return (T) JsonHelper.fromReader(reader, cla);
    }

    public String popStr16() {
        LogInjectManager.info("Inject_ValneRelUnpacker", new Object[]{"popStr16"});
        // A 2-byte length (0 to 65535) is followed by that many bytes.
        int appLen = (int)popUint(2);
        checkRemaining(appLen);
        byte[] buff = new byte[appLen];
        System.arraycopy(buffer, position, buff, 0, appLen);
        position += appLen;
        return new String(buff);
    }

    // reads len bytes as an unsigned little-endian value
    public long popUint(int len) {
        LogInjectManager.info("Inject_ValneRelUnpacker", new Object[]{"popUint", len});
        checkRemaining(len);
        long value = 0;

        for(int i = 0; i < len; i++) {
            // Masking with 0xFF stops sign extension; for example, bytes 0x34 then 0x12 give
            // 0x1234 = 4660.
            value += (long)(buffer[position++] & 0xFF) << (i * 8);
        }
        return value;

    }

    private void checkRemaining(long len) {
        // Rejects negative lengths and lengths past the end; for example, with 10 bytes and
        // position 8, a len of 3 throws.
        if (len < 0 || len > buffer.length - position) {
            throw new IndexOutOfBoundsException("length " + len + " exceeds remaining " + (buffer.length - position));
        }
    }

    public void skipByte(int len) {
        LogInjectManager.info("Inject_ValneRelUnpacker", new Object[]{"skipByte", len});
        // Moves position without a check; if it passes the end, the next checked read throws.
        position += len;
    }

    public long unpackGiftData(final byte[] buff) {
        LogInjectManager.info("Inject_ValneRelUnpacker", new Object[]{"unpackGiftData", buff});

        // Resets the reader onto the new array, which is used in place, not copied.
        buffer = buff; position = 0;
        // skip the pack length
        popUint(4);
        // The second 4-byte field is the return value; the next 2 bytes are read and dropped,
        // leaving position at 10 for further pops.
        long appId = popUint(4);
        popUint(2);

        return appId;

    }


}
