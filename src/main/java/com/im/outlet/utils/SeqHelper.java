/*
 * Builds 64-bit sequence ids from whole seconds, the SDK level, a hash taken from load-time
 * milliseconds and a loop counter; it also hands out a plain incrementing int id and compares id
 * pairs. All state is static and unsynchronized.
 */
package com.im.outlet.utils;

import android.os.Build;

import com.duowan.mobile.utils.IMLog;
import com.im.base.NumberUtils;

public class SeqHelper {
	private static final long TERM_VERSION = Build.VERSION.SDK_INT;
	private static final long HASHID = System.currentTimeMillis() % 1000;
	private static long mBeginTime = System.currentTimeMillis() / 1000;
	private static long mLoop = 0; // 每秒循环次数：0-1023
	private static long mIntSeqId = System.currentTimeMillis() / 1000;
	
	public static int compare(long idl, long idExl, long idr, long idExr)
	{
		if(idl < 0 || idl > NumberUtils.maxUint32() || idExl < 0 || idExl > NumberUtils.maxUint32()
				|| idr < 0 || idr > NumberUtils.maxUint32() || idExr < 0 || idExr > NumberUtils.maxUint32())
		{
			//序列号超出32位范围
			IMLog.warn("ImModule", "SeqHelper.compare seqIdLeft=%d, seqIdExLeft=%d, seqIdRight=%d, seqIdExRight=%d", idl, idExl, idr, idExr);
			// -2 means some argument lies outside 0..maxUint32.
			return -2;
		}
		// Pairs are ordered by the main id first; the extension id breaks ties.
		if(idl == idr && idExl == idExr)
		{
			return 0;
		}
		else if(idl > idr)
		{
			return 1;
		}
		else if(idl < idr)
		{
			return -1;
		}
		else if(idExl > idExr)
		{
			return 1;
		}
		else
		{
			return -1;
		}
	}

	public static long genSeqId() {
		//循环次数达到上限，重新取当前时间并清零
		if (mLoop >= 1023) {
			mBeginTime = System.currentTimeMillis() / 1000;
			mLoop = 0;
		}

		//                     | time |term |hash |loop
		long seqid = 0L;
		seqid |= mBeginTime << 32 & 0xFFFFFFFF00000000L;
		// Only the low 4 bits of the SDK level survive the mask; for example, 33 (0x21) becomes 1.
		seqid |= TERM_VERSION << 28 & 0x00000000F0000000L;
		// HASHID is below 1000, so after the shift it fits inside the 18-bit field.
		seqid |= HASHID << 10 & 0x000000000FFFFC00L; 
		seqid |= mLoop & 0x00000000000003FFL;

		mLoop++;
		return seqid;
	}
	
	public static int genIntSeqId() {
	    // Hands out mIntSeqId and then increments it; the time part used by genSeqId is not
	    // touched.
	    return (int) mIntSeqId++;
	}
}
