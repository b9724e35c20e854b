/*
 * Builds outgoing binary packets in a buffer the instance keeps. Each pack method sizes a fresh
 * buffer, resets the cursor, then appends header fields and the payload through the add helpers.
 * Each helper writes at the cursor and moves it forward. Integers are written little-endian, and
 * getData returns the buffer packed last.
 */
package com.duowan.cydemex.giftmodel.proto;

/**
 * Pack data.
 */


public class ProtoPacker {

    byte[] mPackData;
    int mCursor = 0;

    public byte[] packData(int uri, byte[] bytes) {
        // The 12 header bytes are the length (4), capability (4), app id (2) and payload length
        // (2).
        final int size = bytes.length + 4 * 3;
        mPackData = new byte[size];
        mCursor = 0;

        //包长
        addInt32(size);

        //Capability
        long uri_cap = 0x63;
        // The low byte is 0x63 and uri fills the bytes above it; uri 1 gives 0x163, written as 63
        // 01 00 00.
        uri_cap = uri_cap | (uri << 8);
        addInt32(uri_cap);

        //AppId, 上下行都是200
        addInt16(200);

        //PlainText length
        addInt16(bytes.length);

        //PlainText content
        addBytes(bytes);


        return mPackData;
    }

    /**
     * 送礼包打包
     * @param giftId
     * @param jsonStr
     */
    public byte[] packGiftData(int giftId, String jsonStr) {
        byte[] bytes = jsonStr.getBytes();

        // The 19 extra bytes are the length (4), capability (4), app id (2), version (1), action
        // (2), gift id (2) and payload length (4).
        final int size = bytes.length + 4 * 3 + 2 + 1 + 2 + 2;
        mPackData = new byte[size];
        mCursor = 0;

        //包长
        addInt32(size);

        //Capability
        long cap = 0xf0e0f163L;
        addInt32(cap);

        //AppId, 上下行都是200
        addInt16(200);

        // 版本号
        addUint8(1);

        // action
        addInt16(115);

        //giftId
        addInt16(giftId);

        //PlainText length
        addInt32(bytes.length);

        //PlainText content
        addBytes(bytes);


        return mPackData;
    }

    private void addBytes(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            mPackData[mCursor + i] = bytes[i];
        }
        mCursor += bytes.length;
    }

    private void addInt16(int data) {
        addUint(data, 2);
    }

    private void addInt32(long data) {
        addUint(data, 4);
    }

    private void addUint(long data, int size) {
        for (int i = 0; i < size; i++) {
            // Byte i takes bits 8i to 8i+7, so 200 as a 2-byte value becomes C8 00; bits above
            // size bytes are dropped.
            mPackData[mCursor++] = (byte) ((data >> i * 8) & 0xff);
        }
    }
    private void addUint8(long data) {
        addUint(data, 1);
    }

    byte[] getData() {
        return mPackData;
    }
}
