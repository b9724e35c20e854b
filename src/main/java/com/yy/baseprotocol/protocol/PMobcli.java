/*
 * Builds and parses a mobile packet made of a header and a raw byte payload. MobHead holds two
 * 16-bit type numbers and a map from numeric keys to string values. Its typed setters and getters
 * all convert to and from text in that one map, so subcid, platform, app data and the other values
 * live only there. MobPacket writes the header and then the payload into a single Pack. Parsing
 * reads them back in the same order: maxType, minType, the map, then the data bytes.
 */
package com.yy.baseprotocol.protocol;

import android.annotation.SuppressLint;
import android.util.Log;

import com.duowan.cydemex.publess.yyprotocol.core.ByteString;
import com.duowan.cydemex.publess.yyprotocol.core.ByteStringable;
import com.duowan.cydemex.publess.yyprotocol.core.MarshalContainer;
import com.duowan.cydemex.publess.yyprotocol.core.Marshallable;
import com.duowan.cydemex.publess.yyprotocol.core.Pack;
import com.duowan.cydemex.publess.yyprotocol.core.Uint16;
import com.duowan.cydemex.publess.yyprotocol.core.UnmarshalContainer;
import com.duowan.cydemex.publess.yyprotocol.core.Unpack;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PMobcli {

	private static final String TAG = "PMobcli";
	
	public static final int MAX_TYPE_START = 20000;

	/**
	 * Silences the Android lint advice to use SparseArray for the map; the map is keyed by Uint16
	 * objects, not plain ints.
	 */
	@SuppressLint("UseSparseArrays")
	public static class MobHead implements Marshallable {
	    public Uint16               			maxType = new Uint16(0); // 最大类型
	    public Uint16               			minType = new Uint16(0); // 最小类型
	    /**
	     * Any int can be stored through setExtend; the named accessors use KeyEnum numbers as
	     * keys.
	     */
	    public Map<Uint16, String>              extend = new HashMap<Uint16, String>();
        /**
         * Suffix added to the app data UUID when the sender asks for no receive timeout;
         * isReceiveTimeout looks for it.
         */
        public static final String RECEIVE_TIMEOUT_FALSE_FLAG = "-T";

	    /**
	     * The wire values are the ordinals, so the order of these constants fixes the numbers;
	     * inserting a constant would shift every value after it.
	     */
	    public enum PlatformEnum{
	    	Invalid_Platform,	// 0
	    	Android_Platform,	// 1
	    	IPhone_Platform,	// 2
	    	WPhone_Platform;	// 3
	    	
	    	public int getValue()
	    	{
	    		return this.ordinal();
	    	}
	    	
	    	public static PlatformEnum getPlatformEnum(int value)
	    	{
	    		// Clamps instead of throwing: -5 becomes Invalid_Platform and 9 becomes
	    		// WPhone_Platform, the last constant.
	    		value = value < 0 ? 0 : value;
	    		value = value >= values().length ? values().length -1 : value;
	    		return values()[value];
	    	}
	    }
	    
	    /**
	     * Each key has an explicit number, so reordering these constants does not change what is
	     * sent; every number listed fits in 16 bits, as the Uint16 map keys need.
	     */
	    public enum KeyEnum{
	    	Invalid_Key(0),				// 0
	    	Subcid_Key(1),				// 1
	    	Platform_Key(2),			// 2
	    	Deviceid_Key(3),			// 3
	    	LoginType_Key(4),			// 4
	    	AppData_Key(5),				// 5
	    	Version_Key(6),				// 6
	    	
	    	Tag_MobileActName_key(7),	// 7
	    	Tag_MobileAct_id(8),		// 8
	    	Tag_MobileJsonp_key(9),		// 9
	    	Tag_ContentType_key(10),	// 10

	    	// 自定义变量从20开始。
	    	Tag_Anchor_uid(20),			// 20
	    	Tag_Pts(21),				// 21
	    	
	    	// 测试用环境变量
	    	TestEnv_ToIpPort_Key(60001),
	    	TestEnv_ToNameGroup_Key(60003),
			Hdid_Key(65011),
			Channel_Key(65013),
			AppID_Key(65012);


	    	private int value = 0;  
	    	KeyEnum(int value) {
	    		this.value = value;  
	    	} 
	    	public int getValue()
	    	{
	    		return value;
	    	}
	    }

	    // 设置值
	    public void setSubCid(long subCid)
	    {
	    	// Stored as decimal text, so getSubCid has to parse it back.
	    	String subCidKey = String.valueOf(subCid);
	    	setExtend(KeyEnum.Subcid_Key.getValue(), subCidKey);
	    }
	    
	    // 设置值
	    public void setVersion(String version)
	    {
	    	setExtend(KeyEnum.Version_Key.getValue(), version);
	    }
	    
	    // 设置值
	    public void setAppId(String appid)
	    {
	    	setExtend(KeyEnum.AppID_Key.getValue(), appid);
	    }
	    public void setHdid(String appid)
	    {
	    	setExtend(KeyEnum.Hdid_Key.getValue(), appid);
	    }
	    
	    public void setChannel(String channel)
	    {
	    	setExtend(KeyEnum.Channel_Key.getValue(), channel);
	    }
	    
	    public void setDevicesId(String deviceId)
	    {
	    	setExtend(KeyEnum.Deviceid_Key.getValue(), deviceId);
	    }
	    public void setProtobufContentType(){setExtend(KeyEnum.Tag_ContentType_key.getValue(), CONTENT_TYPE_PROTOBUF); }
	    /**
	     * The platform is stored as its ordinal in text, so Android becomes "1".
	     */
	    public void setPlatformAndroid(){setExtend(KeyEnum.Platform_Key.getValue(), PlatformEnum.Android_Platform.getValue());}
	    public void setPlatformIphone(){setExtend(KeyEnum.Platform_Key.getValue(), PlatformEnum.IPhone_Platform.getValue());}
	    public void setPlatformWinphone(){setExtend(KeyEnum.Platform_Key.getValue(), PlatformEnum.WPhone_Platform.getValue());}
	    
	    public long getSubCid()
	    {
	    	String subCidKey = getExtend(KeyEnum.Subcid_Key.getValue());
	    	long subCid = 0;
	    	try {
	    		// A missing key gives null, and Long.valueOf rejects null with an exception; that
	    		// and any other parse failure leave the result at 0.
	    		subCid = Long.valueOf(subCidKey);
	    	}catch (Exception e)
	    	{
	    		
	    	}
	    	return subCid;
	    }
        private static boolean isEmpty(final CharSequence cs) {
            return cs == null || cs.length() == 0;
        }
        /**
         * Returns 0 for null, empty or non-numeric text, so a stored zero looks the same as a
         * missing value.
         */
        public static long safeParseLong(String value)
        {
            if(isEmpty (value)) {
                return 0l;
            }else{
                try {
                    return Long.valueOf(value);
                } catch (Throwable e) {
                    return 0;
                }
            }
        }
	    public String getVersion()
	    {
	    	return getExtend(KeyEnum.Version_Key.getValue());
	    }
	    
	    public String getAppId()
	    {
	    	return getExtend(KeyEnum.AppID_Key.getValue());
	    }
		public String getHdid()
		{
			return getExtend(KeyEnum.Hdid_Key.getValue());
		}
	    
	    public String getChannel()
	    {
	    	return getExtend(KeyEnum.Channel_Key.getValue());
	    }
	    
	    public String getDevicesId()
	    {
	    	return getExtend(KeyEnum.Deviceid_Key.getValue());
	    }
	    
	    public PlatformEnum getPlatform()
	    {
	    	String platformKey = getExtend(KeyEnum.Platform_Key.getValue());
	    	int platformValue = 0;
	    	try {
	    		// Missing or bad text falls back to 0, which getPlatformEnum maps to
	    		// Invalid_Platform.
	    		platformValue = Integer.valueOf(platformKey);
	    	}catch (Exception e)
	    	{
	    		
	    	}
			return PlatformEnum.getPlatformEnum(platformValue);
	    }
	    public String getAppData(){	return getExtend(KeyEnum.AppData_Key.getValue());	}
	    public long getAppDataLong()
		{
			long l=0;
			try{
				// A missing key passes null, which parseLong rejects with NumberFormatException,
				// so the result is 0; a UUID stored by setAppData is not numeric and also gives 0.
				l=Long.parseLong(getExtend(KeyEnum.AppData_Key.getValue()));
			}catch(NumberFormatException e){

			}
			return l;
		}

	    public String getContentType(){ return getExtend(KeyEnum.Tag_ContentType_key.getValue());}
	    
	    // 设置测试环境参数，用于把一些消息定向转发到指定测试主干或服务组
	    public void setTestEnvIpPort(String ipToPort, int portToPort)
	    {
	    	// For example, "host" and 8080 give "host:8080".
	    	String portToPortValue = ipToPort + ":" + portToPort;
	    	setExtend(KeyEnum.TestEnv_ToIpPort_Key.getValue(), portToPortValue);
	    }
	    
	    // 设置测试环境参数，用于把一些消息定向转发到指定测试主干或服务组
	    public void setTestEnvNameGroup(String testEnvName, int testEnvGroup)
	    {
	    	String testEnvGroupValue = testEnvName + ":" + testEnvGroup;
	    	setExtend(KeyEnum.TestEnv_ToNameGroup_Key.getValue(), testEnvGroupValue);
	    }
	    
	    public void setAnchorUid(long anchorUid)
	    {
	    	setExtend(KeyEnum.Tag_Anchor_uid.getValue(), String.valueOf(anchorUid));
	    }
	    
	    public long getAnchorUid()
	    {
	    	return safeParseLong(getExtend(KeyEnum.Tag_Anchor_uid.getValue()));
	    }
	    
	    public void setPTS(long timeStamp)
	    {
	    	setExtend(KeyEnum.Tag_Pts.getValue(), String.valueOf(timeStamp));
	    }
	    
	    public long getPTS()
	    {
	    	return safeParseLong(getExtend(KeyEnum.Tag_Pts.getValue()));
	    }
		public void setAppData() {
			// Each call stores a fresh random UUID, so every call gives different app data.
			String unique= UUID.randomUUID().toString();
			setExtend(KeyEnum.AppData_Key.getValue(), String.valueOf(unique));
		}

        public void setAppData(boolean receiveTimeOut) {
            // With receiveTimeOut false the stored value looks like "<uuid>-T"; with true it is
            // the bare UUID.
            StringBuilder sb = new StringBuilder(UUID.randomUUID().toString());
            if (!receiveTimeOut) {
                sb.append(RECEIVE_TIMEOUT_FALSE_FLAG);
            }
            setExtend(KeyEnum.AppData_Key.getValue(), sb.toString());
        }

        public boolean isReceiveTimeout() {
            String appData = getAppData();
            // Missing app data counts as wanting a timeout. A UUID ends in a hex digit, so only
            // the added flag makes this return false.
            return appData == null || !appData.endsWith(RECEIVE_TIMEOUT_FALSE_FLAG);
        }

		public void setExtend(int key, int value)
	    {
	    	setExtend(key, String.valueOf(value));
	    }
	    
	    // 设置任意值
	    public void setExtend(int key, String value)
	    {
	    	// A new Uint16 wraps the key on each call; getExtend builds its lookup key the same
	    	// way.
	    	extend.put(new Uint16(key), value);
	    }

	    // 获取任意值
	    public String getExtend(int key)
	    {
	    	return extend.get(new Uint16(key));
	    }
	    
	    @Override
	    public void marshall(Pack p) {
	        // The write order must match unmarshall: the two type numbers, then the map.
	        p.push(maxType).push(minType);
	        MarshalContainer.marshalMapUint16String(p, extend);
	    }

	    @Override
	    public void unmarshall(Unpack up) {
	        maxType = up.popUint16();
	        minType = up.popUint16();
	        // Entries are read into the existing extend map object, not into a new one.
	        UnmarshalContainer.unmarshalMapUint16String(up, extend);
	    }
	}

	public static class MobPacket implements ByteStringable {

		public MobHead head = new MobHead();
	    /**
	     * Starts as an empty array, so toString can push a payload even when none was set.
	     */
	    public byte[] data = new byte[0];

	    @Override
	    public void toString(ByteString bs) {
	        // The header bytes come first and the payload follows, which is the layout unString
	        // expects.
	        Pack p = new Pack();
			head.marshall(p);
	        p.push(data);
	        bs.setBytes(p.toBytes());
	    }

	    @Override
	    public void unString(ByteString bs) {
	    	byte[] bytes = bs.getBytes();
	        Unpack up = new Unpack(bytes);
	        head.unmarshall(up);
	        data = up.popBytes();
	        // popBytes 取不到数据但仍有剩余字节时，改用 popBytesUint32 读取
			if(data.length==0 && up.size()>0){
				try {
					data = up.popBytesUint32();
				}catch (Throwable e){
					// The uri is written as maxType.minType, so 3100 and 2 give "uri=3100.2",
					// followed by every byte of the packet.
					String msg = "popBytesUint32 error, uri=" + head.maxType.intValue() + "." + head.minType.intValue()+ " ,fullPacket="+Arrays.toString(bytes);
					Log.e(TAG,msg);
					throw new RuntimeException(msg, e);
				}
			}

	    }

	}

	/**
	 * setProtobufContentType stores this value under Tag_ContentType_key.
	 */
	public static final String CONTENT_TYPE_PROTOBUF = "protobuf";
}
