/*
 * Wraps three channel-state packets in a unicast shell packet tagged with a URI, and unwraps them
 * again. serializeUnicastReq picks the URI from the packet's class, marshals the packet into the
 * shell's data bytes, then marshals the shell. deSerializeUnicastRes decodes the shell as
 * little-endian, then builds the inner packet by reflection from the URI and decodes the data into
 * it. Decoding a notify packet reads and updates a static map, keyed by uid and shared by every
 * instance, that keeps the newest-timestamp channel info seen; clearChannelState empties it.
 */
package com.im.outlet.utils;

import com.duowan.mobile.utils.IMLog;
import com.im.base.NumberUtils;
import com.im.protobase.ProtoPacket;
import com.im.protocol.base.ImUserInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ProtoHelper {
    private static final class Uri {
        /**
         * Case labels in deSerializeUnicastRes's switch need these to be compile-time constants,
         * and each URI maps to exactly one packet class in both directions.
         */
        private static final int ChannelStateReq = 0x00029637;
        private static final int NearUserStateReq = 0x0002CC20;
        private static final int ChannelStateNotify = 0x00029C37;
    }
    
    /*
     * 获取频道状态信息。ChannelStateReq(0x00029637)
     * 监听附近状态变化通知服务，NearUserStateReq(0x0002CC20)
     * 频道状态变化通知服务，ChannelStateNotify(0x00029C37)
     * 均需ImUnicastShuck包装。
     */
    private static Map<Long, ImUserInfo.ImUserChannelInfo> mCacheMaxTsChannelStateNotify = new TreeMap<Long, ImUserInfo.ImUserChannelInfo>();
    
    //清空渠道缓存
    public static void clearChannelState() {
    	// Locks on the cache map itself, the same monitor getMaxTsChannelStateNotify uses.
    	synchronized(mCacheMaxTsChannelStateNotify){
    		mCacheMaxTsChannelStateNotify.clear();
    	}
    }
    
    /**
     * Returns the live map rather than a copy; the lock is held only for the return, so the get
     * and put calls that unmarshall makes on the result run outside it.
     */
    public static Map<Long, ImUserInfo.ImUserChannelInfo> getMaxTsChannelStateNotify() {
    	synchronized(mCacheMaxTsChannelStateNotify){
    		return mCacheMaxTsChannelStateNotify;
    	}
    }
    /**
     * Request for the channel state of a set of uids, written as a uint32 own uid, an int64 task
     * id and a collection of ints.
     */
    public static class ImReqGetUserChannelState extends ProtoPacket {
        private int mMyUid;
        private long mTaskId;
        private Set<Integer> mBidList;
        
        /**
         * The no-arg constructor is what deSerializeUnicastRes calls through newInstance before
         * unmarshall fills the fields.
         */
        public ImReqGetUserChannelState() {};
        public ImReqGetUserChannelState(long myUid, long taskId, Collection<Long> bidList) {
            ((Buffer) mBuffer).position(0);
            mMyUid = NumberUtils.longToUint32ForCpp(myUid);
            mTaskId = taskId;
            // A HashSet drops repeated uids, so each uid is sent only once and in no fixed order.
            mBidList = new HashSet<Integer>();
            for(Long bid : bidList ) {
                mBidList.add(NumberUtils.longToUint32ForCpp(bid));
            }
        }
        
        @Override
        public byte[] marshall() {
            // The push order here must match the pop order in unmarshall: uid, then task id, then
            // the uid set.
            pushInt(mMyUid);
            pushInt64(mTaskId);
            pushCollection(mBidList, Integer.class);
            return super.marshall2();
        }

        @SuppressWarnings({ "unchecked", "rawtypes" })
        @Override
        public void unmarshall(ByteBuffer bb) {
            super.unmarshall(bb);
            mMyUid = popInt();
            mTaskId = popInt64();
            mBidList = (Set) popCollection(HashSet.class, Integer.class);
        }
        @Override
        public String toString() {
            return "myUid: " + mMyUid + " taskId: " + mTaskId
                   + " reqSize: " + mBidList.size();
        }
    }
    
    public static class ImReqSubNearUserChannelState extends ProtoPacket {
        private long mTaskId;
        
        /**
         * Also used by reflection; the task id stays 0 until unmarshall reads it.
         */
        public ImReqSubNearUserChannelState() { ((Buffer) mBuffer).position(0); mTaskId = 0; }
        public ImReqSubNearUserChannelState(long taskId) { ((Buffer) mBuffer).position(0); mTaskId = taskId; }
        
        @Override
        public byte[] marshall() {
            pushInt64(mTaskId);
            return super.marshall2();
        }

        @Override
        public void unmarshall(ByteBuffer bb) {
            super.unmarshall(bb);
            mTaskId = popInt64();
        }
        
        @Override
        public String toString() {
            return "taskId: " + mTaskId;
        }
    }
    
    @SuppressWarnings("rawtypes")
	public static class ImEvtUserChannelStateNotify extends ProtoPacket {
        public long mUid;
        public long mTaskId;
        public Map<Long, ImUserInfo.ImUserChannelInfo> mUserChannelState;
        public String mContext;

        /**
         * Starts with an empty map so size-based logging and toString work before any decode.
         */
        public ImEvtUserChannelStateNotify() { mUserChannelState = new TreeMap<Long, ImUserInfo.ImUserChannelInfo>(); };
        public ImEvtUserChannelStateNotify(long uid, long taskId,
                Map<Long, ImUserInfo.ImUserChannelInfo> userChannelState, String context) {
            ((Buffer) mBuffer).position(0);
            mUid = uid;
            mTaskId = taskId;
            mUserChannelState = userChannelState;
            mContext = context;
        }
        
        @Override
        public byte[] marshall() {
            pushInt(NumberUtils.longToUint32ForCpp(mUid));
            pushInt64(mTaskId);
            // Each channel info is marshalled on its own into a byte array, and the map is sent
            // keyed by the uid narrowed to int.
            Map<Integer, byte[]> mapTmp = new TreeMap<Integer, byte[]>();
            // If any entry fails to marshal, the exception is logged and pushMap is skipped, but
            // the context bytes are still appended after it.
            try {
            for(Map.Entry<Long, ImUserInfo.ImUserChannelInfo> entry : mUserChannelState.entrySet()) {
            	byte[] bytes = entry.getValue().marshall();
            	mapTmp.put(NumberUtils.longToUint32ForCpp(entry.getKey()), bytes);
            }
            pushMap(mapTmp, byte[].class);
            } catch (Exception e){
            	IMLog.warn("ImModule", e.toString());
            	e.printStackTrace();
            }
            // getBytes and the new String in unmarshall both use the platform default charset.
            pushBytes(mContext.getBytes());
            return super.marshall2();
        }
        
        @SuppressWarnings("unchecked")
        @Override
        public void unmarshall(ByteBuffer bb) {
            super.unmarshall(bb);
            // uint32ToLong widens the wire int back to an unsigned value, so the uid keeps the
            // value it had before longToUint32ForCpp narrowed it.
            mUid = NumberUtils.uint32ToLong(popInt());
            mTaskId = popInt64();
            try {
	            // A fresh map per decode, so entries from an earlier unmarshall don't carry over.
	            mUserChannelState = new TreeMap<Long, ImUserInfo.ImUserChannelInfo>();
	            Map<Integer, byte[]> mapTmp = popMap(Integer.class, byte[].class);
	            for(Map.Entry<Integer, byte[]> entry : mapTmp.entrySet()) {
	            	Long bid = NumberUtils.uint32ToLong(entry.getKey());
	            	ImUserInfo.ImUserChannelInfo chInfo = new ImUserInfo.ImUserChannelInfo();
	            	byte[] bytes = entry.getValue();
	            	// Null or empty bytes leave chInfo as freshly constructed, and it still goes
	            	// through the timestamp check below.
	            	if(bytes != null && bytes.length != 0){
		            	ByteBuffer _bb = ByteBuffer.wrap(bytes);
		            	_bb.order(ByteOrder.LITTLE_ENDIAN);
		            	chInfo.unmarshall2(_bb);
	            	}
	            	
	            	//如果该uid有效，确保带过来的渠道内容不能过时
	            	ImUserInfo.ImUserChannelInfo chInfoPre = getMaxTsChannelStateNotify().get(bid);
	            	if(chInfoPre != null) {
	            		if(chInfoPre.mTimeStamp <= chInfo.mTimeStamp){
	            			mUserChannelState.put(bid, chInfo);
	            			IMLog.info("ImModule", "uid:%d, pre chInfo ts:%d <= this chInfo ts:%d, topCid:%d, subCid:%d, type:%d, title:%s",
	            					bid, chInfoPre.mTimeStamp, chInfo.mTimeStamp,
	            					chInfo.mTopCid, chInfo.mSubCid, chInfo.mType, chInfo.mTitle);
	                        getMaxTsChannelStateNotify().put(bid, chInfo);
	            		} else {
	            			IMLog.info("ImModule", "uid:%d, pre chInfo ts:%d > this chInfo ts:%d, topCid:%d, subCid:%d, type:%d, title:%s",
	            					bid, chInfoPre.mTimeStamp, chInfo.mTimeStamp,
	            					chInfo.mTopCid, chInfo.mSubCid, chInfo.mType, chInfo.mTitle);
	            		}
	            	} else {
            			// The first info seen for a uid is always accepted and becomes its cache
            			// entry.
            			mUserChannelState.put(bid, chInfo);
            			IMLog.info("ImModule", "uid:%d, pre chInfo NULL, this chInfo ts:%d, topCid:%d, subCid:%d, type:%d, title:%s",
            					bid, chInfo.mTimeStamp, chInfo.mTopCid, chInfo.mSubCid, chInfo.mType, chInfo.mTitle);
                        getMaxTsChannelStateNotify().put(bid, chInfo);
	            	}
	            }
            } catch (Exception e) {
            	IMLog.warn("ImModule", e.toString());
            	e.printStackTrace();
            }
            IMLog.info("ImModule", "user channel info size:%d", mUserChannelState.size());
            // The context is read last, matching the order in which marshall writes it.
            mContext = new String(popBytes());
        }
        
        @Override
        public String toString() {
            return "myUid: " + mUid + " taskId: " + mTaskId 
                   + " notifySize: " + mUserChannelState.size() 
                   + " context: " + mContext;
        }
    }
    
    /**
     * Shell layout: an int URI followed by the inner packet's marshalled bytes.
     */
    public static class ImUnicastShuck extends ProtoPacket {
        public int mURI = 0;
        public byte[] mData;

        @Override
        public void unmarshall(ByteBuffer bb) {
            super.unmarshall(bb);
            mURI = popInt();
            mData = popBytes();
        }
        
        @Override
        public byte[] marshall() {
            // Rewinds to position 0 so the URI and data are written from the start of the buffer.
            mBuffer.position(0);
            pushInt(mURI);
            pushBytes(mData);
            return super.marshall2();
        }
    }

    /**
     * Returns null for a null packet or for any class other than the three known packet types.
     */
    public static byte[] serializeUnicastReq(ProtoPacket packet)  {
        if(packet == null) return null;
        ImUnicastShuck shuck = new ImUnicastShuck();
        if(packet instanceof ImReqGetUserChannelState) {
            shuck.mURI = Uri.ChannelStateReq;
        } else  if(packet instanceof ImReqSubNearUserChannelState) {
            shuck.mURI = Uri.NearUserStateReq;
        } else if(packet instanceof ImEvtUserChannelStateNotify) {
            shuck.mURI = Uri.ChannelStateNotify;
        } else {
            return null;
        }
        // The inner packet must be marshalled before the shell, because its bytes become the
        // shell's payload.
        shuck.mData = packet.marshall();
        return shuck.marshall();
    }
    
	/**
	 * Reflection exceptions are logged and yield null; any exception thrown while decoding
	 * propagates to the caller.
	 */
	private static ImUnicastShuck deSerializeUnicastShuck(byte[] data) {
        try {
            ProtoPacket pkg = (ProtoPacket) ImUnicastShuck.class.newInstance();
            ByteBuffer _bb = ByteBuffer.wrap(data);
            _bb.order(ByteOrder.LITTLE_ENDIAN);
            pkg.unmarshall(_bb);
            return (ImUnicastShuck)pkg;
        } catch (InstantiationException e) {
        	IMLog.warn("ImModule", "InstantiationException ");
            e.printStackTrace();
        } catch (IllegalAccessException e) {
        	IMLog.warn("ImModule", "IllegalAccessException ");
            e.printStackTrace();
        }
        return null;
    }
    
    @SuppressWarnings({ "rawtypes" })
    public static ProtoPacket deSerializeUnicastRes(byte[] data) {
        try {
            ImUnicastShuck shuck = deSerializeUnicastShuck(data);
            Class marshalClass = null;
            // An unknown URI is logged and gives null instead of a packet.
            switch (shuck.mURI) {
            case Uri.ChannelStateReq:
                marshalClass = ImReqGetUserChannelState.class;
                break;
            case Uri.NearUserStateReq:
                marshalClass = ImReqSubNearUserChannelState.class;
                break;
            case Uri.ChannelStateNotify:
                marshalClass = ImEvtUserChannelStateNotify.class;
                break;
            default:
                IMLog.info("YYSDK_JNI", "ERROR! Shuck Uri:%d", shuck.mURI);
                return null;
            }
            // Decoding an ImEvtUserChannelStateNotify here also updates the shared timestamp cache
            // as a side effect.
            ProtoPacket pkg = (ProtoPacket) marshalClass.newInstance();
            ByteBuffer _bb = ByteBuffer.wrap(shuck.mData);
            _bb.order(ByteOrder.LITTLE_ENDIAN);
            pkg.unmarshall(_bb);
            return pkg;
        } catch (InstantiationException e) {
        	IMLog.warn("ImModule", "InstantiationException ");
            e.printStackTrace();
        } catch (IllegalAccessException e) {
        	IMLog.warn("ImModule", "IllegalAccessException: ");
            e.printStackTrace();
        }
        return null;
    }
}
