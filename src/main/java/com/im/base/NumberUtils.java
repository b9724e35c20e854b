/*
 * Bit helpers that treat Java ints as unsigned 32-bit values, split and pack longs, and set single
 * bits.
 */
package com.im.base;

import com.duowan.mobile.utils.IMLog;

public class NumberUtils {
	/**
	 * Both values are widened to unsigned before the comparison, so -1 (4294967295) compares
	 * greater than 1 and the result is 1.
	 */
	public static int uint32Compare(int a, int b) {
		long ln = uint32ToLong(a);
		long rn = uint32ToLong(b);

		if (ln == rn)
			return 0;
		else if (ln > rn)
			return 1;
		else if (rn > ln)
			return -1;
		else {
			IMLog.warn("ImModule", "uint32Compare");
			return -2;
		}
	}

	/**
	 * Reads the first four bytes as big-endian: {1,2,3,4} gives 0x01020304, and an array shorter
	 * than four throws.
	 */
	public static int byteToInt(byte[] n) {
		 int num = 0x00000000;
		 for (int i = 0; i < 4; i++) {
		  num <<= 8;
		  num |= (n[i] & 0xff);
		 }
		 return num;
	}

	public static int getLongHigh32Bit(long num) {  
		return (int) ((num & 0xffffffff00000000L) >> 32);  
	}  

	public static int getLongLow32Bit(long num) {  
		return (int) (num & 0xffffffffL ); 
	}  

	public static long intToLong(int num) {
		// The unsigned shift drops the sign bit. For -1, 0x7FFFFFFF widened and shifted left is
		// 4294967294; since -1 % 2 is -1, the odd branch adds 1, giving 4294967295, the same
		// result as uint32ToLong.
		long l = (num >>> 1);
		l = l << 1;
		if (num % 2 != 0)
			l++;
		return l;
	}

	public static byte[] longToBytes (long number) {
		byte[] data = new byte[8];
		for (int i = 0; i < 8; i++) {
			// Byte 0 takes the top eight bits, so the output is big-endian, the opposite of
			// Marshallable's little-endian buffers.
			data[i] = (byte)(number >> (8 - i - 1) * 8);
			}
		return data;
	}
	
	public static int longToUint32ForCpp(long num)
	{
		if (num > maxUint32() || num < 0) { 
			return -1; 
		}
		else {
			return (int)(num & 0xffffffffL);
		}
	}

	public static long maxUint32() { 
		int i = ~0; 
		return uint32ToLong(i); 
	}

	public static int setBit(int num1, int bit_num) {
		int res = 1;
		if (bit_num < 0 || bit_num > 31) {
			IMLog.warn("ImModule", "invalid index = %d", bit_num);
			return num1;
		}

		res = res << bit_num;
		return num1 | res;
	}

	public static long setBit(long num1, int bit_num) {
		long res = 1;
		if (bit_num < 0 || bit_num > 63) {
			IMLog.warn("ImModule", "invalid index = %d", bit_num);
			return num1;
		}

		res = res << bit_num;
		return num1 | res;
	}

	public static short setBit(short num1, int bit_num) {
		int res = 1;
		if (bit_num < 0 || bit_num > 15) {
			IMLog.warn("ImModule", "invalid index = %d", bit_num);
			return num1;
		}

		res = res << bit_num;

		return (short) (num1|res);
	}

	public static long uint32ToLong(int n)
	{
		return n&0xFFFFFFFFl;
	}

	public static byte uint8ToByte(int num)
	{
		return (byte) (num&0xffff);
	}
}
