/*
 * Holds constants and small value types shared across the smartdns package: protocol codes, result
 * and path tags, RTT bounds, the network descriptor NetworkHPInfo, the RTT sample Rtt and a
 * process-wide UUID. NetworkHPInfo converts to and from bytes through Marshallable, and its equals
 * and hashCode pick which fields matter by net type.
 */
package com.privonix.smartdns;

import android.util.Base64;

import com.privonix.smartdns.util.Marshallable;

import java.util.concurrent.atomic.AtomicReference;

public class SDnsCommon {
	public static String TAG = "smartdns";
	
	public static final int PROTO_HTTP = 1;
	public static final int PROTO_UDP = 2;
	public static final int PROTO_ISPDNS	= 3;

	public static final String AREA_UNKNOWN = "AREA_UNKNOWN";
	public static final String UNKNOWN_ERROR = "unknow_error";
	public static final String RES_LOC_CACHE = "res_local_cache";
	public static final String RES_PATH_HTTP = "res_http";
	public static final String RES_PATH_CDN = "res_cdn";
	public static final String RES_PATH_CDN_KUAIWANG = "res_cdn_kw";
	public static final String RES_PATH_CDN_WANGSU = "res_cdn_ws";
	public static final String RES_PATH_GETAPI = "res_getApi";
	public static final String RES_PATH_UNKNOW = "resp_unkown";
	public static final String RES_SUCCESS = "res_success";
	public static final String RES_FAIL = "res_fail";
	public static final String UNRES_TIMEOUT = "unres_timeout";
	public static final String CDN_TIMEOUT = "cdn_timeout";
	public static final String CDN_SUCCESS = "cdn_success";
	public static final String CDN_FAIL = "cdn_fail";
	
	public static final int MAX_CANCEL_REQUEST_ID = 1000;
	
	public static final long RTT_UNREACHABLE = 5000; // ms
	public static final long RTT_INIT = 1000; // ms
	
	// 网络基本信息，包含网络类型+运营商信息+wifi名称
	public static class NetworkHPInfo {
		public String mName = null;	// wifi 名字
		public String mIsp = null;  // 运营商
		public int mNetType = 1; // 网络类型
		
		/**
		 * Starts with the placeholders ISP_UNKNOWN and KUNKNOWN, unlike the byte[] constructor,
		 * which leaves both null when given null.
		 */
		public NetworkHPInfo() {
			mIsp = ISP_UNKNOWN;
			mName = KUNKNOWN;
		}
		
		public NetworkHPInfo(String name, int nettype, String isp) {
			mName = name;
			mNetType = nettype;
			mIsp = isp;
		}
		
		/**
		 * Reads name, isp and net type in the order getBytes writes them; a null array keeps the
		 * field defaults (null, null, 1), and a failed parse keeps whatever was read before the
		 * exception.
		 */
		public NetworkHPInfo(byte[] b) {
			if (null == b)
				return;
			
			try {
				Marshallable info = new Marshallable(false);
				info.unmarshall(b);
				mName = info.popString16();
				mIsp = info.popString16();
				mNetType = info.popInt();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		@Override
		public boolean equals(Object obj) {
			if (this == obj)  
		        return true;  
			if (obj == null || getClass() != obj.getClass())  
		            return false;  
			NetworkHPInfo inf = (NetworkHPInfo) obj;  
			
			// Net type is compared first; type 2 then compares only the name, types 3 to 5 only
			// the isp, and any other type is equal on type alone, so two type-1 infos with
			// different names are equal.
			if (mNetType != inf.mNetType)
				return false;
			else if (mNetType == 2) {
				if (mName == null)
					return mName == inf.mName;
				return mName.equals(inf.mName);
			} else if (mNetType >= 3
					&& mNetType <= 5) {
				if (mIsp == null)
					return mIsp == inf.mIsp;
				return mIsp.equals(inf.mIsp);
			}
			return true;
		}
		
		@Override
		public int hashCode() {
			// Mixes in the same field that equals compares for each net type, so equal objects
			// hash equally; e.g. type 2 named "a" gives 2 + 97 = 99.
			int hash = mNetType;
			if (mNetType == 2) {
				if (mName != null)
					hash += mName.hashCode();
			} else if (mNetType >= 3
					&& mNetType <= 5) {
				if (mIsp != null)
					hash += mIsp.hashCode();
			}
			return hash;
		}
		
		public String toString() {
			// {mname:null misp:null nettype:1}
			String info = "{";
			info += "mname:" + (mName == null ? "null" : mName);
			info += " misp:" + (mIsp == null ? "null" : mIsp);
			info += " nettype:" + mNetType;
			info += "}";
			return info;
		}
		
		/**
		 * The push order must match the byte[] constructor's pops: name, isp, then net type.
		 */
		public byte[] getBytes() {
			byte[] bytes = null;
			Marshallable out = new Marshallable(true);
			out.pushString16(mName);
			out.pushString16(mIsp);
			out.pushInt(mNetType);
			bytes = out.marshall();
			return bytes;
		}
	}
	
	public static final String KUNKNOWN = "UNKNOWN";
	public static final String KGETHOSTBYNAME = "kGetHostbyName";
	public static final String ISP_UNKNOWN = "ISP_UNKNWON";

	public static final String ISP_CMC = "ISP_YiDong";
	public static final String ISP_CNC = "ISP_LianTong";
	public static final String ISP_CTL = "ISP_DianXin";
	public static final String ISP_EDU = "ISP_JiaoYuWang";
	
	/**
	 * Atomic so any thread can read it while SmartDns.setUUid swaps in the Base64 of a new id;
	 * until then it holds the Base64 of "unknown".
	 */
	public static AtomicReference<String> mUUid = 
			new AtomicReference<String>(Base64.encodeToString("unknown".getBytes(), Base64.DEFAULT));
	
	public static class Rtt {
		// 记录 RTT 以及RTT记录时间
		public long mTimeMs = 0; // System.currentTimeMillis()
		public long mRtt = 0;  // ping ms
		
		public Rtt(long rtt) {
			// Pairs the measured RTT with the wall-clock time of creation.
			mTimeMs = System.currentTimeMillis();
			mRtt = rtt;
		}
	}
	
}
