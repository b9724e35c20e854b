/*
 * Builds little-endian binary packets, each in a fresh byte array. Every pack method sizes the
 * array exactly, resets mCursor to zero, then appends header fields and the payload in order
 * through the add helpers. Each helper writes at mCursor and advances it.
 */
package com.duowan.cydemex.util.proto;

public class ProtoPacker {
	byte[] mPackData;
	int mCursor = 0;

	public byte[] packData(int uri, byte[] dataBytes) {
		int TOTAL_HEAD_LENGTH = 4 + 4 + 4;
		int len = dataBytes.length + TOTAL_HEAD_LENGTH;
		mPackData = new byte[len];
		mCursor = 0;
		addInt32(len);
		// The uri is shifted up one byte and a fixed constant fills the low byte.
		addInt32((uri << 8) | 0x63);
		addInt16(200);
		addInt16((dataBytes).length);
		addBytes(dataBytes);
		return mPackData;
	}

	public byte[] packGiftData(int id, String str) {
		byte[] dataByte = str.getBytes();
		// 19 is the header size written below: 4+4+2+1+2+2+4 bytes.
		int len = dataByte.length + 19;
		mPackData = new byte[len];
		mCursor = 0;
		addInt32(len);
		addInt32(0xf0e0f163L);
		addInt16(200);
		addUint8(1);
		addInt16(115);
		addInt16(id);
		addInt32(dataByte.length);
		addBytes(dataByte);
		return mPackData;
	}

	private void addBytes(byte[] dataByte) {
		for (int i = 0; i < dataByte.length; i++) {
			mPackData[mCursor + i] = dataByte[i];
		}
		mCursor += dataByte.length;
	}

	private void addInt16(int tmp) {
		addUint(tmp, 2);
	}

	private void addInt32(long tmp) {
		addUint(tmp, 4);
	}

	// little-endian: lowest byte first
	private void addUint(long tmp, int byteLen) {
		for (int i = 0; i < byteLen; i++) {
			mPackData[mCursor++] = (byte) (255 & (tmp >> (8 * i)));
		}
	}

	private void addUint8(long tmp) {
		addUint(tmp, 1);
	}

	byte[] getData() {
		return mPackData;
	}
}
