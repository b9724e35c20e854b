/*
 * Reads little-endian fields one after another from mPackData, with mCursor as the shared read
 * position. unpackGiftData loads an array and resets the cursor, after which the pop methods and
 * skipByte move forward through it in call order. unpackData instead copies out everything after a
 * fixed 12-byte header.
 */
package com.duowan.cydemex.util.proto;

import com.duowan.cydemex.common.log.MLog;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class ProtoUnpacker {
	private final static String TAG = "ProtoUnpacker";
	byte[] mPackData;
	int mCursor = 0;

	public byte[] unpackData(byte[] dataBytes) {
		int TOTAL_HEAD_LENGTH = 3 * 4;
		// Input shorter than 12 bytes gives a negative length, and the allocation or copy then
		// throws.
		int jsonDataLen = dataBytes.length - TOTAL_HEAD_LENGTH;
		mPackData = new byte[jsonDataLen];
		System.arraycopy(dataBytes, TOTAL_HEAD_LENGTH, mPackData, 0, jsonDataLen);
		return mPackData;
	}

	public long unpackGiftData(byte[] giftData) {
		mPackData = giftData;
		mCursor = 0;
		// The leading 4-byte length is read and discarded, leaving the cursor on the uri field.
		popUint(4);

		long uri = popUint(4);
		popUint(2);
		return uri;
	}

	public int popInt4() {
		int ret = 0;
		try {
			byte[] arr = new byte[4];
			// Reversing the bytes lets the big-endian readInt decode a little-endian int, e.g.
			// bytes 01 00 00 00 give 1.
			arr[0] = mPackData[mCursor + 3];
			arr[1] = mPackData[mCursor + 2];
			arr[2] = mPackData[mCursor + 1];
			arr[3] = mPackData[mCursor + 0];
			ByteArrayInputStream bais = new ByteArrayInputStream(arr);
			DataInputStream dis = new DataInputStream(bais);
			ret = dis.readInt();
		} catch (IOException e) {
			MLog.error(TAG, "exp 1: %s", e.getMessage());
		}
		mCursor += 4;
		return ret;
	}

	public String popStr() {
		int len = (int) popUint(4);
		byte[] str = new byte[len];
		System.arraycopy(mPackData, mCursor, str, 0, len);
		mCursor += len;
		return new String(str);
	}

	public String popStr16() {
		int len = (int) popUint(2);
		byte[] str = new byte[len];
		System.arraycopy(mPackData, mCursor, str, 0, len);
		mCursor += len;
		return new String(str);
	}

	public long popUint(int byteLen) {
		long tot = 0;
		for (int i = 0; i < byteLen; i++) {
			// default java is signed, we must transform it to unsigned for later process
            long absVal = 0xFF & mPackData[mCursor++];
			// Example: bytes 0x34, 0x12 with byteLen 2 give 0x34 + (0x12 << 8) = 0x1234.
			tot += (absVal << 8 * i);
		}
		return tot;
	}

	public void skipByte(int i) {
		mCursor += i;
	}
}
