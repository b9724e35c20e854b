/*
 * Reads fields from a received byte array through a cursor that each pop method advances, so
 * fields must be popped in the order they were written. Integers are little-endian, as ProtoPacker
 * writes them, and strings and JSON carry a length prefix. unpackData only strips the 12-byte
 * header. unpackGiftData resets the cursor itself before reading one id.
 */
package com.duowan.cydemex.giftmodel.proto;

import android.support.annotation.Nullable;

import com.duowan.cydemex.giftmodel.utils.JsonHelper;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

/**
 * Unpack data
 */

public class ProtoUnpacker {
    byte[] mPackData;
    int mCursor = 0;

    public byte[] unpackData(byte[] bytes) {
        // Input shorter than 12 bytes gives a negative size and the allocation throws; the cursor
        // is left unchanged.
        final int needSize = bytes.length - 4*3;
        //去除前面12字节头部
        mPackData = new byte[needSize];
        System.arraycopy(bytes, 4*3, mPackData, 0, needSize);
        return mPackData;
    }

    /**
     * 解析返回的礼物id
     */
    public long unpackGiftData(byte[] bytes) {
        mPackData = bytes;

        mCursor = 0;
        // Skips the first 4 bytes, reads bytes 4 to 7 as the id, then moves 2 more, leaving the
        // cursor at byte 10.
        popUint(4);

        long giftId = popUint(4);

        popUint(2);
        return giftId;

    }



    public int popInt4() {
        int value = 0;
        try {
            byte data[] = new byte[4];
            // Reversing the bytes lets DataInputStream's big-endian readInt yield a little-endian
            // signed int: 01 00 00 00 gives 1 and FF FF FF FF gives -1.
            data[0] = mPackData[mCursor + 3];
            data[1] = mPackData[mCursor + 2];
            data[2] = mPackData[mCursor + 1];
            data[3] = mPackData[mCursor + 0];
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            DataInputStream dis = new DataInputStream(bais);
            value = dis.readInt();
        } catch (IOException e) {
            e.printStackTrace();
        }

        mCursor += 4;
        return value;
    }

    public String popStr() {
        int length = (int)popUint(4);
        byte[] bytes = new byte[length];
        System.arraycopy(mPackData, mCursor, bytes, 0, length);
        mCursor += length;

        // Decodes with the platform default charset, whereas popJsonObject uses UTF-8.
        return new String(bytes);
    }

    @Nullable
    public <T> T popJsonObject(Class<T> type) {
        int length = (int)popUint(4);
        InputStream is = new ByteArrayInputStream(mPackData, mCursor, length);

        Reader reader = new InputStreamReader(is, Charset.forName("UTF-8"));

        // The cursor moves past the JSON before parsing, so it points at the next field whatever
        // fromJson returns.
        mCursor += length;

        return JsonHelper.fromJson(reader, type);
    }

    public String popStr16() {
        int length = (int)popUint(2);
        byte[] bytes = new byte[length];
        System.arraycopy(mPackData, mCursor, bytes, 0, length);
        mCursor += length;

        return new String(bytes);
    }

    public long popUint(int size) {
        long value = 0;
        for (int i = 0; i < size; i++) {
            // The 0xffL mask prevents sign extension: byte C8 adds 200, not -56.
            value+=(((mPackData[mCursor++]) & 0xffL) << (i * 8));
        }

        return value;
    }

    public void skipByte(int len) {
        mCursor += len;
    }


}
